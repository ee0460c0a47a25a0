/*
 * Receives WeChat login results and turns them into a server login. The WeChat SDK delivers the
 * auth response to onResp, which posts the code to trade it for an access token and open id. It
 * then fetches the user profile and reports the profile's openid to the server through
 * registerAutoAsyncTask while a loading dialog is shown. onCreate must run first: it applies the
 * optional WX_API_HOST override, creates the IWXAPI and copies the app secret before handing the
 * launching intent to the SDK. Every path calls finish(), while the HTTP replies arrive later on
 * their own.
 */
package com.pelnemex.tp.mgr.pay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;
import com.jalrimex.slot.common.utils.ActivityUtil;
import com.pelnemex.tp.utils.AndroidUtil;

import java.net.URLEncoder;

import org.json.JSONObject;

public class WXEntryActivityBase extends Activity implements
		IWXAPIEventHandler {
	/**
	 * A URL template whose upper-case placeholders getCodeRequest replaces. The filled string is
	 * written back into this field, and the same holds for GetUserInfo below.
	 */
	private String GetCodeRequest = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
	private String GetUserInfo = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";
	private static final String TAG = "WXEntryActivity";
	// 微信接口域名，meta-data WX_API_HOST 为 "0" 时用这个
	private static final String WX_API_HOST = "https://api.weixin.qq.com";
	public String APP_SECRET;
	private IWXAPI api;
	private SendAuth.Req req;

	private String getCodeRequest(String code) {
		GetCodeRequest = GetCodeRequest.replace("APPID",
				urlEnodeUTF8(AndroidUtil.getMetaDataStringApplication("WX_APPID","",this)));
		GetCodeRequest = GetCodeRequest.replace("SECRET",
				urlEnodeUTF8(APP_SECRET));
		GetCodeRequest = GetCodeRequest.replace("CODE", urlEnodeUTF8(code));
		return GetCodeRequest;
	}

	private String getUserInfo(String access_token, String openId) {
		GetUserInfo = GetUserInfo.replace("ACCESS_TOKEN",
				urlEnodeUTF8(access_token));
		GetUserInfo = GetUserInfo.replace("OPENID", urlEnodeUTF8(openId));
		return GetUserInfo;
	}

	private void getUserInfo(String url) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(url, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				try {
					System.out.println("获取用户信息:" + response);
					if (!response.equals("")) {
                        //告诉服务器，这个手机被微信授权啦
                        AsyncTaskProxy.registerAutoAsyncTask(response.getString("openid"), "2", TpMgr.getInstance().getHandler());
                        TpMgr.getInstance().popLoading = ActivityUtil.createLoadingDialog(TpMgr.getInstance().getCtx(), "正在登录。。。");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * If encoding throws, the input comes back unencoded. A null input lands there too, since
	 * URLEncoder.encode throws on null, so null is returned.
	 */
	private String urlEnodeUTF8(String str) {
		String result = str;
		try {
			result = URLEncoder.encode(str, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without WX_API_HOST meta-data the default "0" keeps the built-in host. Any other value
		// replaces the WX_API_HOST prefix in both templates, so it must include the scheme as well
		// as the host.
		String host = AndroidUtil.getMetaDataStringApplication("WX_API_HOST", "0", this);
		if (!"0".equals(host)) {
			GetCodeRequest = GetCodeRequest.replace(WX_API_HOST, host);
			GetUserInfo = GetUserInfo.replace(WX_API_HOST, host);
		}
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(this, TpMgr.getInstance().wxAppId,
				false);
		APP_SECRET = TpMgr.getInstance().appSecret;
		// The SDK dispatches the launching intent to onReq or onResp on this activity.
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);

		// The activity closes after each new intent is handed to the SDK.
		finish();
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
		// Requests coming from WeChat are not acted on; the activity just closes.
		finish();
	}

	// 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			Log.e(TAG, "发送成功");
			// The cast holds only for auth responses. On success, this code is what the token
			// request trades in.
			String code = ((SendAuth.Resp) resp).code; // 即为所需的code
			String GetCodeRequest = getCodeRequest(code);
			AsyncHttpClient client = new AsyncHttpClient();
			client.post(GetCodeRequest, new JsonHttpResponseHandler() {
				// 服务器返回的Response信息
				@Override
				public void onSuccess(int statusCode, JSONObject response) {
					try {
						String access_token = response.getString("access_token");
						String openid = response.getString("openid");
						getUserInfo(getUserInfo(access_token, openid));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			// finish() runs as soon as the token POST is queued, so the reply handlers run after
			// the activity is gone. That is why the dialog and server call use TpMgr's context and
			// handler.
			finish();
			break;
		// Cancel, denial and any other error code only log and close, so no result reaches the
		// rest of the app from these paths.
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Log.e("wechat auth", "发送取消");
			finish();
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Log.e("wechat auth", "发送被拒绝");
			finish();
			break;
		default:
			Log.e("wechat auth", "发送返回");
			finish();
			break;
		}
	}
}
