/*
 * Shows a draggable floating icon in the activity's window that, after sitting still for three
 * seconds, spins once and slides half off the nearest screen edge. initFloatCircle must run before
 * showFloatIcon; it builds the layout parameters, wires the touch and click listeners and starts a
 * one-second Timer. Each tick of FloatCircleTask posts DO_ON_UI to mHandler, which routes back
 * into handle, where the idle check and the spin start happen; waitClose restarts the idle clock
 * through the same handler. Shared flags such as canAnimate, isShowHarf and eventUpSendHandler
 * coordinate the touch listener, the animation listeners and the timer.
 */
package com.pelnemex.tp.floatwin;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.utils.ResUtil;

import java.util.Timer;

/**
 * 悬浮球
 */
public class FloatCircleManager {

    /**
     * Created lazily by getInstance and dropped by removeInstance, so the next call builds a fresh
     * manager with a new Timer.
     */
    private static FloatCircleManager mInstance;
    // 窗口管理者
    private WindowManager             mWindowManager;

    // 窗口的布局参数
    private WindowManager.LayoutParams wmParams;

    // 悬浮球所在布局
    public ViewGroup                     mFloatLayout;
    // 图标
    private ImageView                 mIcon;
    /**
     * True while the full icon is shown; a click then runs the menu action, while a click on the
     * half-hidden icon only restores it.
     */
    private boolean                   isShowIcon   = true;

    private boolean                   isShowHarf;                     // 是否贴边
    private boolean                   onRight;                        // 是否在右边

    private float                     screenHeight;                   // 屏幕高
    private float                     screenWidth;                    // 屏幕宽

    /**
     * Raw screen point of the last ACTION_DOWN, used to ignore moves under 10 pixels so a slightly
     * shaky tap is still a click.
     */
    private float                     startX;
    private float                     startY;
    private float                     upX, upY;

    /**
     * True from the first real move until ACTION_UP; the rotation end handler skips the edge slide
     * while it is set.
     */
    private boolean                   onChangeing;
    private boolean                   isShowing;

    RotateAnimation                   rotateAnimation;
    /**
     * Gates both the Timer task's posting and the DO_ON_UI spin; cleared on touch down and when a
     * spin starts.
     */
    boolean                           canAnimate   = true;

    /**
     * False while the rotation runs, so a drag released during the spin does not restart the idle
     * clock and DO_ON_UI cannot start a second spin.
     */
    private boolean                   eventUpSendHandler       = true;

    /**
     * Start of the current idle period in milliseconds; DO_ON_UI spins once at least 3000 ms have
     * passed since it.
     */
    private long                      startTime                = 0;
    private int                       mySdk        = 0;

    /**
     * Cancelling it in removeInstance is final, since a cancelled java.util.Timer cannot schedule
     * again.
     */
    Timer                             timer        = new Timer();

    /**
     * Value canAnimate returns to on a tap's ACTION_UP; a click on the full icon clears it, so
     * idle spinning stays off until the next waitClose.
     */
    private boolean                   bufferCanAnimate         = true;

    private final static int          LONGTIME_STATIC          = 1;
    private final static int          RESUME_FORMER            = 2;
    final static int                  DO_ON_UI     = 3;

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * handle and its view changes run there.
     */
    Handler                           mHandler                 = new FloatCircleHandler(this);

    private FloatCircleManager() {
    }

    public static FloatCircleManager getInstance() {
        if (mInstance == null) {
            mInstance = new FloatCircleManager();
        }
        return mInstance;
    }

    /**
     * 获得状态栏的高度
     */
    private int getStatusBarHeight(Activity activity) {
        // The height is the top of the decor view's visible frame; it stays 0 if any of these
        // calls throws.
        int statusBarHeight = 0;
        try {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            Rect rect = new Rect();
            View view = activity.getWindow().getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            statusBarHeight = rect.top;
        } catch (Exception e) {
        }

        return statusBarHeight;
    }

    private void initRotateAnimation() {
        // One 1000 ms turn around the icon's centre; its listener then drives the slide to the
        // edge.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                eventUpSendHandler = false;

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Skipped if a drag began during the spin, leaving the icon fully shown.
                if (!onChangeing) {
                    // 贴边啦
                    isShowHarf = true;
                    canAnimate = true;
                    bufferCanAnimate = true;
                    isShowIcon = false;
                    // 做出滑动的效果
                    TranslateAnimation ta = null;
                    // Shifts by half the icon's own width toward the edge; for a 100-pixel icon on
                    // the left that is 50 pixels off screen, and fillAfter keeps it there.
                    if (!onRight) { // 向左移动
                        ta = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, -0.5f,
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, 0);
                    } else { // 向右移动
                        ta = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, 0);
                    }
                    ta.setDuration(400);
                    ta.setFillAfter(true);

