/*
 * Routes payment work by channel number. initPay maps 1 to 4 onto the four channel singletons.
 * CreateOrder asks the chosen channel for its extra fields and starts the order request, and doPay
 * later hands the server's order to that channel's pay(). initPay must run before any other
 * method, since payMap is null until then. A type outside 1 to 4 makes payMap.get return null, so
 * the next call throws NullPointerException. onStart and onStop forward lifecycle events to every
 * channel.
 */
package com.pelnemex.tp.mgr.pay;

import android.os.Handler;
import android.util.Log;

import com.pelnemex.tp.entry.ServerPayInfo;
import com.pelnemex.tp.entry.UserPayInfo;
import com.pelnemex.tp.face.ITpCallback;
import com.pelnemex.tp.mgr.AsyncTaskProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付代理总管
 *
 */
public class PayProxy {
    private Map<Integer,PayBase> payMap;
    private static  PayProxy instance;
    public static  PayProxy getInstance(){
        if(instance == null){
            instance = new PayProxy();
        }
        return  instance;
    }
    private PayProxy(){

    }
    public void CreateOrder(int isOnline,UserPayInfo payinfo,int paytype,String openId,String chId,Handler handler,String cardNum){
       // The extra-field map is built at once on the calling thread, with openId passed as the
       // accountId, before the async order task starts. The task's outcome reaches the given
       // handler.
       AsyncTaskProxy.getOrderAsyncTask(isOnline,payinfo,paytype,openId,chId,getOtherMap(paytype,openId,cardNum),handler);

    }
    public void doPay(int type,ServerPayInfo serverPayinfo,ITpCallback callback){
        payMap.get(type).pay(serverPayinfo,callback);
    }

    public Map<String,String> getOtherMap(int type,String accountId,String cardNum){
        Log.e("TAG","accountId=" + accountId);
        return payMap.get(type).otherMap(accountId,cardNum);
    }
    public PayBase getPay(int type){
        return payMap.get(type);
    }
    /**
     * 1 支付宝, 2 微信, 3 银行, 4 虚拟卡: the numbers PayPage sets in TpMgr.nowPay
     */
    public  void initPay(){
        payMap = new HashMap<Integer, PayBase>();
        payMap.put(1, AliPayProxy.getInStance());
        payMap.put(2, WeiPayProxy.getInStance());
        payMap.put(3, BankPayProxy.getInStance());
        payMap.put(4, VirPayProxy.getInStance());
        // Each channel's initPay runs once per call here. Calling this again builds a new map but
        // holds the same singleton objects.
        for (Integer key : payMap.keySet()) {
            payMap.get(key).initPay();
        }
    }


    /**
     * 需要初始化一些环境
     */
    public  void onStart(){
        for(Integer key:payMap.keySet()){
        payMap.get(key).onStart();
        }
    }
    /**
     * 需要反初始化一些东西
     */
    public  void onStop(){
        for(Integer key:payMap.keySet()){
            payMap.get(key).onStop();
        }
    }


}
