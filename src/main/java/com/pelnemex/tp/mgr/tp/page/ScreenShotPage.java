package com.pelnemex.tp.mgr.tp.page;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.floatwin.FloatCircleManager;
import com.pelnemex.tp.json.HistoryBean;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class ScreenShotPage extends TpBase implements View.OnClickListener,
		TpMsgConst {

	private static ScreenShotPage mInstance;

	private Button btnNo;
	private Button btnYes;

	private View ScreenShotView = null;
	private TextView tvUserName;
	private TextView tvPassWord;
	private String user;
	private String pass;
	private SendAuth.Req req;
	List<HistoryBean> BufferBeans = new ArrayList<HistoryBean>();

	public static ScreenShotPage getInstance() {

		if (mInstance == null) {
			mInstance = new ScreenShotPage();
		}
		return mInstance;
	}

	public void removeInstance() {
		ScreenShotPage.mInstance = null;
	}

	/**
	 * Restores the background to full opacity, shows the float icon again and opens the
	 * login-success popup for the stored user name.
	 */
	private void over() {
		backgroundAlpha(1.0f);
		FloatCircleManager.getInstance().showFloatIcon();
		LoginPage.getInstance().showLoginSucPop(user, this.mHandler);

	}

	@Override
	public void show() {

	}

	@Override
	public void setData() {

	}

	/**
	 * Both buttons close the page the same way. The yes button also saves the bitmap, and it does
	 * so before dismiss while the view is still shown.
	 */
	@Override
	public void onClick(View arg0) {
		if (arg0.getId() == ResUtil.getId(TpMgr.getInstance().getCtx(),
				"bt_screenshot_yes")) {

			saveCustomViewBitmap();
			dismiss();
			over();
		} else {
			dismiss();
			over();
		}
	}

	public native void show(String user, String pass);

	private native void saveCustomViewBitmap();

}
