package com.pelnemex.tp.mgr.tp.page;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.mgr.tp.TpBase;

public class BindPhonePage extends TpBase implements android.view.View.OnClickListener, TpMsgConst {
    private static BindPhonePage mInstance;

    private BindPhonePage() {
    }

    public static BindPhonePage getInstance() {
        if (mInstance == null) {
            mInstance = new BindPhonePage();
        }
        return mInstance;
    }

    private EditText etBindMoblieVercode;
    private EditText etBindMoblieUsername;
    private View visitorBindPhone;
    public TextView tvBindMobileBindnow;
    // 获取验证码
    private TextView tvBindmoblieGetvercode;

    @Override
    public void setData() {

    }

    @Override
    public native void show();

    @Override
    public native void onClick(View v);

}
