package com.pelnemex.tp.mgr.tp.page;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.entry.UserPayInfo;
import com.pelnemex.tp.floatwin.FloatCircleManager;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;

public class PayPage extends TpBase implements TpMsgConst {
	private View payPage;
	private static PayPage mInstance;
	RelativeLayout rl_alipay;
	RelativeLayout rl_bankpay;
	RelativeLayout rl_vircard;
	RelativeLayout rl_weipay;
	ImageView iv_back;
	TextView tv_pay_mount;
	TextView tv_pay_goods;
	int isOnline = 0 ;

	private PayPage() {

	}

	public static PayPage getInstance() {
		if (mInstance == null) {
			mInstance = new PayPage();
		}
		return mInstance;
	}

	public void showPay(int iVal, UserPayInfo info)
	{
		this.isOnline = iVal;
		this.userPayInfo = info;
		this.show();
	}
	@Override
	public void setData() {
		
	}

	@Override
	public native void show();
	 UserPayInfo userPayInfo;

	private View.OnClickListener bankPayListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
        	TpMgr.nowPay = 3;
			Message aliPayMsg=new Message();
			aliPayMsg.what = 15;

			aliPayMsg.obj=new Object[]{isOnline,userPayInfo,TpMgr.config.getIsOpenBankPay(),""};
			mHandler.sendMessage(aliPayMsg);
		}
	};

	private View.OnClickListener weipayListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
        	TpMgr.nowPay = 2;
			Message aliPayMsg=new Message();
			aliPayMsg.what = 15;
			aliPayMsg.obj=new Object[]{isOnline,userPayInfo,TpMgr.config.getIsOpenWxPay(),""};
			mHandler.sendMessage(aliPayMsg);
		}
	};
	private View.OnClickListener backListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismiss();
			TpMgr.getInstance().BufferWindow = null;
			TpMgr.getInstance().isPayPage = false;
			backgroundAlpha(1);
			if (TpMgr.getInstance().isLogin) {
				FloatCircleManager.getInstance().initFloatCircle(TpMgr.getInstance().getCtx());
				FloatCircleManager.getInstance().showFloatIcon();
			}
		}
	};

	private View.OnClickListener virCardListener = new View.OnClickListener() {
		@Override
		public native void onClick(View v);
	};
	private View.OnClickListener aliPayListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
        	TpMgr.nowPay = 1;
			Message aliPayMsg=new Message();
			aliPayMsg.what = 15;
			aliPayMsg.obj=new Object[]{isOnline,userPayInfo,TpMgr.config.getIsOpenAlipay(),""};
			mHandler.sendMessage(aliPayMsg);
		}
	};
}
