package com.jalrimex.slot.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Its onCreate body is native code, so a library providing it must be loaded first.
 */
public class SlotActivity extends Activity{

    private Handler handler;

    private int delayTime;

    @Override
    protected native void onCreate(Bundle savedInstanceState);

}
