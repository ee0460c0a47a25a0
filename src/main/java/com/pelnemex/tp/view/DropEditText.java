/*
 * EditText with a popup list. init builds a white ListView inside a focusable PopupWindow, and
 * callers supply the adapter and the item listener. A release on the right compound drawable, or a
 * call to showDropDown, opens the list under the field at the field's current width.
 */
package com.pelnemex.tp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 带下拉列表的输入框: a tap on the right-hand drawable drops the list down below the box.
 */
public class DropEditText extends EditText {
    public PopupWindow mPopupWindow;
    private ListView mListView;

    public DropEditText(Context context) {
        super(context);
        init(context);
    }

    public DropEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mListView = new ListView(context);
        // Opaque white in ARGB, so the views behind do not show through the list.
        mListView.setBackgroundColor(0xFFFFFFFF);
        // The true argument makes the popup focusable, so it takes key and touch events while it
        // is open.
        mPopupWindow = new PopupWindow(mListView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Together with focusability, lets a tap outside the list close it.
        mPopupWindow.setOutsideTouchable(true);
    }

    public void setAdapter(BaseAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }

    /** Shows the list when it has items. */
    public void showDropDown() {
        // An adapter that is missing or has no items shows nothing.
        if (mListView.getAdapter() != null && !mListView.getAdapter().isEmpty()) {
            // The width is set on every show from the field's current width, which is 0 before
            // layout.
            mPopupWindow.setWidth(getWidth());
            mPopupWindow.showAsDropDown(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right-hand drawable, or null when there is none.
        Drawable right = getCompoundDrawables()[2];
        // Only ACTION_UP is tested, and the hit zone is the drawable's intrinsic width left of the
        // right padding. For a 300 px field with 10 px padding and a 40 px icon, x from 250 opens
        // the list.
        if (event.getAction() == MotionEvent.ACTION_UP && right != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getIntrinsicWidth()) {
            showDropDown();
            // Consuming the release keeps EditText from handling it; any other touch goes to the
            // normal handling below.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
