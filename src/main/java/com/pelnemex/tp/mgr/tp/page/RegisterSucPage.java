/*
 * Shows a registration-success window and, when its login link is tapped, opens a loading dialog
 * and starts a login with the name and password handed in earlier. getInstance keeps one page per
 * process, setData(uname, pwd) stores the credentials and show inflates and displays the layout.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.jalrimex.slot.common.utils.ActivityUtil;
import com.pelnemex.tp.utils.ResUtil;

public class RegisterSucPage extends TpBase implements View.OnClickListener,TpMsgConst {

	private String userName;
	private String passWord;

	private TextView tvRegisterSucLoginNow;
	private View registerSuc;

	private static RegisterSucPage mInstance;

	private RegisterSucPage() {
	}

	public static RegisterSucPage getInstance() {
		if (mInstance == null) {
			mInstance = new RegisterSucPage();
		}
		return mInstance;
	}

	public void show() {
		registerSuc = LayoutInflater
				.from(TpMgr.getInstance().getCtx())
				.inflate(
						ResUtil.getLayoutId(TpMgr.getInstance().getCtx(),
								"tp_register_suc"), null);
		tvRegisterSucLoginNow = (TextView) registerSuc
				.findViewById(ResUtil.getId(TpMgr.getInstance().getCtx(),
						"tv_registersuc_loginnow"));
		tvRegisterSucLoginNow.setOnClickListener(this);

		showWindow(registerSuc);
	}

	@Override
	public void setData() {

	}

	/**
	 * Must run before the login link is tapped, or the login starts with null credentials. The
	 * no-argument setData above does nothing.
	 */
	public void setData(String uname, String pwd) {
		userName = uname;
		passWord = pwd;
	}

	public void onClick(View arg0) {
		// The id is looked up by resource name on each click. The link is the only view that gets
		// this listener.
		if (arg0.getId() == ResUtil.getId(TpMgr.getInstance().getCtx(),
				"tv_registersuc_loginnow")) {
			// The dialog is kept on TpMgr's popLoading field rather than in this page, so it
			// outlives this method.
			TpMgr.getInstance().popLoading = ActivityUtil
					.createLoadingDialog(
							TpMgr.getInstance().getCtx(),
							"登录中...");
			AsyncTaskProxy.loginAsyncTask(userName, passWord, 3,
					mHandler, "suc");

		}

	}

}
