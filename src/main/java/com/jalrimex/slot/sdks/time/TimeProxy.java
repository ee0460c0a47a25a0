/*
 * Adapts the Time third-party SDK, reached through the TpMgr singleton, to the slot framework's
 * login, logout, pay, exit and lifecycle interfaces. Each lifecycle method forwards to TpMgr
 * before calling the base class. initBase creates one shared pay listener, and each pay call
 * stores its caller's callback and reuses that listener. So initBase must run before pay, and only
 * the latest pay call's callback receives results.
 */
package com.jalrimex.slot.sdks.time;

import com.jalrimex.slot.common.base.SlotSdkBase;
import com.jalrimex.slot.common.constant.SlotConst;
import com.jalrimex.slot.common.entry.GameInfo;
import com.jalrimex.slot.common.entry.ServerPayInfo;
import com.jalrimex.slot.common.face.ISlotCallback;
import com.jalrimex.slot.common.face.ISlotLogin;
import com.jalrimex.slot.common.face.ISlotPay;
import com.jalrimex.slot.common.mgr.SlotMgr;
import com.pelnemex.tp.constant.TpConst;
import com.pelnemex.tp.entry.PayInfo;
import com.pelnemex.tp.face.ITpCallback;
import com.pelnemex.tp.json.SignInRes;
import com.pelnemex.tp.mgr.TpMgr;

import java.util.Map;

/**
 * 时光代理
 */
public class TimeProxy extends SlotSdkBase<TimeParam> implements ISlotLogin, ISlotPay {

	/**
	 * Overwritten by every pay call; the shared payCallback forwards into whichever callback was
	 * set last.
	 */
	private ISlotCallback slotPayCallback;
	private ITpCallback payCallback;

	@Override
	public boolean supportLogout() {
		return true;
	}
	
	@Override
	public boolean checkCanPay() {
		return true;
	}

	@Override
	public Class<TimeParam> getParamClass() {
		return TimeParam.class;
	}

	@Override
	public void submitGameInfo(GameInfo gi) {}

	@Override
	public boolean supportSubmitGameInfo() {
		return false;
	}

	@Override
	public boolean onExit() {
		SlotMgr.getInstance().getCtx().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Returns true without waiting; the exit itself runs later on the UI thread.
				TpMgr.getInstance().Exit();
			}
		});
		return true;
	}

	@Override
	public void onStart() {
		TpMgr.getInstance().onStart();
		super.onStart();
	}

	@Override
	public void onResume() {
		TpMgr.getInstance().onResume();
		super.onResume();
	}

	@Override
	public void onPause() {
		TpMgr.getInstance().onPause();
		super.onPause();
	}

	@Override
	public void onStop() {
		TpMgr.getInstance().onStop();
		super.onStop();
	}

	@Override
	public void initBase() {
		TpMgr.getInstance().initTpSdk(SlotMgr.getInstance().getCtx(), true);
		payCallback = new ITpCallback() {
			@Override
			public void onCallback(int retCode, Object extraInfo, String msg) {
				// Only success and failure are forwarded; any other TpConst pay code produces no
				// callback.
				if(retCode == TpConst.PayRet.PAY_SUC) {
					slotPayCallback.onCallback(SlotConst.PayRet.PAY_SUC, null, "支付成功");
				} else if(retCode == TpConst.PayRet.PAY_FAIL) {
					slotPayCallback.onCallback(SlotConst.PayRet.PAY_FAIL, null, "支付失败");
				}
			}
		};
	}

	@Override
	public void login(ISlotCallback cb) {
		TpMgr.getInstance().login(new ITpCallback() {
			@Override
			public void onCallback(int retCode, Object extraInfo, String msg) {
				// Success carries extraInfo cast to String as the user id; any other code is a failure.
				if(retCode == TpConst.LoginRetType.LOGIN_SUC) {
					// 登陆成功
					cb.onCallback(SlotConst.LoginRetType.LOGIN_SUC, (String) extraInfo, msg);
				} else {
					cb.onCallback(SlotConst.LoginRetType.LOGIN_FAIL, null, msg);
				}
			}
		});
	}

	/**
	 * The user id of the Time SDK's current login, null before one.
	 */
	@Override
	public String getUserId() {
		SignInRes loginInfo = TpMgr.getInstance().getLoginInfo();
		return loginInfo == null ? null : loginInfo.getUserId();
	}

	@Override
	public void logout() {
		TpMgr.getInstance().logout(new ITpCallback() {
			@Override
			public void onCallback(int retCode, Object extraInfo, String msg) {
				if(retCode == TpConst.LogoutRetType.LOGOUT_SUC) {
					// Logout results go to the base class's logout callback rather than a per-call
					// one; any non-success code counts as failure.
					getLogoutCallback().onCallback(SlotConst.LogoutRetType.LOGOUT_SUC, "", "登出成功");
				} else {
					getLogoutCallback().onCallback(SlotConst.LogoutRetType.LOGOUT_FAIL, "", " 登出失败");
				}
			}
		});
	}

	@Override
	public void pay(ServerPayInfo spi, ISlotCallback cb) {
		PayInfo	info = new PayInfo();
		String tradeNo = spi.getTradeNo();
		// Drops the last character of the trade number, e.g. ABC123X becomes ABC123; an empty
		// trade number makes substring throw.
		String tpTradeNo = tradeNo.substring(0, spi.getTradeNo().length()-1);
		info.setCustomorderno(tpTradeNo);
		// The price is multiplied by 100, e.g. 6 becomes 600. This value is sent both as the
		// string "600" and as the int amount.
		int money = spi.getProductPrice() * 100;
		info.setPaymoney(money+"");
		// The rate is fixed at 1, whatever server rate ServerPayInfo carries.
		info.setRate(1);
		info.setCallname(spi.getProductName());
		// Set just before pay so the shared listener reports to this caller.
		slotPayCallback = cb;
		TpMgr.getInstance().pay(info, money, payCallback);
	}

	@Override
	public Map<String, String> prePayOtherParam() {
		return null;
	}

}
