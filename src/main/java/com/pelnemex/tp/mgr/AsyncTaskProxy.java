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
import com.pelnemex.tp.json.SignUpAutoRes;
import com.pelnemex.tp.json.ThreeLoginBean;
import com.pelnemex.tp.mgr.helper.BindPhoneHelper;
import com.pelnemex.tp.mgr.helper.ChangePwdHelper;
import com.pelnemex.tp.mgr.helper.ExitLoginHelper;
import com.pelnemex.tp.mgr.helper.FileDownloadHelper;
import com.pelnemex.tp.mgr.helper.FindPwdHelper;
import com.pelnemex.tp.mgr.helper.PayHelper;
import com.pelnemex.tp.mgr.helper.RealNameIdHelper;
import com.pelnemex.tp.mgr.helper.RealNamePhoneHelper;
import com.pelnemex.tp.mgr.helper.RegisterCommonHelper;
import com.pelnemex.tp.mgr.helper.RegisterHelper;
import com.pelnemex.tp.mgr.helper.ValidUsernameHelper;
import com.pelnemex.tp.mgr.helper.VercodeHelper;
import com.pelnemex.tp.utils.Md5Util;
import com.pelnemex.tp.utils.SLog;

import java.net.URLEncoder;
import java.util.Map;

public class AsyncTaskProxy implements TpMsgConst {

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

	public static void initSdkParamAsyncTask(final String whatSdk,final String gameId,final String chId, final Handler mHandler) {

		// 每5分钟重新初始化一次参数
		new Thread(new Runnable() {
			@Override
			public void run() {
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
			public native void run();
		});
	}

	public static void registerAsyncTask(String userName,String userPwd,String codeType,String verCode,final Handler mHandler) {
		
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				
				SignUpAutoRes res = null;
				try {
					res = JSON.parseObject(RegisterHelper.register(userName, Md5Util.getmd5(userPwd), codeType, verCode),
							SignUpAutoRes.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				Message message = Message.obtain();
				message.what = 8;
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
				message.what = 12;
				message.obj = new Object[] { !isException, msg, res, payType };
				mHandler.sendMessage(message);
			}

		});
	}

	public native static void initParamTrue(String whatSdk, String gameId, String chId,
			Handler mHandler);

	public static void bankWebPay(final String diy, final String orderNum, final String price, final String userId, final String sign) {
		AsyncTask.execute(new Runnable() {
			String res = "";
			String url1 = "";

			@Override
			public native void run();
		});
	}

	public static void getIdentifyingCodeAsyncTask(final String userName,final String codeType,
			final Handler mHandler, final String sdk) {

		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {

				IdentifyingCodeRes res = null;
				try {
					res = JSON.parseObject(VercodeHelper
							.getIdentifyingCode(userName, codeType, sdk),
							IdentifyingCodeRes.class);
				} catch (Exception e) {
					e.printStackTrace();
				}

				Message message = Message.obtain();
				message.what = 18;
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
					res = JSON.parseObject(BindPhoneHelper.getBindPhoneCode(
							userName, codeType, token, verCode), JsonBase.class);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = 19;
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
					res = JSON.parseObject(ChangePwdHelper.getChangePwdCode(
							token, Md5Util.getmd5(oldPwd),
							Md5Util.getmd5(newPwd)), ChangePwdBean.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = 20;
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
					res = JSON.parseObject(ExitLoginHelper.getExitLoginCode(token), JsonBase.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = 22;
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
					res = JSON.parseObject(FindPwdHelper.getFindPwdCode(
							userName, Md5Util.getmd5(passWord), codeType,
							verCode), ChangePwdBean.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = 21;
				message.obj = new Object[] { res, whoInto, passWord,
						UserCenterActivity };
				mHandler.sendMessage(message);
			}
		});
	}

	public static void realNameIdAsyncTask(final String token, final String userName,
			final String codeType, final String ext, final Handler mHandler,
			final Handler UserCenterHandler) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				// 姓名需两次URL编码
				String realName = URLEncoder.encode(URLEncoder.encode(ext));
				JsonBase res = null;
				try {
					String realNameStrJson = RealNameIdHelper.getRealNameIdCode(token,
							userName, codeType, realName);
					Log.e("real name", realNameStrJson);
					res = JSON.parseObject(realNameStrJson, JsonBase.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = 29;
				message.obj = new Object[] { res, UserCenterHandler, ext,
						userName };
				mHandler.sendMessage(message);
			}
		});
	}

	public static void realNameId2AsyncTask(final String token, final String userName,
			final String codeType, final String ext, final Handler mHandler,
			final int isOnline, final UserPayInfo payInfo, final ITpCallback payCallback) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				// 姓名需两次URL编码
				String realName = URLEncoder.encode(URLEncoder.encode(ext));
				JsonBase res = null;
				try {
					String realNameStrJson = RealNameIdHelper.getRealNameIdCode(
							token, userName, codeType, realName);
					Log.e("real name", realNameStrJson);
					res = JSON.parseObject(realNameStrJson, JsonBase.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message message = Message.obtain();
				message.what = 35;
				message.obj = new Object[] { res, ext, userName,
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
					res = JSON.parseObject(
							RealNamePhoneHelper.getRealNamePhoneCode(token,
									userName, codeType), JsonBase.class);
				} catch (Exception e1) {
					e1.printStackTrace();
				}

				Message message = Message.obtain();
				message.what = 30;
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
					message.what = 24;
				} else {
					message.obj = new Object[] { cres };
					message.what = 33;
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

					res = JSON
							.parseObject(RegisterCommonHelper.register(userName,
											Md5Util.getmd5(userPwd)),
									SignUpAutoRes.class);

				} catch (Exception e1) {
					e1.printStackTrace();
				}

				Message message = Message.obtain();
				message.obj = new Object[] { res, userPwd };
				message.what = 26;
				mHandler.sendMessage(message);
			}
		});
	}

	public static void virtualCardCheck(final String accountId,final String cardNum,
			final Handler mHandler, final int isOnline, final UserPayInfo payInfo) {
		AsyncTask.execute(new Runnable() {
			@Override
			public native void run();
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
				message.what = 28;
				message.obj = new Object[] { res };
				mHandler.sendMessage(message);
			}
		});
	}

}
