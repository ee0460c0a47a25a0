/*
 * Drives the password reset window: the user enters a phone, asks for a code, types the code and a
 * new password, and submits. show inflates the layout and wires five clickable views to onClick,
 * which validates the fields and starts the code or reset request. onFindPwdBack handles the reset
 * reply. On success, or when the back icon is tapped, the page is dismissed, the singleton is
 * dropped by removeInstance and the login page is shown, so the next visit builds a fresh page
 * with empty fields.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrimex.slot.common.utils.StringUtils;
import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.json.ChangePwdBean;
import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.utils.ResUtil;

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
	// 验证码类型: 找回密码
	public static final String CODE_TYPE = "2";
	private static RetrievePwdPage mInstance;
	/**
	 * True while the new password is masked. The toggle stores the returned value as the next
	 * state.
	 */
	private boolean isHide = true;

	private RetrievePwdPage() {
	};

	public static RetrievePwdPage getInstance() {
		if (mInstance == null) {
			mInstance = new RetrievePwdPage();
		}
		return mInstance;
	}

	/**
	 * Clearing the static makes the next getInstance build a new page, which resets every field,
	 * including isHide.
	 */
	public void removeInstance() {
		RetrievePwdPage.mInstance = null;
	}

	public void show() {
		retrievePwd = LayoutInflater.from(TpMgr.getInstance().getCtx()).inflate(
				ResUtil.getLayoutId(TpMgr.getInstance().getCtx(), "tp_retrieve_password"), null);
		// find reads from retrievePwd, so these lookups only work after the inflate above.
		etRetrievePhonenum = (EditText) find("et_retrieve_username");
		etRetrieveVercode = (EditText) find("et_retrieve_vercode");
		etRetrievePwd = (EditText) find("et_retrieve_pwd");
		ivRetrieveVisible = (ImageView) find("iv_retrieve_visible");
		ivRetrieveInVisible = (ImageView) find("iv_retrieve_invisible");
		ivRetrieveBack = (ImageView) find("iv_retrieve_back");
		tvRetrieveTurntoLogin = (TextView) find("tv_retrieve_turntologin");
		tvRetrieveGetVercode = (TextView) find("tv_retrieve_getvercode");
		ivRetrieveVisible.setOnClickListener(this);
		ivRetrieveInVisible.setOnClickListener(this);
		ivRetrieveBack.setOnClickListener(this);
		tvRetrieveTurntoLogin.setOnClickListener(this);
		tvRetrieveGetVercode.setOnClickListener(this);

		showWindow(retrievePwd);
	}

	private View find(String id) {
		return retrievePwd.findViewById(ResUtil.getId(TpMgr.getInstance().getCtx(), id));
	}

	@Override
	public void setData() {

	}

	public void onClick(View arg0) {
		// Views are compared by identity, so each branch matches exactly one view found in show.
		if (arg0 == ivRetrieveBack) {
			dismiss();
			removeInstance();
			LoginPage.getInstance().show();
		} else if (arg0 == ivRetrieveVisible || arg0 == ivRetrieveInVisible) {
			// Both eye icons share one branch; the stored flag decides which way the field flips.
			isHide = setVisiable(isHide, ivRetrieveInVisible, ivRetrieveVisible, etRetrievePwd);
		} else if (arg0 == tvRetrieveGetVercode) {
			// The phone is trimmed, and a blank one stops here with a tip instead of sending a
			// request.
			String phone = etRetrievePhonenum.getText().toString().trim();
			if (StringUtils.isEmpty(phone)) {
				TpMgr.getInstance().showTip("请输入手机号");
				return;
			}
			AsyncTaskProxy.getIdentifyingCodeAsyncTask(phone, CODE_TYPE, mHandler,
					String.valueOf(TpMgr.whatSDK));
			// The countdown starts right after the request is sent, whatever the request's
			// outcome.
			RegisterPage.startCountDown(tvRetrieveGetVercode);
		} else if (arg0 == tvRetrieveTurntoLogin) {
			String phone = etRetrievePhonenum.getText().toString().trim();
			String verCode = etRetrieveVercode.getText().toString().trim();
			// The password is read untrimmed, so leading and trailing spaces count as part of it.
			String pwd = etRetrievePwd.getText().toString();
			if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(verCode) || StringUtils.isEmpty(pwd)) {
				TpMgr.getInstance().showTip("请填写完整的信息");
				return;
			}
			// The submit link stays disabled until onFindPwdBack, which re-enables it on both
			// success and failure; this blocks a second submit while one is out.
			tvRetrieveTurntoLogin.setEnabled(false);
			AsyncTaskProxy.findPwdAsyncTask(phone, pwd, CODE_TYPE, verCode, "retrieve", mHandler, null);
		}
	}

	/**
	 * 消息 21 (不是从用户中心来的): 成功后提示并回到登录页, 失败提示服务器的信息
	 */
	public void onFindPwdBack(ChangePwdBean res) {
		// Re-enabled first, so a failed reply leaves the form usable again.
		tvRetrieveTurntoLogin.setEnabled(true);
		if (res != null && "0".equals(res.getErrcode())) {
			// 历史里有这个账号: 记下新密码, 免得自动登录用旧的
			String phone = etRetrievePhonenum.getText().toString().trim();
			// The phone is read from the field at reply time, not from the reply itself.
			if (TpMgr.getInstance().inHistory(phone)) {
				TpMgr.getInstance().saveHistory(phone, etRetrievePwd.getText().toString());
			}
			TpMgr.getInstance().showTip("密码重置成功，请用新密码登录");
			dismiss();
			removeInstance();
			LoginPage.getInstance().show();
		} else {
			TpMgr.getInstance().showTip(res == null ? "网络异常" : res.getMessage());
		}
	}
}
