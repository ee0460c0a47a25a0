/*
 * The payment method chooser. startPay sends the user to RealNamePage first when the config
 * requires a real name and none is on record; otherwise showPay stores isOnline and the pay info
 * and calls show(). show() lists the amount and goods, shows one row per enabled pay type, removes
 * the float ball and sets isPayPage. The Alipay, WeChat and bank rows set TpMgr.nowPay and post
 * MSG_PAY_CREATE_ORDER; the virtual card row hands off to VirCardPage. orderBack closes the page
 * and gives a made order to PayProxy.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnemex.tp.constant.TpConst;
import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.entry.ServerPayInfo;
import com.pelnemex.tp.entry.UserPayInfo;
import com.pelnemex.tp.face.ITpCallback;
import com.pelnemex.tp.floatwin.FloatCircleManager;
import com.pelnemex.tp.json.SignInRes;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.pay.PayProxy;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.utils.ResUtil;
import com.jalrimex.slot.common.utils.SPUtil;
import com.jalrimex.slot.common.utils.StringUtils;

public class PayPage extends TpBase implements TpMsgConst {
	private View payPage;
	private static PayPage mInstance;
	RelativeLayout rl_alipay;
	RelativeLayout rl_bankpay;
	RelativeLayout rl_vircard;
	RelativeLayout rl_weipay;
	ImageView iv_back;
	TextView tv_pay_mount;
	TextView tv_pay_goods;
	/**
	 * Set by showPay and copied into every order message and into VirCardPage.
	 */
	int isOnline = 0 ;

	private PayPage() {

	}

	public static PayPage getInstance() {
		if (mInstance == null) {
			mInstance = new PayPage();
		}
		return mInstance;
	}

	public void showPay(int iVal, UserPayInfo info)
	{
		// Both fields must be set before show(), which reads userPayInfo directly and whose
		// listeners read both.
		this.isOnline = iVal;
		this.userPayInfo = info;
		this.show();
	}
	@Override
	public void setData() {
		
	}

	/**
	 * Shows the amount and the goods, and a row per pay type that the config switches on.
	 */
	@Override
	public void show() {
		payPage = LayoutInflater.from(TpMgr.getInstance().getCtx()).inflate(
				ResUtil.getLayoutId(TpMgr.getInstance().getCtx(), "tp_pay"), null);
		iv_back = (ImageView) payPage.findViewById(ResUtil.getId(TpMgr.getInstance().getCtx(), "iv_pay_back"));
		tv_pay_mount = (TextView) payPage.findViewById(ResUtil.getId(TpMgr.getInstance().getCtx(), "tv_pay_mount"));
		tv_pay_goods = (TextView) payPage.findViewById(ResUtil.getId(TpMgr.getInstance().getCtx(), "tv_pay_goods"));
		// The price is shown followed by "元". An earlier showPay is required, since userPayInfo is
		// read with no check.
		tv_pay_mount.setText(userPayInfo.getPrice() + "元");
		tv_pay_goods.setText(userPayInfo.getProductName());
		iv_back.setOnClickListener(backListener);
		rl_alipay = row("rl_pay_alipay", TpMgr.config.getIsOpenAlipay(), aliPayListener);
		rl_weipay = row("rl_pay_weipay", TpMgr.config.getIsOpenWxPay(), weipayListener);
		rl_bankpay = row("rl_pay_bankpay", TpMgr.config.getIsOpenBankPay(), bankPayListener);
		rl_vircard = row("rl_pay_vircard", TpMgr.config.getIsOpenVirCardPay(), virCardListener);
		// the ball comes back when the page closes
		if (FloatCircleManager.getInstance().mFloatLayout != null
				&& FloatCircleManager.getInstance().mFloatLayout.getParent() != null) {
			FloatCircleManager.getInstance().closeFloatIcon();
			FloatCircleManager.getInstance().removeInstance();
			// The flag is reset so the float circle is rebuilt rather than reused when the page
			// closes.
			TpMgr.getInstance().isFloatCircleInit = false;
		}
		// Makes ExitPage's title and confirm button act only on the pay flow.
		TpMgr.getInstance().isPayPage = true;
		showWindow(payPage);
	}

	/**
	 * Message 11: when the config asks for real names and the signed-in user has none, the
	 * real-name page comes first.
	 */
	public void startPay(int iVal, UserPayInfo info, ITpCallback payCallback) {
		SignInRes loginInfo = TpMgr.getInstance().getLoginInfo();
		if ("1".equals(TpMgr.config.getIsOpenRealName()) && loginInfo != null
				&& StringUtils.isEmpty(loginInfo.getRealName())) {
			RealNamePage.getInstance().show(iVal, info, payCallback);
		} else {
			showPay(iVal, info);
		}
	}

	/**
	 * Message 12 {made, message, order, payType}: the page closes as its close button does; a
	 * made order goes to its pay type's proxy, a refused one reaches the callback as PAY_FAIL.
	 */
	public void orderBack(Object[] objs, ITpCallback payCallback) {
		// Type 4 pays by virtual card, whose page is closed through its own close view. Every
		// other type closes through backListener, which also clears the pay state and brings the
		// float icon back.
		if ((Integer) objs[3] == 4) {
			VirCardPage.getInstance().ivClose.onClick(null);
		} else {
			backListener.onClick(null);
		}
		// The page is already closed at this point. A refusal shows the server message and returns
		// without calling PayProxy.
		if (!(Boolean) objs[0]) {
			TpMgr.getInstance().showTip((String) objs[1]);
			payCallback.onCallback(TpConst.PayRet.PAY_FAIL, null, (String) objs[1]);
			return;
		}
		PayProxy.getInstance().doPay((Integer) objs[3], (ServerPayInfo) objs[2], payCallback);
	}

	/**
	 * The listener is attached even to hidden rows; only "1" makes a row visible.
	 */
	private RelativeLayout row(String idName, String isOpen, View.OnClickListener listener) {
		RelativeLayout row = (RelativeLayout) payPage.findViewById(ResUtil.getId(TpMgr.getInstance().getCtx(), idName));
		row.setVisibility("1".equals(isOpen) ? View.VISIBLE : View.GONE);
		row.setOnClickListener(listener);
		return row;
	}
	 UserPayInfo userPayInfo;

	private View.OnClickListener bankPayListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
        	// Records the chosen type in a shared static before posting the order. The rows use 1
        	// Alipay, 2 WeChat, 3 bank and 4 virtual card.
        	TpMgr.nowPay = 3;
			Message bankPayMsg=new Message();
			bankPayMsg.what = MSG_PAY_CREATE_ORDER;

			// The order message's obj is {isOnline, pay info, the pay type's config flag, ""},
			// built fresh for each click.
			bankPayMsg.obj=new Object[]{isOnline,userPayInfo,TpMgr.config.getIsOpenBankPay(),""};
			mHandler.sendMessage(bankPayMsg);
		}
	};

	private View.OnClickListener weipayListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
        	TpMgr.nowPay = 2;
			Message weiPayMsg=new Message();
			weiPayMsg.what = MSG_PAY_CREATE_ORDER;
			weiPayMsg.obj=new Object[]{isOnline,userPayInfo,TpMgr.config.getIsOpenWxPay(),""};
			mHandler.sendMessage(weiPayMsg);
		}
	};
	private View.OnClickListener backListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismiss();
			// Cleared so ExitPage's cancel will not reopen a pay page the user has left.
			TpMgr.getInstance().BufferWindow = null;
			TpMgr.getInstance().isPayPage = false;
			backgroundAlpha(1);
			if (TpMgr.getInstance().isLogin) {
				FloatCircleManager.getInstance().initFloatCircle(TpMgr.getInstance().getCtx());
				FloatCircleManager.getInstance().showFloatIcon();
			}
		}
	};

	private View.OnClickListener virCardListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TpMgr.nowPay = 4;
			// Closes the page the same way as back but leaves the alpha and the float icon alone,
			// since VirCardPage takes over. The openId is read from preferences and defaults to
			// "".
			dismiss();
			TpMgr.getInstance().BufferWindow = null;
			TpMgr.getInstance().isPayPage = false;
			VirCardPage.getInstance().show(SPUtil.readString(TpMgr.getInstance().getCtx(), "tp openId", ""),
					userPayInfo, isOnline);
		}
	};
	private View.OnClickListener aliPayListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
        	TpMgr.nowPay = 1;
			Message aliPayMsg=new Message();
			aliPayMsg.what = MSG_PAY_CREATE_ORDER;
			aliPayMsg.obj=new Object[]{isOnline,userPayInfo,TpMgr.config.getIsOpenAlipay(),""};
			mHandler.sendMessage(aliPayMsg);
		}
	};
}
