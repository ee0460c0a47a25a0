/*
 * Connects the Baidu online-game SDK to the slot framework's login, pay, exit and lifecycle
 * interfaces. initBase must run before any lifecycle callback, because it creates the analytics
 * and ad-page objects that onResume, onPause, onStop and onDestroy dereference. It also starts SDK
 * init with InitResponse and registers the session and account-switch listeners. Login, pay and
 * exit post their SDK calls to the UI thread of SlotMgr's context and report results
 * asynchronously through the given ISlotCallback or the base logout callback.
 */
package com.jalrimex.slot.sdks.baiduonline;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.jalrimex.slot.common.base.SlotSdkBase;
import com.jalrimex.slot.common.constant.SlotConst;
import com.jalrimex.slot.common.entry.GameInfo;
import com.jalrimex.slot.common.entry.ServerPayInfo;
import com.jalrimex.slot.common.face.ISlotCallback;
import com.jalrimex.slot.common.face.ISlotLogin;
import com.jalrimex.slot.common.face.ISlotPay;
import com.jalrimex.slot.common.mgr.SlotMgr;

import java.util.Map;

/**
 * 百度网游代理
 */
public class BaiduOnlineProxy extends SlotSdkBase<BaiduOnlineParam> implements ISlotLogin, ISlotPay {
	
	private ActivityAnalytics mActivityAnalytics;
	/**
	 * Created in initBase and handed lifecycle events by this class; it stays null until then, so
	 * a lifecycle call before initBase would throw.
	 */
	protected ActivityAdPage mActivityAdPage;
	protected static String uid = "";
	private ISlotCallback mcallback;

	@Override
	public void onResume() {
		super.onResume();
		BDGameSDK.onResume(SlotMgr.getInstance().getCtx());
		mActivityAdPage.onResume();
		mActivityAnalytics.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		BDGameSDK.onPause(SlotMgr.getInstance().getCtx());
		mActivityAdPage.onPause();
		mActivityAnalytics.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		mActivityAdPage.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mActivityAdPage.onDestroy();
	}

	@Override
	public boolean supportLogout() {
		return false;
	}
	
	@Override
	public boolean checkCanPay() {
		return true;
	}

	@Override
	public Class<BaiduOnlineParam> getParamClass() {
		return BaiduOnlineParam.class;
	}

	@Override
	public void submitGameInfo(GameInfo gi) {}

