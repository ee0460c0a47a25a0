package com.pelnemex.tp.mgr.tp.page;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelnemex.tp.entry.UserPayInfo;
import com.pelnemex.tp.face.ITpCallback;
import com.pelnemex.tp.mgr.tp.TpBase;

/**
 * 实名认证页面
 */

public class RealNamePage extends TpBase {

    private static RealNamePage mInstance;
    private View RealNameView = null;

    private EditText etRealNameIdNumber;
    private EditText etRealNameName;
    private Button btnRealNameCommit;

    public static RealNamePage getInstance() {
        if (mInstance == null) {
            mInstance = new RealNamePage();
        }
        return mInstance;
    }

    @Override
    public void setData() {

    }

    @Override
    public void show() {

    }

    public native void show(int isRealName, UserPayInfo userPayInfo,
                            ITpCallback payCallback);
}
