/*
 * Shows a virtual card payment box. show(accountId, payInfo, isOnline) stores the order details
 * and wires both buttons. The commit listener sends the typed card number with those details to
 * AsyncTaskProxy.virtualCardCheck. The close listener dismisses the box, restores the background
 * and, for a logged-in user, sets up and shows the float icon again.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.entry.UserPayInfo;
import com.pelnemex.tp.floatwin.FloatCircleManager;
import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.utils.ResUtil;
import com.jalrimex.slot.common.utils.StringUtils;

public class VirCardPage extends TpBase implements TpMsgConst {

	private static VirCardPage mInstance;

	private EditText etVirCardAccount;
	private Button btnVirCardCommit;
	private ImageView ivVirCardPayClose;
	private View virCardPage;

	/**
	 * Set by each show call and read by btnCommit, so a commit always uses the details of the last
	 * box shown.
	 */
	private String accountId;
	private UserPayInfo payInfo;
	/**
	 * Passed through unchanged to virtualCardCheck.
	 */
	private int isOnline;
	
	/**
	 * Keeps the account, the order and isOnline for the commit button, then shows the card box.
	 */
	public void show(String accountId, UserPayInfo payInfo, int isOnline) {
		this.accountId = accountId;
		this.payInfo = payInfo;
		this.isOnline = isOnline;
		virCardPage = LayoutInflater.from(TpMgr.getInstance().getCtx()).inflate(
				ResUtil.getLayoutId(TpMgr.getInstance().getCtx(), "tp_vircardpay"), null);
		etVirCardAccount = (EditText) virCardPage.findViewById(ResUtil.getId(TpMgr.getInstance().getCtx(), "et_vircard_account"));
		btnVirCardCommit = (Button) virCardPage.findViewById(ResUtil.getId(TpMgr.getInstance().getCtx(), "btn_vircard_commit"));
		ivVirCardPayClose = (ImageView) virCardPage.findViewById(ResUtil.getId(TpMgr.getInstance().getCtx(), "iv_vircardpay_close"));
		// Listeners are fields rather than this class, since VirCardPage does not implement
		// OnClickListener itself.
		btnVirCardCommit.setOnClickListener(btnCommit);
		ivVirCardPayClose.setOnClickListener(ivClose);
		showWindow(virCardPage);
	}

	private VirCardPage() {

	}

	public static VirCardPage getInstance() { 
		if (mInstance == null) {
			mInstance = new VirCardPage();
		}
		return mInstance;
	}

	@Override
	public void setData() {

	}

	/**
	 * Does nothing; the box is opened through the three-argument show, which needs the order
	 * details.
	 */
	@Override
	public void show() {

	}
	
	public View.OnClickListener btnCommit = new View.OnClickListener() {
		
		/**
		 * An empty card number only shows a tip; otherwise the server checks the card.
		 */
		@Override
		public void onClick(View v) {
			String cardNum = etVirCardAccount.getText().toString().trim();
			if (StringUtils.isEmpty(cardNum)) {
				TpMgr.getInstance().showTip("请输入虚拟卡号");
				return;
			}
			// The card number is sent trimmed, together with the stored account, mHandler,
			// isOnline and order.
			AsyncTaskProxy.virtualCardCheck(accountId, cardNum, mHandler, isOnline, payInfo);
		}
	};

	/**
	 * Closing skips any server call and only tears down the box.
	 */
	public View.OnClickListener ivClose = new View.OnClickListener() {

		@Override
		public  void onClick(View v) {
			VirCardPage.this.dismiss();
			// Brings the background back to full opacity after the box is dismissed.
			backgroundAlpha(1.0f);

			// The float icon is set up and shown again only for a logged-in user.
			if (TpMgr.getInstance().isLogin) {
				FloatCircleManager.getInstance().initFloatCircle(
						TpMgr.getInstance().getCtx());
				FloatCircleManager.getInstance().showFloatIcon();
			}

		}
	};

}
