package com.pelnemex.tp.mgr.tp.page;

import android.view.View;
import android.widget.TextView;

import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.mgr.tp.TpBase;

public class RegisterCommonSucPage extends TpBase implements
        android.view.View.OnClickListener, TpMsgConst {
    private static RegisterCommonSucPage mInstance;

    private RegisterCommonSucPage() {
    }

    public static RegisterCommonSucPage getInstance() {
        if (mInstance == null) {
            mInstance = new RegisterCommonSucPage();
        }
        return mInstance;
    }

    @Override
    public void setData() {
    }

    public void setData(String userName, String passWord) {
        this.userName = userName;
        this.passWord = passWord;
    }

    @Override
    public native void show();

    @Override
    public native void onClick(View v);

    private View registerCommonSuc;

    // 立即登录
    private TextView tvRegisterCommonSucLoginNow;
    // 绑定手机号
    private TextView tvRegisterCommonSucBindPhone;
    // 注册用的用户名
    private String userName;
    private String passWord;

}
