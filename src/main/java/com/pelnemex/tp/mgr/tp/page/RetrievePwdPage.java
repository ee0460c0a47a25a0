package com.pelnemex.tp.mgr.tp.page;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.mgr.tp.TpBase;

public class RetrievePwdPage extends TpBase implements View.OnClickListener,TpMsgConst {

	private EditText etRetrievePhonenum;
	private EditText etRetrieveVercode;
	private EditText etRetrievePwd;
	private ImageView ivRetrieveVisible;
	private ImageView ivRetrieveInVisible;
	private ImageView ivRetrieveBack;
	public TextView tvRetrieveTurntoLogin;
	private TextView tvRetrieveGetVercode;

	private View retrievePwd;
	private static RetrievePwdPage mInstance;
	private boolean isHide = true;

	private RetrievePwdPage() {
	};

	/**
	 * Lazily created and not synchronized, so call it from a single thread.
	 */
	public static RetrievePwdPage getInstance() {
		if (mInstance == null) {
			mInstance = new RetrievePwdPage();
		}
		return mInstance;
	}

	/**
	 * Drops the shared instance so that the next getInstance builds a new page with default state,
	 * for example isHide back to true.
	 */
	public void removeInstance() {
		RetrievePwdPage.mInstance = null;
	}

	public native void show();

	@Override
	public void setData() {

	}

	public native void onClick(View arg0);
}
