/*
 * Runs each account, pay and support request on AsyncTask's shared background pool and reports
 * back by sending a Message to a Handler the caller passes in. Each task calls one helper, parses
 * the reply text with fastjson into JsonBase or a subtype, and packs the result, which is null on
 * any failure, into an Object array that the receiver reads by position. initParamTrue instead
 * stores the server config in TpMgr.config under TpMgr.loadConifgLock and sets TpMgr.inited, and
 * initSdkParamAsyncTask repeats it every five minutes. bankWebPay and virtualCardCheck decide the
 * next step from the reply themselves.
 */
package com.pelnemex.tp.mgr;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.entry.ServerPayInfo;
import com.pelnemex.tp.entry.UserPayInfo;
import com.pelnemex.tp.face.ITpCallback;
import com.pelnemex.tp.json.ChangePwdBean;
import com.pelnemex.tp.json.IdentifyingCodeRes;
import com.pelnemex.tp.json.JsonBase;
import com.pelnemex.tp.json.SdkMgrBean;
import com.pelnemex.tp.json.SignInRes;
import com.pelnemex.tp.json.SignUpAutoRes;
import com.pelnemex.tp.json.ThreeLoginBean;
import com.pelnemex.tp.mgr.helper.BankWebPayHepler;
import com.pelnemex.tp.mgr.helper.BindPhoneHelper;
import com.pelnemex.tp.mgr.helper.ChangePwdHelper;
import com.pelnemex.tp.mgr.helper.ExitLoginHelper;
import com.pelnemex.tp.mgr.helper.FileDownloadHelper;
import com.pelnemex.tp.mgr.helper.FindPwdHelper;
import com.pelnemex.tp.mgr.helper.LoginHelper;
import com.pelnemex.tp.mgr.helper.PayHelper;
import com.pelnemex.tp.mgr.helper.QuestionHelper;
import com.pelnemex.tp.mgr.helper.RealNameIdHelper;
import com.pelnemex.tp.mgr.helper.RealNamePhoneHelper;
import com.pelnemex.tp.mgr.helper.RegisterCommonHelper;
import com.pelnemex.tp.mgr.helper.RegisterHelper;
import com.pelnemex.tp.mgr.helper.ValidUsernameHelper;
import com.pelnemex.tp.mgr.helper.VercodeHelper;
import com.pelnemex.tp.mgr.helper.VirtualCardCheckHelper;
import com.pelnemex.tp.mgr.pay.BankPayProxy;
import com.pelnemex.tp.mgr.tp.page.H5PayActivity;
import com.jalrimex.slot.common.utils.GetMacUtil;
import com.jalrimex.slot.common.utils.Md5Util;
import com.jalrimex.slot.common.utils.SLog;
import com.jalrimex.slot.common.utils.StringUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class AsyncTaskProxy implements TpMsgConst {

	/**
	 * This method sends no message of its own; an exception from FileDownloadHelper is only
	 * printed, and whatever reaches mHandler is up to that helper.
	 */
	public static void FileDownloadAsyncTask(final String FileName,final String URL,final Handler mHandler) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				   try {
					   FileDownloadHelper.FileDownload(URL, FileName, mHandler);
				    } catch (Exception e) {
				    	e.printStackTrace();
				    }
			}
		});
	}

	/**
	 * Each call starts one more thread that refreshes the config for the life of the process, so
	 * calling it twice doubles the refresh rate.
	 */
	public static void initSdkParamAsyncTask(final String whatSdk,final String gameId,final String chId, final Handler mHandler) {

		// 每5分钟重新初始化一次参数
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The loop has no exit: it queues one refresh, then sleeps 5 * 60 * 1000 = 300000
				// ms; an interrupt only cuts that sleep short, so the next refresh starts at once.
				while (true) {
					AsyncTask.execute(new Runnable() {
						@Override
						public void run() {
							initParamTrue(whatSdk, gameId, chId, mHandler);
						}
					});
					
					try {
						Thread.sleep(5 * 60 * 1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
				}
			}
		}).start();
	}

	public static void loginAsyncTask(final String userName,final String userPwd,final int from,final Handler mHandler,final String whoInto) {

		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				SignInRes res = null;
				String msg = "";
				try {
					// Only the MD5 digest of the password goes to LoginHelper, while the plain
					// password goes back to the handler in the message.
					res = JSON.parseObject(LoginHelper.getLoginInfo(userName, Md5Util.getmd5(userPwd)), SignInRes.class);
				} catch (Exception e) {
					// On failure res stays null and msg holds the exception text, which can itself
					// be null.
					msg = e.getMessage();
					e.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = MSG_LOGIN_BACK;
				// The MSG_LOGIN_BACK receiver reads by position: 0 result, 1 user name, 2 plain
				// password, 3 from as a boxed Integer, 4 whoInto, 5 error text; keep this order in
				// step with it.
				message.obj = new Object[] { res, userName, userPwd, from, whoInto, msg };
				mHandler.sendMessage(message);
			}
		});
	}

	public static void registerAsyncTask(String userName,String userPwd,String codeType,String verCode,final Handler mHandler) {
		
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				
				SignUpAutoRes res = null;
				try {
					// The password is hashed as in login; a failed call or parse leaves res null,
					// so the handler gets { null, userPwd }.
					res = JSON.parseObject(RegisterHelper.register(userName, Md5Util.getmd5(userPwd), codeType, verCode),
							SignUpAutoRes.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				Message message = Message.obtain();
				message.what = MSG_REGISTER_BACK;
				message.obj = new Object[] { res, userPwd };
				mHandler.sendMessage(message);
			}
		});

	}

	public static void getOrderAsyncTask(final int isOnline,final UserPayInfo userPayInfo,final int payType,final String sgOpenId,
			final String chId,final Map<String, String>  otherMap,final Handler mHandler) {

		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				boolean isException = false;
				ServerPayInfo res = null;
				String msg="";
				try {
					res = PayHelper.getTpPayOrder(isOnline,
							userPayInfo, payType,sgOpenId,chId,otherMap);
				} catch (Exception ex) {
					isException = true;
					msg = ex.getMessage();
					ex.printStackTrace();
					SLog.i("获取订单失败");
				}

				Message message = new Message();
				message.what = MSG_PAY_ORDER_BACK;
				// Element 0 comes from isException, not from res, so a helper that returns null
				// without throwing is still reported as success with a null order; payType at
				// element 3 lets the receiver tell the pay channels apart.
				message.obj = new Object[] { !isException, msg, res, payType };
				mHandler.sendMessage(message);
			}

		});
	}

	// 取服务端参数，成功后置 inited 并唤醒等待的 login/pay
	public static void initParamTrue(String whatSdk, String gameId, String chId,
			Handler mHandler) {
		try {
			// A TreeMap keeps the keys sorted, so the JSON text always lists chId, gameId, whatSdk
			// in that order whatever order they are put in.
			Map<String, String> entry = new TreeMap<String, String>();
			entry.put("whatSdk", whatSdk);
			entry.put("gameId", gameId);
			entry.put("chId", chId);
			// The request also carries the current time in milliseconds and the device MAC read
			// through TpMgr's context; a reply that parses to null leaves the old config and
			// inited as they were.
			SdkMgrBean bean = JSON.parseObject(LoginHelper.getSdkParam(JSON.toJSONString(entry),
					String.valueOf(System.currentTimeMillis()),
					GetMacUtil.getMac(TpMgr.getInstance().getCtx())), SdkMgrBean.class);
			SLog.i("sdk param: " + bean);
			if (bean != null) {
				// Config and flag are written under the same lock the waiters hold, so a woken
				// thread sees the new config; notifyAll wakes every waiting thread, not just one.
				synchronized (TpMgr.loadConifgLock) {
					TpMgr.config = bean;
					TpMgr.inited = true;
					TpMgr.loadConifgLock.notifyAll();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			SLog.i("初始化参数失败");
		}
	}

	public static void bankWebPay(final String diy, final String orderNum, final String price, final String userId, final String sign) {
		AsyncTask.execute(new Runnable() {
			// These are fields of the Runnable rather than locals so that the Runnable posted
			// below can read them; url keeps its initial value when the reply is not JSON.
			String res = "";
			String url = "";

			/**
			 * Makes the bank web order, then on the main thread opens its page; without a page the pay fails.
			 */
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("diy", diy);
				params.put("orderNum", orderNum);
				params.put("price", price);
				params.put("userId", userId);
				params.put("sign", sign);
				// getUrl runs outside the try, so an exception from it ends the task before
				// anything is posted and neither payfail nor the page is reached.
				res = BankWebPayHepler.getUrl(params);
				try {
					url = JSON.parseObject(res).getString("url");
				} catch (Exception e) {
					e.printStackTrace();
				}
				TpMgr.getInstance().getHandler().post(new Runnable() {
					@Override
					public void run() {
						if (StringUtils.isEmpty(url)) {
							BankPayProxy.getInStance().payfail();
						} else {
							H5PayActivity.start(url, 3);
						}
					}
				});
			}
		});
	}

	public static void getIdentifyingCodeAsyncTask(final String userName,final String codeType,
			final Handler mHandler, final String sdk) {

		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {

				IdentifyingCodeRes res = null;
				try {
					// sdk is only passed through to VercodeHelper; the receiver gets the result
					// alone in a one-element array, null when the call or parse failed.
					res = JSON.parseObject(VercodeHelper
							.getIdentifyingCode(userName, codeType, sdk),
							IdentifyingCodeRes.class);
				} catch (Exception e) {
					e.printStackTrace();
				}

				Message message = Message.obtain();
				message.what = MSG_IDENTIFYING_CODE_BACK;
				message.obj = new Object[] { res };
				mHandler.sendMessage(message);
			}

		});
	}

	// 绑定手机号码
	public static void bindPhoneAsyncTask(final String userName,final String codeType,final String token,final String verCode,
			final Handler mHandler, final Handler UserCenterHandler) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {

				JsonBase res = null;

				try {
					// UserCenterHandler is not used by this task; it travels to the
					// MSG_BIND_PHONE_BACK receiver as element 2, after the result and user name.
					res = JSON.parseObject(BindPhoneHelper.getBindPhoneCode(
							userName, codeType, token, verCode), JsonBase.class);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = MSG_BIND_PHONE_BACK;
				message.obj = new Object[] { res, userName, UserCenterHandler };
				mHandler.sendMessage(message);
			}
		});
	}

	// 修改密码
	public static void changePwdAsyncTask(final String token,final String oldPwd,final String newPwd,
			final Handler mHandler, final Activity UserCenterActivty) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				ChangePwdBean res = null;
				try {
					// Both the old and the new password are sent as MD5 digests, while the message
					// carries the plain new password and the Activity for the receiver.
					res = JSON.parseObject(ChangePwdHelper.getChangePwdCode(
							token, Md5Util.getmd5(oldPwd),
							Md5Util.getmd5(newPwd)), ChangePwdBean.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = MSG_CHANGE_PWD_BACK;
				message.obj = new Object[] { res, newPwd, UserCenterActivty };
				mHandler.sendMessage(message);
			}
		});
	}

	// 退出登录接口
	public static void exitLoginTask(final String token, final Handler mHandler) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				JsonBase res = null;
				try {
					// A failed call or parse arrives at the receiver as { null }.
					res = JSON.parseObject(ExitLoginHelper.getExitLoginCode(token), JsonBase.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = MSG_EXIT_LOGIN_BACK;
				message.obj = new Object[] { res };
				mHandler.sendMessage(message);
			}
		});
	}

	// 找回密码
	public static void findPwdAsyncTask(final String userName,final String passWord,final String codeType,final String verCode,final String whoInto,
			final Handler mHandler, final Activity UserCenterActivity) {

		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				ChangePwdBean res = null;
				try {
					// The server gets the digest of the new password, but element 2 of the message
					// is the plain text; whoInto is element 1 and the Activity element 3.
					res = JSON.parseObject(FindPwdHelper.getFindPwdCode(
							userName, Md5Util.getmd5(passWord), codeType,
							verCode), ChangePwdBean.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = MSG_FIND_PWD_BACK;
				message.obj = new Object[] { res, whoInto, passWord,
						UserCenterActivity };
				mHandler.sendMessage(message);
			}
		});
	}

	public static void realNameIdAsyncTask(final String token, final String userName,
			final String idNumber, final String realName, final Handler mHandler,
			final Handler UserCenterHandler) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				// 姓名需两次URL编码
				String encodedName = URLEncoder.encode(URLEncoder.encode(realName));
				JsonBase res = null;
				try {
					String realNameStrJson = RealNameIdHelper.getRealNameIdCode(token,
							userName, idNumber, encodedName);
					// The raw reply is logged at error level before parsing, and the message
					// carries realName as typed, not encoded.
					Log.e("real name", realNameStrJson);
					res = JSON.parseObject(realNameStrJson, JsonBase.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = MSG_REALNAME_ID_BACK;
				// Receiver order: 0 result, 1 UserCenterHandler, 2 real name, 3 user name.
				message.obj = new Object[] { res, UserCenterHandler, realName,
						userName };
				mHandler.sendMessage(message);
			}
		});
	}

	public static void realNamePayAsyncTask(final String token, final String userName,
			final String idNumber, final String realName, final Handler mHandler,
			final int isOnline, final UserPayInfo payInfo, final ITpCallback payCallback) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				// 姓名需两次URL编码
				String encodedName = URLEncoder.encode(URLEncoder.encode(realName));
				JsonBase res = null;
				try {
					String realNameStrJson = RealNameIdHelper.getRealNameIdCode(
							token, userName, idNumber, encodedName);
					Log.e("real name", realNameStrJson);
					res = JSON.parseObject(realNameStrJson, JsonBase.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = MSG_REALNAME_PAY_BACK;
				message.obj = new Object[] { res, realName, userName,
						isOnline, payInfo, payCallback };
				mHandler.sendMessage(message);
			}
		});
	}

	// 实名制及绑定手机号码
	public static void realNamePhoneAsyncTask(final String token, final String userName,
			final String codeType, final Handler mHandler,
			final Handler UserCenterHandler) {

		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {

				JsonBase res = null;

				try {
					// Only token, user name and codeType are sent; the message order is result,
					// UserCenterHandler, user name.
					res = JSON.parseObject(
							RealNamePhoneHelper.getRealNamePhoneCode(token,
									userName, codeType), JsonBase.class);
				} catch (Exception e1) {
					e1.printStackTrace();
				}

				Message message = Message.obtain();
				message.what = MSG_REALNAME_PHONE_BACK;
				message.obj = new Object[] { res, UserCenterHandler, userName };
				mHandler.sendMessage(message);
			}

		});
	}

	// 自动注册，other 为 "0" 时按 SignUpAutoRes 解析，否则按 ThreeLoginBean 解析
	public static void registerAutoAsyncTask(final String deviceCode,final String other,final Handler mHandler) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				SignUpAutoRes res = null;
				ThreeLoginBean cres = null;
				try {
					// One server call serves both cases; with other "0" the reply becomes a
					// SignUpAutoRes for MSG_VISITOR_REGISTER_BACK, and with any other value, null
					// included since "0".equals(null) is false, a ThreeLoginBean for
					// MSG_THIRD_LOGIN_BACK.
					String temp = RegisterHelper.registerAuto(
							deviceCode, other);
					if ("0".equals(other)) {
						res = JSON.parseObject(
								temp, SignUpAutoRes.class);
					} else {
						cres = JSON.parseObject(temp, ThreeLoginBean.class);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message message = new Message();
				if ("0".equals(other)) {
					message.obj = new Object[] { res };
					message.what = MSG_VISITOR_REGISTER_BACK;
				} else {
					message.obj = new Object[] { cres };
					message.what = MSG_THIRD_LOGIN_BACK;
				}

				mHandler.sendMessage(message);
			}
		});
	}

	public static void registerCommonAsyncTask(final String userName,
			final String userPwd,final String other, final Handler mHandler) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				SignUpAutoRes res = null;
				try {

					// other is not passed on: only the user name and the password digest reach
					// RegisterCommonHelper, and the plain password returns as element 1.
					res = JSON
							.parseObject(RegisterCommonHelper.register(userName,
											Md5Util.getmd5(userPwd)),
									SignUpAutoRes.class);

				} catch (Exception e1) {
					e1.printStackTrace();
				}

				Message message = Message.obtain();
				message.obj = new Object[] { res, userPwd };
				message.what = MSG_REGISTER_COMMON_BACK;
				mHandler.sendMessage(message);
			}
		});
	}

	public static void virtualCardCheck(final String accountId,final String cardNum,
			final Handler mHandler, final int isOnline, final UserPayInfo payInfo) {
		AsyncTask.execute(new Runnable() {
			/**
			 * A card on file goes on to the order as the pay rows do (message 15 with the card
			 * number); otherwise the server's message is shown.
			 */
			@Override
			public void run() {
				JsonBase res = null;
				try {
					res = JSON.parseObject(VirtualCardCheckHelper.getResult(accountId, cardNum), JsonBase.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message message = Message.obtain();
				// Only errcode "0" counts as a card on file; a null res, from a failed call or
				// parse, and any other code take the tip branch.
				if (res != null && "0".equals(res.getErrcode())) {
					message.what = MSG_PAY_CREATE_ORDER;
					// Element 2 is read from TpMgr.config when the reply arrives, so it reflects
					// the latest refresh by initParamTrue.
					message.obj = new Object[] { isOnline, payInfo, TpMgr.config.getIsOpenVirCardPay(), cardNum };
				} else {
					message.what = MSG_TIP;
					// Unlike the other tasks, MSG_TIP carries a bare String, not an Object array.
					message.obj = res == null ? "网络异常" : res.getMessage();
				}
				mHandler.sendMessage(message);
			}
		});
	}

	// 验证用户名
	public static void validUsernameAsyncTask(final String userName,final String validType,
			final Handler mHandler) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				JsonBase res = null;
				try {
					res = JSON.parseObject(ValidUsernameHelper.ValidUsername(userName,validType), JsonBase.class);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = MSG_VALID_USERNAME_BACK;
				message.obj = new Object[] { res };
				mHandler.sendMessage(message);
			}
		});
	}

	// 用户中心帮助: 问题列表, 结果连同原文发给 UserCenterHandler
	public static void questionListAsyncTask(final String key, final Handler UserCenterHandler) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				// getQuestions runs outside the try, so an exception from it ends the task before
				// any message reaches UserCenterHandler.
				String body = QuestionHelper.getQuestions(key);
				JsonBase res = null;
				try {
					res = JSON.parseObject(body, JsonBase.class);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = MSG_QUESTION_LIST;
				// The raw body goes next to the parsed res, so the receiver has the full reply
				// text and not only what JsonBase maps.
				message.obj = new Object[] { res, body };
				UserCenterHandler.sendMessage(message);
			}
		});
	}

	// 用户中心帮助: 提交问题
	public static void questionSubmitAsyncTask(final String token, final String kind,
			final String content, final Handler UserCenterHandler) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				JsonBase res = null;
				try {
					// The reply goes straight to UserCenterHandler, and a failed call or parse
					// arrives as { null }.
					res = JSON.parseObject(QuestionHelper.submitQuestion(token, kind, content), JsonBase.class);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = MSG_QUESTION_SUBMIT;
				message.obj = new Object[] { res };
				UserCenterHandler.sendMessage(message);
			}
		});
	}

}
