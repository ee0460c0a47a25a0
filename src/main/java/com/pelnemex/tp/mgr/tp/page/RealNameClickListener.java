package com.pelnemex.tp.mgr.tp.page;

import android.view.View;

import com.pelnemex.tp.entry.UserPayInfo;
import com.pelnemex.tp.face.ITpCallback;

class RealNameClickListener implements android.view.View.OnClickListener {
    @Override
    public native void onClick(View v);


    final RealNamePage page;
    private final int isOnline;
    private final ITpCallback payCallback;
    private final UserPayInfo payInfo;

    RealNameClickListener(RealNamePage page,int isOnline, UserPayInfo payInfo,
                          ITpCallback payCallback) {
        this.page = page;
        this.isOnline = isOnline;
        this.payInfo = payInfo;
        this.payCallback = payCallback;
    }
}
