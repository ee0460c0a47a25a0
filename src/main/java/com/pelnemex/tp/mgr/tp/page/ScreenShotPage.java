/*
 * Shows an account name and password with a choice to save them as a picture. show(user, pass)
 * inflates the window with both texts and two buttons. The yes button draws the view into a PNG
 * file before closing; the other button only closes. Either way over() then clears TpMgr's
 * buffered window, restores the background and opens the login-success popup.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.LayoutInflater;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ScreenShotPage extends TpBase implements View.OnClickListener,
		TpMsgConst {

	private static ScreenShotPage mInstance;

	private Button btnNo;
	private Button btnYes;

	/**
	 * Inflated anew by show(user, pass); saveCustomViewBitmap draws this same view.
	 */
	private View ScreenShotView = null;
	private TextView tvUserName;
	private TextView tvPassWord;
	/**
	 * user names the saved file and is passed to the login-success popup.
	 */
	private String user;
	private String pass;
	private SendAuth.Req req;
	List<HistoryBean> BufferBeans = new ArrayList<HistoryBean>();

	/**
	 * The constructor is not private here, so getInstance is not the only way to create a page.
	 */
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
	 * Restores the background to full opacity, shows the float icon (unless a resume while the
	 * page was up already did) and opens the login-success popup for the stored user name.
	 */
	private void over() {
		// Cleared before the popup opens, so TpMgr no longer holds a buffered window for this
		// page.
		TpMgr.getInstance().BufferWindow = null;
		backgroundAlpha(1.0f);
		if (!TpMgr.getInstance().isFloatCircleInit) {
			TpMgr.getInstance().initFloatCircle();
			FloatCircleManager.getInstance().showFloatIcon();
		}
		// The name stored by show(user, pass) is what the popup shows.
		LoginPage.getInstance().showLoginSucPop(user, this.mHandler);

	}

	/**
	 * Does nothing; the page is opened through show(user, pass), which needs the credentials.
	 */
	@Override
	public void show() {

	}

	@Override
	public void setData() {

	}

	@Override
	public void onClick(View arg0) {
		if (arg0.getId() == ResUtil.getId(TpMgr.getInstance().getCtx(),
				"bt_screenshot_yes")) {

			// The picture is saved before dismiss, while the page's view is still the one on
			// screen.
			saveCustomViewBitmap();
			dismiss();
			over();
		} else {
			dismiss();
			over();
		}
	}

	public void show(String user, String pass) {
		this.user = user;
		this.pass = pass;
		Activity ctx = TpMgr.getInstance().getCtx();
		ScreenShotView = LayoutInflater.from(ctx).inflate(
				ResUtil.getLayoutId(ctx, "tp_screenshot"), null);
		tvUserName = (TextView) ScreenShotView.findViewById(ResUtil.getId(ctx,
				"tv_screenshot_username"));
		tvPassWord = (TextView) ScreenShotView.findViewById(ResUtil.getId(ctx,
				"tv_screenshot_pwd"));
		btnYes = (Button) ScreenShotView.findViewById(ResUtil.getId(ctx,
				"bt_screenshot_yes"));
		btnNo = (Button) ScreenShotView.findViewById(ResUtil.getId(ctx,
				"bt_screenshot_no"));
		tvUserName.setText(user);
		tvPassWord.setText(pass);
		btnYes.setOnClickListener(this);
		btnNo.setOnClickListener(this);
		showWindow(ScreenShotView);
	}

	// 把帐号密码页保存成图片
	private void saveCustomViewBitmap() {
		Activity ctx = TpMgr.getInstance().getCtx();
		View view = ScreenShotView;
		// A width of 0 means the view was never laid out. It is then measured to at most the
		// screen size and laid out at the origin, so draw has a real size.
		if (view.getWidth() == 0) {
			view.measure(View.MeasureSpec.makeMeasureSpec(TpMgr.getInstance().getScreenWidth(), View.MeasureSpec.AT_MOST),
					View.MeasureSpec.makeMeasureSpec(TpMgr.getInstance().getScreenHeight(), View.MeasureSpec.AT_MOST));
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		}
		// Bitmap.createBitmap rejects zero sizes, so each side is at least 1 pixel.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// getExternalFilesDir returns null when shared storage is unavailable, and the app's
		// internal files directory is used instead.
		File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (dir == null) {
			dir = ctx.getFilesDir();
		}
		// One file per user name, so saving the same account again replaces the earlier picture.
		File file = new File(dir, user + ".png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			// Quality 100 has no effect for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			TpMgr.getInstance().showTip("帐号已保存至" + file.getAbsolutePath());
		} catch (Exception e) {
			// Any failure while writing ends in a tip asking the user to take a screenshot by
			// hand.
			e.printStackTrace();
			TpMgr.getInstance().showTip("保存失败，请手动截图");
		}
	}

}