	@Override
	public boolean onExit() {
		// Returns true at once; the real exit happens later, and only when the SDK calls
		// onGameExit.
		SlotMgr.getInstance().getCtx().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				BDGameSDK.gameExit(SlotMgr.getInstance().getCtx(), new OnGameExitListener() {
					
					@Override
					public void onGameExit() {
						// Tears down the ad page and float view before finishing the activity,
						// then System.exit ends the process.
						mActivityAdPage.onDestroy();
						BDGameSDK.closeFloatView(SlotMgr.getInstance().getCtx());
						SlotMgr.getInstance().getCtx().finish();
						System.exit(0);
					}
				});
			}
		});
		return true;
	}

	@Override
	public boolean supportSubmitGameInfo() {
		return false;
	}

	@Override
	public void initBase() {
		// 初始化统计
		mActivityAnalytics = BDGameSDK.getActivityAnalytics(SlotMgr.getInstance().getCtx());
		mActivityAnalytics.onCreate();

		// 初始化浮游广告
		mActivityAdPage = BDGameSDK.getActivityAdPage(SlotMgr.getInstance().getCtx(), BDGameSDKSetting.Orientation.LANDSCAPE);
		mActivityAdPage.setListener(new AdPageListener(this));
		mActivityAdPage.onCreate();

		// 初始化百度
		BDGameSDKSetting setting = new BDGameSDKSetting();
		setting.setAppID(mParam.getAppId().getIntVal());
		setting.setAppKey(mParam.getAppKey().getStrVal());
		setting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
		// Init completes asynchronously; InitResponse only logs the result and, on code 0,
		// requests announcement info.
		BDGameSDK.init(SlotMgr.getInstance().getCtx(), setting, new InitResponse(this));

		// Both listeners are registered right after init starts and report through the base
		// class's logout callback.
		setSessionInvalidListener();
		setSuspendWindowChangeAccountListener();
	}

	/**
	 * 会话失效时通知登出
	 */
	private void setSessionInvalidListener() {
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				// Only code 0 counts as an expired session; it is reported as a successful logout
				// with a message asking the player to log in again.
				if (resultCode == 0) {
					getLogoutCallback().onCallback(SlotConst.LogoutRetType.LOGOUT_SUC, null, "百度回话失效，重新登录");
				}
			}
		});
	}

	/**
	 * 悬浮窗切换账号结果通知
	 */
	private void setSuspendWindowChangeAccountListener() {
		BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				// Code 0 reports a successful switch and -21 a failed one, both as logout results;
				// any other code is ignored.
				switch (resultCode) {
				case -21:
					getLogoutCallback().onCallback(SlotConst.LogoutRetType.LOGOUT_FAIL, "", "切换账号失败！");
					break;
				case 0:
					getLogoutCallback().onCallback(SlotConst.LogoutRetType.LOGOUT_SUC, "", "切换账号成功！");
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void login(ISlotCallback cb) {
		// Kept in a field so the asynchronous response reaches the latest login's callback; a
		// second login before the first answers replaces it.
		mcallback = cb;
		SlotMgr.getInstance().getCtx().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				BDGameSDK.login(new IResponse<Void>() {
					@Override
					public void onResponse(int resultCode, String resultDesc, Void extraData) {
						switch (resultCode) {
						case 0:// 登录成功
							System.out.println("登录成功");
							// On success the id passed back comes from SlotMgr, not from getUserId
							// below.
							mcallback.onCallback(SlotConst.LoginRetType.LOGIN_SUC, SlotMgr.getInstance().getUserId(), "登录成功");
							break;
						case -20:// 登录失败
							System.out.println("登录失败");
							mcallback.onCallback(SlotConst.LoginRetType.LOGIN_FAIL, null, "登录失败");
							break;
						case -21:// 登录取消
							System.out.println("登录取消");
							mcallback.onCallback(SlotConst.LoginRetType.LOGIN_CANCEL, null, "登录取消");
							break;
						// -22 means a login is already running and is reported as a failure;
						// unlisted codes produce no callback.
						case -22:
							System.out.println("正在进行登录，勿重复登陆");
							mcallback.onCallback(SlotConst.LoginRetType.LOGIN_FAIL, null, "正在进行登录，勿重复登陆");
							break;
						default:
					        break;
						}
					}
				});
			}
		});


	}

	/**
	 * The user id of Baidu's current login.
	 */
	@Override
	public String getUserId() {
		return BDGameSDK.getLoginUid();
	}

	@Override
	public void logout() {
	}

	@Override
	public void pay(final ServerPayInfo serverPayInfo, ISlotCallback cb) {
		SlotMgr.getInstance().getCtx().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PayOrderInfo orderInfo = new PayOrderInfo();
				String tradeNo = serverPayInfo.getTradeNo();
				// Requires a trade number of at least 32 characters, else substring throws; the
				// first 32 are regrouped 8-4-4-4-12, e.g. 0123456789abcdef0123456789abcdef becomes
				// 01234567-89ab-cdef-0123-456789abcdef, and any characters beyond 32 are dropped.
				tradeNo = tradeNo.substring(0, 8) + "-" + tradeNo.substring(8, 12) + "-" + tradeNo.substring(12, 16) + "-"
						+ tradeNo.substring(16, 20) + "-" + tradeNo.substring(20, 32);
				orderInfo.setCooperatorOrderSerial(tradeNo);//开发方订单号
				orderInfo.setProductName(serverPayInfo.getProductName());//商品名称
				orderInfo.setTotalPriceCent(serverPayInfo.getProductPrice());//商品价格，单位：分
				orderInfo.setRatio(serverPayInfo.getServerRate());//商品和人民币比率
				orderInfo.setExtInfo(serverPayInfo.getGoodKey());//扩展字段

				// BaiduPayResponse turns the SDK's result codes into PayRet values for cb.
				IResponse<PayOrderInfo> listener = new BaiduPayResponse(this, cb);
				BDGameSDK.pay(orderInfo, null, listener);//透传参数为null
			}
		});
	}

	@Override
	public Map<String, String> prePayOtherParam() {
		return null;
	}

}