                    mIcon.startAnimation(ta);
                    ta.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // After the slide, shows the image named tp_floatcircle2 on the right
                            // edge or tp_floatcircle1 on the left.
                            if (onRight) {
                                mIcon.setImageResource(ResUtil.getDrawableId(
                                        TpMgr.getInstance().getCtx(), "tp_floatcircle2"));
                            } else {
                                mIcon.setImageResource(ResUtil.getDrawableId(
                                        TpMgr.getInstance().getCtx(), "tp_floatcircle1"));
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
                // Reset whether or not the slide ran, so the next drag release restarts the idle
                // clock.
                eventUpSendHandler = true;

            }
        });
    }

    private void initTouch(final Activity activity) {
        // 设置监听浮动窗口的触摸移动

        mFloatLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getRawX();
                        startY = event.getRawY();
                        canAnimate = false;
                        startTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Until a drag has begun, moves within 10 pixels of the down point on both
                        // axes are ignored.
                        if (!onChangeing && Math.abs(event.getRawX() - startX) < 10
                                && Math.abs(event.getRawY() - startY) < 10) {
                            break;
                        }
                        if (!onChangeing && isShowHarf) {
                            // 拖动时从贴边恢复
                            mIcon.clearAnimation();
                            mIcon.setImageResource(ResUtil.getDrawableId(activity, "tp_floatcircle"));
                            isShowHarf = false;
                            isShowIcon = true;
                        }
                        onChangeing = true;
                        // Centres the layout under the finger; with raw (500, 900), a 100 by 100
                        // layout and a 60-pixel status bar, x is 450 and y is 790.
                        wmParams.x = (int) (event.getRawX() - mFloatLayout.getWidth() / 2);
                        wmParams.y = (int) (event.getRawY() - mFloatLayout.getHeight() / 2 - getStatusBarHeight(activity));
                        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = event.getRawX();
                        upY = event.getRawY();
                        if (onChangeing) {
                            // 松手后靠向较近的一边
                            onRight = upX > screenWidth / 2;
                            // For a 1080-pixel screen, a release at x 700 and a 100-pixel layout,
                            // onRight is true and x becomes 980.
                            wmParams.x = onRight ? (int) screenWidth - mFloatLayout.getWidth() : 0;
                            mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                            onChangeing = false;
                            if (eventUpSendHandler) {
                                waitClose();
                            }
                            // Returning true consumes the release, so the click listener does not
                            // fire after a drag.
                            return true;
                        }
                        // A tap restores the pre-touch animation state, and returning false lets
                        // the view turn the release into a click.
                        canAnimate = bufferCanAnimate;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        mFloatLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears both animation flags first so the icon does not spin during the menu
                // action; exceptions from TpMgr are printed and swallowed.
                if (isShowIcon) {
                    // 马上关闭动画、、
                    canAnimate = false;
                    bufferCanAnimate = false;
                    try {
                        if (!TpMgr.getInstance().isTimePageShow) {
                            TpMgr.getInstance().FloatCircleClick();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // A half-hidden icon is restored through handle, which also restarts the idle
                    // clock.
                    mHandler.sendEmptyMessage(RESUME_FORMER);
                }
            }
        });
    }

    public void initFloatCircle(final Activity activity) {
        mWindowManager = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Height excludes the status bar, so the first y is a third of the usable height: 1920
        // minus 60 gives 620.
        screenHeight = dm.heightPixels - getStatusBarHeight(activity);

        wmParams = new WindowManager.LayoutParams();
        // An application window that never takes focus, so key input stays with the activity;
        // LEFT|TOP gravity makes x and y offsets from the top-left corner.
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.x = 0;
        wmParams.y = (int) (screenHeight / 3);
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mFloatLayout = (ViewGroup) LayoutInflater.from(activity).inflate(
                ResUtil.getLayoutId(activity, "floatcircle"), null);
        mIcon = (ImageView) mFloatLayout.findViewById(ResUtil.getId(activity, "float_handle"));
        mIcon.setImageResource(ResUtil.getDrawableId(activity, "tp_floatcircle"));

        // First timer tick comes after one second, then one every second; waitClose then starts
        // the idle clock once everything is wired.
        initRotateAnimation();
        initTouch(activity);
        timer.schedule(new FloatCircleTask((FloatCircleHandler) mHandler), 1000, 1000);
        waitClose();
    }

    public void removeInstance() {
        // The view is not detached here; closeFloatIcon does that.
        timer.cancel();
        mInstance = null;
    }

    /** 1: 静止计时开始; 2: 从贴边恢复; 3: 静止超过 3 秒则转动后贴边 */
    void handle(Message msg) {
        switch (msg.what) {
            case LONGTIME_STATIC:
                // Uses the time stamped when waitClose sent the message, not the time it is
                // handled.
                startTime = msg.getData().getLong("time");
                canAnimate = true;
                bufferCanAnimate = true;
                break;
            case RESUME_FORMER:
                mIcon.clearAnimation();
                mIcon.setImageResource(ResUtil.getDrawableId(TpMgr.getInstance().getCtx(), "tp_floatcircle"));
                isShowHarf = false;
                isShowIcon = true;
                waitClose();
                break;
            case DO_ON_UI:
                // Spins only when idle, fully shown and not already turning; clearing canAnimate
                // stops the Timer from posting until a flag reset re-enables it.
                if (canAnimate && bufferCanAnimate && !isShowHarf && eventUpSendHandler
                        && System.currentTimeMillis() - startTime >= 3000) {
                    canAnimate = false;
                    mIcon.startAnimation(rotateAnimation);
                }
                break;
            default:
                break;
        }
    }

    public void showFloatIcon() {
        // Does nothing until initFloatCircle has run.
        if (mWindowManager != null && mFloatLayout != null && wmParams != null) {
            mWindowManager.addView(mFloatLayout, wmParams);
        }
    }

    private void waitClose() {
        // Stamps the time now, so the idle period starts at the call even if the handler runs the
        // message later.
        Message msg = Message.obtain();
        msg.what = LONGTIME_STATIC;
        Bundle bundle = new Bundle();
        bundle.putLong("time", System.currentTimeMillis());
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    public void closeFloatIcon() {
        // Does nothing if initFloatCircle never ran.
        if (mWindowManager != null && mFloatLayout != null) {
            mWindowManager.removeView(mFloatLayout);
        }
    }

}
