/*
 * Runs the user centre screen, where a left menu switches between sections held as FrameLayouts in
 * one layout. Only the section last passed to showPage is visible. onCreate sets the layout, takes
 * TpMgr's handler, removes the floating icon and calls initViews, which binds the views, wires the
 * click list and applies TpMgr's menu switches. onClick validates form input and starts
 * AsyncTaskProxy calls, and userHandler turns successful replies into updates of TpMgr's login
 * info and section changes. Leaving goes through outAndAnim, which hides an open keyboard first
 * and otherwise finishes with the exit animation while clearing TpMgr's page flags.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrimex.slot.common.utils.StringUtils;
import com.pelnemex.tp.adapter.QuestionAdapter;
import com.pelnemex.tp.constant.TpConst;
import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.face.ITpCallback;
import com.pelnemex.tp.floatwin.FloatCircleManager;
import com.pelnemex.tp.json.HistoryBean;
import com.pelnemex.tp.json.JsonBase;
import com.pelnemex.tp.json.SdkMgrBean;
import com.pelnemex.tp.json.SignInRes;
import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.utils.ResUtil;
import com.pelnemex.tp.view.DropEditText;

import java.util.ArrayList;

public class UserCenterActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Index of the chosen left menu entry, set by showMenu: 0 for the account page up to 4 for the
	 * parents page.
	 */
	public int whoShowing = 0;
	/**
	 * Section currently visible. showPage hides it before showing the next one.
	 */
	public FrameLayout lastShowPage = null;
	/**
	 * Menu icon chosen last. lastShowImgId holds the drawable id of its plain look, which showMenu
	 * restores when another entry is chosen.
	 */
	public ImageView lastShowImg = null;
	public int lastShowImgId = 0;

	/**
	 * Section containers, one per menu entry or sub-form; showPage switches between them.
	 */
	public FrameLayout flUserCenter;
	public FrameLayout flUserCenterGift;
	public FrameLayout flUserCenterTool;
	public FrameLayout flUserCenterRealName;
	public FrameLayout flUserCenterParens;
	public FrameLayout flUserCenterChangePsw;
	public FrameLayout flUserCenterRetrievePsw;
	public FrameLayout flUserCenterBindPhone;
	public FrameLayout flUserCenterBindPhoneed;
	public FrameLayout flItemToolHelp;
	public FrameLayout flRealNameRealNameSuc;
	public FrameLayout flUserCenterRealNamePhone;
	public FrameLayout flUserCenterPayRecord;

	/*
	 * imageView
	 */
	private ImageView ivUsercenter;
	private ImageView ivUserCenterGift;
	private ImageView ivUserCenterTool;
	private ImageView ivUserCenterRealName;
	private ImageView ivUserCenterParens;
	private ImageView ivUserCenterChangePswBack;
	private ImageView ivUserCenterRetrievePswBack;
	private ImageView ivUserCenterBindPhoneBack;
	private ImageView ivUserCenterBindPhoneedBack;
	private ImageView ivRealNameSucBack;
	private ImageView ivToolHelpBack;
	private ImageView ivUserCenterSwitchImitateBg;
	private ImageView ivUserCenterSwitchImitateBgGray;
	private ImageView ivUserCenterSwitchImitateLeft;
	private ImageView ivUserCenterSwitchImitateRight;

	/**
	 * 密码可见不可见的图标
	 */
	private ImageView ivUserCenterChangePswVisiableFirst;
	private ImageView ivUserCenterChangePswVisiableTwo;
	private ImageView ivUserCenterChangePswVisiable;
	private ImageView ivUserCenterRetrievePswVisiable;

	private TextView tvUserCenterUserName;
	private LinearLayout llUserCenterOtherArea;
	/*
	 * 游戏礼包
	 */
	public TextView tvUserCenterGift;
	private LinearLayout llUserCenterGift;
	/*
	 * 新手工具
	 */
	public TextView tvUserCenterTool;
	private LinearLayout llUserCenterTool;

	/*
	 * 实名认证
	 */
	public TextView tvUserCenterRealName;
	private LinearLayout llUserCenterRealName;
	/*
	 * 家长监护
	 */
	public TextView tvUserCenterParens;
	private LinearLayout llUserCenterParens;

	private TextView tvUserCenterPaycordUserName;
	private TextView tvUserCenterPaycordPhoneNum;

	/*
	 * 修改密码
	 */
	public TextView tvUserCenterBindPhoned;
	private TextView tvUserCenterBindPhoneedPhoneNum;
	private RelativeLayout rlUserCenterItemChangePsw;
	private EditText etUserCenterChangePswOldPsw;
	private EditText etUserCenterChangePswNewPsw;
	private EditText etUserCenterChangePswNewPswTwo;
	private Button btnUserCenterChangePswCommit;
	private TextView tvUserCenterChangePswGoToRetrieve;

	/*
	 * 找回密码
	 */
	private RelativeLayout rlUserCenterItemRetrievePsw;
	private EditText etUserCenterRetrievePswPhoneNum;
	private EditText etUserCenterRetrievePswVerCode;
	private TextView tvUserCenterRetrievePswGetCerCode;
	private EditText etUserCenterRetrievePswNewPsw;
	private Button btnUserCenterRetrievePswRetrieve;

	/*
	 * 绑定手机
	 */
	private RelativeLayout rlUserCenterItemBindPhone;
	private EditText etUserCenterBindPhonePhoneNum;
	private EditText etUserCenterBindPhoneVerCode;
	private Button btnUserCenterBindPhoneBind;
	private TextView tvUserCenterBindPhoneGetVerCode;

	private Button btnRealNameItemCommit;
	private EditText etRealNameItemName;
	private EditText etRealNameItemIdCard;

	private ImageView ivItemToolHelp;
	private ImageView ivItemToolSkill;
	private ImageView ivItemToolNews;
	private ImageView ivItemToolForum;

	private Button btnRealNameSucSure;

	private EditText etRealNamePhonePhoneNum;
	private Button btnRealNamePhoneCommit;
	private TextView tvRealNamePhoneGoToIdCard;

	private TextView tvRealNameItemGoToPhoneRegister;

	/*
	 * 客服中心
	 */
	private ListView lvToolHelpQuestion;
	private EditText etToolHelpSearch;
	private TextView tvToolHelpSearch;
	private DropEditText detToolHelpQuestion;
	private TextView tvToolHelpQuestionCommit;
	private EditText etToolHelpDescribe;
	private LinearLayout llToolHelpShowMore;
	private QuestionAdapter questionAdapter;

	// 底部版本号
	private TextView tvItemUserCenterVerSion;
	private RelativeLayout rlUserCenterExit;

	private WebView wvUserCenterParensShow;

	/**
	 * TpMgr's shared handler, taken in onCreate. It is passed to the async calls and read by the
	 * download listener.
	 */
	public Handler mHandler;

	/**
	 * Each flag is true while its password field is masked. setVisiable returns the value to store
	 * next.
	 */
	private boolean retrieveIsHide = true;
	private boolean changePwsIsHide0 = true;
	private boolean changePwsIsHide1 = true;
	private boolean changePwsIsHide2 = true;
	/**
	 * Section switches. The first four are overwritten from TpMgr's config when one exists; the
	 * three form switches stay true here.
	 */
	private boolean openGift = true;
	private boolean openTool = true;
	private boolean openRealName = true;
	private boolean openParents = true;
	private boolean openChangePwd = true;
	private boolean openRetrievePwd = true;
	private boolean openBindPhone = true;
	private boolean openVouchers = false;
	private boolean openPayTime = false;
	private boolean openPayRecord = false;

	/**
	 * Backing lists for the kind dropdown and QuestionAdapter. userHandler refills them in place
	 * because the adapters hold these same list objects.
	 */
	ArrayList<String> questionKinds = new ArrayList<String>();
	ArrayList<String> questions = new ArrayList<String>();

	/**
	 * SDK type copied from TpMgr.whatSDK in initViews and sent as text with each code request.
	 */
	private int mySdk = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The content view must be set before initViews looks up its views.
		setContentView(ResUtil.getLayoutId(this, "tp_usercenter"));

		mHandler = TpMgr.getInstance().getHandler();
		// The floating icon is closed and its manager instance dropped while the centre is open.
		// VirCardPage's close button shows how the icon is set up again through initFloatCircle.
		FloatCircleManager.getInstance().closeFloatIcon();
		FloatCircleManager.getInstance().removeInstance();

		// Runs last because it needs both the layout and mHandler in place.
		initViews();

	}

	/**
	 * Masks an ID number to its first six and last four characters with eight asterisks between,
	 * so "123456789012345678" becomes "123456********5678". Input shorter than six characters
	 * throws StringIndexOutOfBoundsException; the commit check in onClick requires at least
	 * fifteen.
	 */
	public String cutStringIdNumber(String idNumber) {
		String cutNumber1 = idNumber.substring(0, 6);
		String cutNumber2 = idNumber.substring(idNumber.length() - 4,
				idNumber.length());
		String resultCutNumber = cutNumber1.concat("********").concat(
				cutNumber2);
		return resultCutNumber;
	}

	/**
	 * Keeps the first three and last four characters around four asterisks, so "12345678901"
	 * becomes "123****8901". Input shorter than four characters throws
	 * StringIndexOutOfBoundsException.
	 */
	public String cutStringPhoneNumber(String phoneNumber) {
		String cutNumber1 = phoneNumber.substring(0, 3);
		String cutNumber2 = phoneNumber.substring(phoneNumber.length() - 4,
				phoneNumber.length());
		String resultPhoneNumber = cutNumber1.concat("****").concat(cutNumber2);
		return resultPhoneNumber;
	}

	/**
	 * Looks up every view by resource name through ResUtil, so the layout must contain each id. A
	 * missing id yields null, and the listener loop below then throws NullPointerException.
	 */
	private void initViews() {
		flUserCenter = (FrameLayout) findViewById(ResUtil.getId(this, "fl_usercenter_usercenter"));
		flUserCenterGift = (FrameLayout) findViewById(ResUtil.getId(this, "fl_usercenter_gift"));
		flUserCenterTool = (FrameLayout) findViewById(ResUtil.getId(this, "fl_usercenter_tool"));
		flUserCenterRealName = (FrameLayout) findViewById(ResUtil.getId(this, "fl_usercenter_realname"));
		flUserCenterParens = (FrameLayout) findViewById(ResUtil.getId(this, "fl_usercenter_parens"));
		flUserCenterChangePsw = (FrameLayout) findViewById(ResUtil.getId(this, "fl_usercenter_changepsw"));
		flUserCenterRetrievePsw = (FrameLayout) findViewById(ResUtil.getId(this, "fl_usercenter_retrievepsw"));
		flUserCenterBindPhone = (FrameLayout) findViewById(ResUtil.getId(this, "fl_usercenter_bindphone"));
		flUserCenterBindPhoneed = (FrameLayout) findViewById(ResUtil.getId(this, "fl_usercenter_bindphond_ed"));
		flItemToolHelp = (FrameLayout) findViewById(ResUtil.getId(this, "fl_item_tool_help"));
		flRealNameRealNameSuc = (FrameLayout) findViewById(ResUtil.getId(this, "fl_realname_realnamesuc"));
		flUserCenterRealNamePhone = (FrameLayout) findViewById(ResUtil.getId(this, "fl_usercenter_realname_phone"));
		flUserCenterPayRecord = (FrameLayout) findViewById(ResUtil.getId(this, "fl_usercenter_payrecord"));

		ivUsercenter = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_usercenter"));
		ivUserCenterGift = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_gift"));
		ivUserCenterTool = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_tool"));
		ivUserCenterRealName = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_realname"));
		ivUserCenterParens = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_parens"));
		ivUserCenterChangePswBack = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_changepsw_back"));
		ivUserCenterRetrievePswBack = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_retrievepsw_back"));
		ivUserCenterBindPhoneBack = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_bindphone_back"));
		ivUserCenterBindPhoneedBack = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_bindphoneed_back"));
		ivRealNameSucBack = (ImageView) findViewById(ResUtil.getId(this, "iv_realnamesuc_back"));
		ivToolHelpBack = (ImageView) findViewById(ResUtil.getId(this, "iv_tool_help_back"));
		ivUserCenterSwitchImitateBg = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_switchimitate_bg"));
		ivUserCenterSwitchImitateBgGray = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_switchimitate_bg_gray"));
		ivUserCenterSwitchImitateLeft = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_switchimitate_left"));
		ivUserCenterSwitchImitateRight = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_switchimitate_right"));
		ivUserCenterChangePswVisiableFirst = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_changepsw_visiablefirst"));
		ivUserCenterChangePswVisiableTwo = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_changepsw_visiabletwo"));
		ivUserCenterChangePswVisiable = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_changepsw_visiable"));
		ivUserCenterRetrievePswVisiable = (ImageView) findViewById(ResUtil.getId(this, "iv_usercenter_retrievepsw_visiable"));

		tvUserCenterUserName = (TextView) findViewById(ResUtil.getId(this, "tv_usercenter_username"));
		llUserCenterOtherArea = (LinearLayout) findViewById(ResUtil.getId(this, "ll_usercenter_otherarea"));
		tvUserCenterGift = (TextView) findViewById(ResUtil.getId(this, "tv_usercenter_gift"));
		llUserCenterGift = (LinearLayout) findViewById(ResUtil.getId(this, "ll_usercenter_gift"));
		tvUserCenterTool = (TextView) findViewById(ResUtil.getId(this, "tv_usercenter_tool"));
		llUserCenterTool = (LinearLayout) findViewById(ResUtil.getId(this, "ll_usercenter_tool"));
		tvUserCenterRealName = (TextView) findViewById(ResUtil.getId(this, "tv_usercenter_realname"));
		llUserCenterRealName = (LinearLayout) findViewById(ResUtil.getId(this, "ll_usercenter_realname"));
		tvUserCenterParens = (TextView) findViewById(ResUtil.getId(this, "tv_usercenter_parens"));
		llUserCenterParens = (LinearLayout) findViewById(ResUtil.getId(this, "ll_usercenter_parens"));
		tvUserCenterPaycordUserName = (TextView) findViewById(ResUtil.getId(this, "tv_usercenter_paycord_username"));
		tvUserCenterPaycordPhoneNum = (TextView) findViewById(ResUtil.getId(this, "tv_usercenter_paycord_phonenum"));

		tvUserCenterBindPhoned = (TextView) findViewById(ResUtil.getId(this, "tv_usercenter_bindphoned"));
		tvUserCenterBindPhoneedPhoneNum = (TextView) findViewById(ResUtil.getId(this, "tv_usercenter_bindphoneed_phonenum"));
		rlUserCenterItemChangePsw = (RelativeLayout) findViewById(ResUtil.getId(this, "rl_usercenteritem_changepsw"));
		etUserCenterChangePswOldPsw = (EditText) findViewById(ResUtil.getId(this, "et_usercenter_changepsw_oldpsw"));
		etUserCenterChangePswNewPsw = (EditText) findViewById(ResUtil.getId(this, "et_usercenter_changepsw_newpsw"));
		etUserCenterChangePswNewPswTwo = (EditText) findViewById(ResUtil.getId(this, "et_usercenter_changepsw_newpswtwo"));
		btnUserCenterChangePswCommit = (Button) findViewById(ResUtil.getId(this, "btn_usercenter_changepsw_commit"));
		tvUserCenterChangePswGoToRetrieve = (TextView) findViewById(ResUtil.getId(this, "tv_usercenter_changepsw_gotoretrieve"));

		rlUserCenterItemRetrievePsw = (RelativeLayout) findViewById(ResUtil.getId(this, "rl_usercenteritem_retrievepsw"));
		etUserCenterRetrievePswPhoneNum = (EditText) findViewById(ResUtil.getId(this, "et_usercenter_retrievepsw_phonenum"));
		etUserCenterRetrievePswVerCode = (EditText) findViewById(ResUtil.getId(this, "et_usercenter_retrievepsw_vercode"));
		tvUserCenterRetrievePswGetCerCode = (TextView) findViewById(ResUtil.getId(this, "tv_usercenter_retrievepsw_getvercode"));
		etUserCenterRetrievePswNewPsw = (EditText) findViewById(ResUtil.getId(this, "et_usercenter_retrievepsw_newpsw"));
		btnUserCenterRetrievePswRetrieve = (Button) findViewById(ResUtil.getId(this, "btn_usercenter_retrievepsw_retrieve"));

		rlUserCenterItemBindPhone = (RelativeLayout) findViewById(ResUtil.getId(this, "rl_usercenteritem_bindphone"));
		etUserCenterBindPhonePhoneNum = (EditText) findViewById(ResUtil.getId(this, "et_usercenter_bindphone_phonenum"));
		etUserCenterBindPhoneVerCode = (EditText) findViewById(ResUtil.getId(this, "et_usercenter_bindphone_vercode"));
		btnUserCenterBindPhoneBind = (Button) findViewById(ResUtil.getId(this, "btn_usercenter_bindphone_bind"));
		tvUserCenterBindPhoneGetVerCode = (TextView) findViewById(ResUtil.getId(this, "tv_usercenter_bindphone_getvercode"));

		btnRealNameItemCommit = (Button) findViewById(ResUtil.getId(this, "btn_realnameitem_commit"));
		etRealNameItemName = (EditText) findViewById(ResUtil.getId(this, "et_realnameitem_name"));
		etRealNameItemIdCard = (EditText) findViewById(ResUtil.getId(this, "et_realnameitem_idcard"));

		ivItemToolHelp = (ImageView) findViewById(ResUtil.getId(this, "iv_item_tool_help"));
		ivItemToolSkill = (ImageView) findViewById(ResUtil.getId(this, "iv_item_tool_skill"));
		ivItemToolNews = (ImageView) findViewById(ResUtil.getId(this, "iv_item_tool_news"));
		ivItemToolForum = (ImageView) findViewById(ResUtil.getId(this, "iv_item_tool_forum"));

		btnRealNameSucSure = (Button) findViewById(ResUtil.getId(this, "btn_realnamesuc_sure"));

		etRealNamePhonePhoneNum = (EditText) findViewById(ResUtil.getId(this, "et_realname_phone_phonenum"));
		btnRealNamePhoneCommit = (Button) findViewById(ResUtil.getId(this, "btn_realname_phone_commit"));
		tvRealNamePhoneGoToIdCard = (TextView) findViewById(ResUtil.getId(this, "tv_realname_phone_gotoidcard"));

		tvRealNameItemGoToPhoneRegister = (TextView) findViewById(ResUtil.getId(this, "tv_realnameitem_gotophoneregister"));

		lvToolHelpQuestion = (ListView) findViewById(ResUtil.getId(this, "lv_tool_help_question"));
		etToolHelpSearch = (EditText) findViewById(ResUtil.getId(this, "et_tool_help_search"));
		tvToolHelpSearch = (TextView) findViewById(ResUtil.getId(this, "tv_tool_help_search"));
		detToolHelpQuestion = (DropEditText) findViewById(ResUtil.getId(this, "det_tool_help_question"));
		tvToolHelpQuestionCommit = (TextView) findViewById(ResUtil.getId(this, "tv_tool_help_questioncommit"));
		etToolHelpDescribe = (EditText) findViewById(ResUtil.getId(this, "et_tool_help_describe"));
		llToolHelpShowMore = (LinearLayout) findViewById(ResUtil.getId(this, "ll_tool_help_showmore"));

		tvItemUserCenterVerSion = (TextView) findViewById(ResUtil.getId(this, "tv_item_usercenter_version"));
		rlUserCenterExit = (RelativeLayout) findViewById(ResUtil.getId(this, "rl_usercenter_exit"));

		wvUserCenterParensShow = (WebView) findViewById(ResUtil.getId(this, "wv_usercenter_parens_show"));

		// Every view in this array gets this activity as its click listener. A new clickable view
		// must be added here and given a branch in onClick.
		View[] clickViews = { ivUsercenter, llUserCenterGift, llUserCenterTool, llUserCenterRealName,
				llUserCenterParens, llUserCenterOtherArea, rlUserCenterItemChangePsw,
				rlUserCenterItemRetrievePsw, rlUserCenterItemBindPhone, rlUserCenterExit,
				ivUserCenterChangePswBack, ivUserCenterRetrievePswBack, ivUserCenterBindPhoneBack,
				ivUserCenterBindPhoneedBack, ivRealNameSucBack, ivToolHelpBack,
				ivUserCenterChangePswVisiableFirst, ivUserCenterChangePswVisiable,
				ivUserCenterChangePswVisiableTwo, ivUserCenterRetrievePswVisiable,
				btnUserCenterChangePswCommit, tvUserCenterChangePswGoToRetrieve,
				tvUserCenterRetrievePswGetCerCode, btnUserCenterRetrievePswRetrieve,
				tvUserCenterBindPhoneGetVerCode, btnUserCenterBindPhoneBind, btnRealNameItemCommit,
				tvRealNameItemGoToPhoneRegister, btnRealNamePhoneCommit, tvRealNamePhoneGoToIdCard,
				btnRealNameSucSure, ivItemToolHelp, ivItemToolSkill, ivItemToolNews, ivItemToolForum,
				tvToolHelpSearch, tvToolHelpQuestionCommit };
		for (View view : clickViews) {
			view.setOnClickListener(this);
		}

		mySdk = TpMgr.whatSDK;
		SdkMgrBean config = TpMgr.getConfig();
		// Without a config the menu flags keep their defaults and the version line keeps its
		// layout text. With one, only the value "1" turns a menu on; anything else, null included,
		// hides it.
		if (config != null) {
			openGift = "1".equals(config.getIsOpenLeftMenu1());
			openTool = "1".equals(config.getIsOpenLeftMenu2());
			openRealName = "1".equals(config.getIsOpenLeftMenu3());
			openParents = "1".equals(config.getIsOpenLeftMenu4());
			tvItemUserCenterVerSion.setText("版本号：" + config.getSdkVersion());
		}
		llUserCenterGift.setVisibility(openGift ? View.VISIBLE : View.GONE);
		llUserCenterTool.setVisibility(openTool ? View.VISIBLE : View.GONE);
		llUserCenterRealName.setVisibility(openRealName ? View.VISIBLE : View.GONE);
		llUserCenterParens.setVisibility(openParents ? View.VISIBLE : View.GONE);
		rlUserCenterItemChangePsw.setVisibility(openChangePwd ? View.VISIBLE : View.GONE);
		rlUserCenterItemRetrievePsw.setVisibility(openRetrievePwd ? View.VISIBLE : View.GONE);
		rlUserCenterItemBindPhone.setVisibility(openBindPhone ? View.VISIBLE : View.GONE);

		// The same name fills the header and the pay record section.
		String userName = getUserName();
		tvUserCenterUserName.setText("用户名：" + userName);
		tvUserCenterPaycordUserName.setText(userName);
		// Assumes a login has happened; the stored login info drives the phone, gift code and
		// real-name texts.
		SignInRes info = TpMgr.getInstance().getLoginInfo();
		// A bound phone is shown masked in every place that lists it.
		if (StringUtils.isNotEmpty(info.getPhoneNumber())) {
			showBindPhone(info.getPhoneNumber());
		}
		((TextView) findViewById(ResUtil.getId(this, "tv_item_gift_code"))).setText(info.getGiftCoupon());
		// Filling the success page's number here later makes the real-name menu open the success
		// section instead of the form.
		if (StringUtils.isNotEmpty(info.getRealIdentityId())) {
			tvRealNameSucNumber().setText(cutStringIdNumber(info.getRealIdentityId()));
		}

		// JavaScript is on for the parents page. The client keeps link taps inside the view, and
		// downloads go to UserCenterDownloadListener.
		wvUserCenterParensShow.getSettings().setJavaScriptEnabled(true);
		wvUserCenterParensShow.setWebViewClient(new UserCenterWebViewClient(this));
		wvUserCenterParensShow.setDownloadListener(new UserCenterDownloadListener(this));

		// A chosen dropdown kind comes back in onItemClick. The question list shows the questions
		// list, which stays empty until userHandler fills it.
		detToolHelpQuestion.setOnItemClickListener(this);
		questionAdapter = new QuestionAdapter(this, questions);
		lvToolHelpQuestion.setAdapter(questionAdapter);

		// Starts on the account section with its menu icon marked.
		showMenu(0, ivUsercenter, "tp_usercenter_logo_red", "tp_usercenter_logo_gray");
		showPage(flUserCenter);
	}

	/**
	 * Shows one section and hides the one shown before.
	 */
	private void showPage(FrameLayout page) {
		// Null only before the first call, when nothing is hidden.
		if (lastShowPage != null) {
			lastShowPage.setVisibility(View.GONE);
		}
		page.setVisibility(View.VISIBLE);
		lastShowPage = page;
	}

	/**
	 * Marks a left menu entry as chosen and gives the one chosen before its plain icon back.
	 */
	private void showMenu(int who, ImageView iv, String selectImg, String img) {
		if (lastShowImg != null) {
			// Restores the plain drawable saved by the previous call.
			lastShowImg.setBackgroundResource(lastShowImgId);
		}
		iv.setBackgroundResource(ResUtil.getDrawableId(this, selectImg));
		lastShowImg = iv;
		// Saved now so the next call can give this icon its plain look back.
		lastShowImgId = ResUtil.getDrawableId(this, img);
		whoShowing = who;
	}

	/**
	 * Writes the masked phone into the bind entry, the bound-phone section and the pay record
	 * section.
	 */
	private void showBindPhone(String phone) {
		tvUserCenterBindPhoned.setText(cutStringPhoneNumber(phone));
		tvUserCenterBindPhoneedPhoneNum.setText("已绑定手机：" + cutStringPhoneNumber(phone));
		tvUserCenterPaycordPhoneNum.setText(cutStringPhoneNumber(phone));
	}

	/**
	 * Looked up on each call. Its text also serves as the marker that the real-name check is done.
	 */
	private TextView tvRealNameSucNumber() {
		return (TextView) findViewById(ResUtil.getId(this, "tv_realnamesuc_number"));
	}

	// 当前账号: 登录着的那一个 (QQ/微信账号不在历史里)
	private String getUserName() {
		return TpMgr.getInstance().getLoginUserName();
	}

	/**
	 * Token of the current login. The account calls in onClick send it; the find-password call
	 * does not.
	 */
	private String getToken() {
		return TpMgr.getInstance().getLoginInfo().getToken();
	}

	/**
	 * Trimmed field text. Password fields are read without it, so their spaces stay part of the
	 * password.
	 */
	private static String text(EditText et) {
		return et.getText().toString().trim();
	}

	/**
	 * Replies handed in here must carry an Object[] in msg.obj.
	 */
	public Handler userHandler = new Handler() {

		/**
		 * TpMgr passes the answers of the centre's calls on with their payloads; this shows them.
		 */
		@Override
		public void handleMessage(Message msg) {
			// The first item is the reply. Later items depend on msg.what: objs[1] is the bound
			// phone or the question JSON, and objs[2] is the real name.
			Object[] objs = (Object[]) msg.obj;
			JsonBase res = (JsonBase) objs[0];
			// Any reply without errcode "0" stops here with the server's message, or a network tip
			// when it is null. The cases below therefore handle success only.
			if (res == null || !"0".equals(res.getErrcode())) {
				TpMgr.getInstance().showTip(res == null ? "网络异常" : res.getMessage());
				return;
			}
			switch (msg.what) {
			case TpMsgConst.MSG_BIND_PHONE_BACK:
				// The bound phone is saved into the login info and the bind-phone prompt flag on
				// TpMgr is cleared before the bound section is shown.
				String phone = (String) objs[1];
				TpMgr.getInstance().getLoginInfo().setPhoneNumber(phone);
				TpMgr.getInstance().isNeedBindPhone = false;
				showBindPhone(phone);
				showPage(flUserCenterBindPhoneed);
				TpMgr.getInstance().showTip("手机号绑定成功");
				break;
			case TpMsgConst.MSG_CHANGE_PWD_BACK:
			case TpMsgConst.MSG_FIND_PWD_BACK:
				// 找回的是这个手机号的密码: 它在历史里就记下新密码 (同 RetrievePwdPage)
				String account = text(etUserCenterRetrievePswPhoneNum);
				if (msg.what == TpMsgConst.MSG_FIND_PWD_BACK && TpMgr.getInstance().inHistory(account)) {
					TpMgr.getInstance().saveHistory(account, etUserCenterRetrievePswNewPsw.getText().toString());
				}
				// Both password forms are cleared whichever request finished, then the account
				// section returns.
				etUserCenterChangePswOldPsw.setText("");
				etUserCenterChangePswNewPsw.setText("");
				etUserCenterChangePswNewPswTwo.setText("");
				etUserCenterRetrievePswNewPsw.setText("");
				showPage(flUserCenter);
				TpMgr.getInstance().showTip(msg.what == TpMsgConst.MSG_CHANGE_PWD_BACK ? "密码修改成功" : "密码重置成功");
				break;
			case TpMsgConst.MSG_REALNAME_ID_BACK:
				// The ID number is read from the form at reply time, while the name comes from
				// objs[2]. The masked number then marks real-name as done for the menu.
				String idCard = text(etRealNameItemIdCard);
				TpMgr.getInstance().getLoginInfo().setRealName((String) objs[2]);
				TpMgr.getInstance().getLoginInfo().setRealIdentityId(idCard);
				tvRealNameSucNumber().setText(cutStringIdNumber(idCard));
				showPage(flRealNameRealNameSuc);
				break;
			case TpMsgConst.MSG_REALNAME_PHONE_BACK:
				// The phone counts both as the bound phone and as the real-name proof, so it
				// updates the bind texts too.
				String realPhone = text(etRealNamePhonePhoneNum);
				TpMgr.getInstance().getLoginInfo().setPhoneNumber(realPhone);
				showBindPhone(realPhone);
				tvRealNameSucNumber().setText(cutStringPhoneNumber(realPhone));
				showPage(flRealNameRealNameSuc);
				break;
			case TpMsgConst.MSG_QUESTION_LIST:
				// objs[1] is JSON text holding two string arrays, "kinds" and "questions".
				JSONObject answer = JSON.parseObject((String) objs[1]);
				questionKinds.clear();
				questionKinds.addAll(answer.getJSONArray("kinds").toJavaList(String.class));
				// A new adapter over questionKinds is set each time. onItemClick relies on its
				// items matching that list in order.
				detToolHelpQuestion.setAdapter(new ArrayAdapter<String>(UserCenterActivity.this,
						ResUtil.getLayoutId(UserCenterActivity.this, "tp_questionclassifly_item"),
						ResUtil.getId(UserCenterActivity.this, "tv_questionclassifly_item"), questionKinds));
				// Refilled in place rather than replaced, because QuestionAdapter keeps a
				// reference to this list.
				questions.clear();
				questions.addAll(answer.getJSONArray("questions").toJavaList(String.class));
				questionAdapter.notifyDataSetChanged();
				break;
			case TpMsgConst.MSG_QUESTION_SUBMIT:
				// The form is cleared only after the server has accepted the question.
				detToolHelpQuestion.setText("");
				etToolHelpDescribe.setText("");
				TpMgr.getInstance().showTip(res.getMessage());
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Dispatches on the clicked view by identity. Each branch either switches sections or
	 * validates input and starts one AsyncTaskProxy call.
	 */
	public void onClick(View v) {
		if (v == ivUsercenter) {
			showMenu(0, ivUsercenter, "tp_usercenter_logo_red", "tp_usercenter_logo_gray");
			showPage(flUserCenter);
		} else if (v == llUserCenterGift) {
			showMenu(1, ivUserCenterGift, "tp_gift2", "tp_gift");
			showPage(flUserCenterGift);
		} else if (v == llUserCenterTool) {
			showMenu(2, ivUserCenterTool, "tp_tool2", "tp_tool");
			showPage(flUserCenterTool);
		} else if (v == llUserCenterRealName) {
			// Opens the success section when the masked number is set, otherwise the form.
			showMenu(3, ivUserCenterRealName, "tp_real_name2", "tp_real_name");
			showPage(StringUtils.isEmpty(tvRealNameSucNumber().getText().toString())
					? flUserCenterRealName : flRealNameRealNameSuc);
		} else if (v == llUserCenterParens) {
			showMenu(4, ivUserCenterParens, "tp_parents2", "tp_parents");
			showPage(flUserCenterParens);
			// Loads the configured URL each time the menu is chosen. Without a URL, the view keeps
			// whatever it showed before.
			SdkMgrBean config = TpMgr.getConfig();
			if (config != null && StringUtils.isNotEmpty(config.getSdkParentsUrl())) {
				wvUserCenterParensShow.loadUrl(config.getSdkParentsUrl());
			}
		} else if (v == llUserCenterOtherArea) {
			// A tap on the area outside the panel leaves the same way the back key does.
			outAndAnim();
		} else if (v == rlUserCenterItemChangePsw) {
			showPage(flUserCenterChangePsw);
		} else if (v == rlUserCenterItemRetrievePsw || v == tvUserCenterChangePswGoToRetrieve) {
			showPage(flUserCenterRetrievePsw);
		} else if (v == rlUserCenterItemBindPhone) {
			// Chooses by the phone in the login info, which the bind and real-name replies update.
			showPage(StringUtils.isEmpty(TpMgr.getInstance().getLoginInfo().getPhoneNumber())
					? flUserCenterBindPhone : flUserCenterBindPhoneed);
		} else if (v == ivUserCenterChangePswBack || v == ivUserCenterRetrievePswBack
				|| v == ivUserCenterBindPhoneBack || v == ivUserCenterBindPhoneedBack
				|| v == ivRealNameSucBack || v == btnRealNameSucSure) {
			// All back icons and the success button return to the account section and restore its
			// menu mark.
			showMenu(0, ivUsercenter, "tp_usercenter_logo_red", "tp_usercenter_logo_gray");
			showPage(flUserCenter);
		} else if (v == ivUserCenterChangePswVisiableFirst) {
			// Each eye icon keeps its own flag, so the three fields mask independently.
			changePwsIsHide0 = setVisiable(changePwsIsHide0, ivUserCenterChangePswVisiableFirst, etUserCenterChangePswOldPsw);
		} else if (v == ivUserCenterChangePswVisiable) {
			changePwsIsHide1 = setVisiable(changePwsIsHide1, ivUserCenterChangePswVisiable, etUserCenterChangePswNewPsw);
		} else if (v == ivUserCenterChangePswVisiableTwo) {
			changePwsIsHide2 = setVisiable(changePwsIsHide2, ivUserCenterChangePswVisiableTwo, etUserCenterChangePswNewPswTwo);
		} else if (v == ivUserCenterRetrievePswVisiable) {
			retrieveIsHide = setVisiable(retrieveIsHide, ivUserCenterRetrievePswVisiable, etUserCenterRetrievePswNewPsw);
		} else if (v == btnUserCenterChangePswCommit) {
			// Passwords are read untrimmed. The confirmation must match the new password exactly,
			// so a trailing space counts as a mismatch.
			String oldPwd = etUserCenterChangePswOldPsw.getText().toString();
			String newPwd = etUserCenterChangePswNewPsw.getText().toString();
			if (StringUtils.isEmpty(oldPwd) || StringUtils.isEmpty(newPwd)) {
				TpMgr.getInstance().showTip("密码不能为空");
			} else if (!newPwd.equals(etUserCenterChangePswNewPswTwo.getText().toString())) {
				TpMgr.getInstance().showTip("两次输入的新密码不一致");
			} else {
				AsyncTaskProxy.changePwdAsyncTask(getToken(), oldPwd, newPwd, mHandler, this);
			}
		} else if (v == tvUserCenterRetrievePswGetCerCode || v == tvUserCenterBindPhoneGetVerCode) {
			// One branch serves both code buttons. The retrieve button asks with RetrievePwdPage's
			// code type and the bind button with BindPhonePage's.
			boolean retrieve = v == tvUserCenterRetrievePswGetCerCode;
			String phone = text(retrieve ? etUserCenterRetrievePswPhoneNum : etUserCenterBindPhonePhoneNum);
			if (StringUtils.isEmpty(phone)) {
				TpMgr.getInstance().showTip("请输入手机号");
				return;
			}
			AsyncTaskProxy.getIdentifyingCodeAsyncTask(phone,
					retrieve ? RetrievePwdPage.CODE_TYPE : BindPhonePage.CODE_TYPE, mHandler,
					String.valueOf(mySdk));
			// The countdown runs on whichever button was tapped, started right after the request
			// whatever its outcome.
			RegisterPage.startCountDown((TextView) v);
		} else if (v == btnUserCenterRetrievePswRetrieve) {
			String phone = text(etUserCenterRetrievePswPhoneNum);
			String verCode = text(etUserCenterRetrievePswVerCode);
			String pwd = etUserCenterRetrievePswNewPsw.getText().toString();
			if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(verCode) || StringUtils.isEmpty(pwd)) {
				TpMgr.getInstance().showTip("请填写完整的信息");
				return;
			}
			// Sends the tag "usercenter" and this activity, where RetrievePwdPage sends "retrieve"
			// and null.
			AsyncTaskProxy.findPwdAsyncTask(phone, pwd, RetrievePwdPage.CODE_TYPE, verCode,
					"usercenter", mHandler, this);
		} else if (v == btnUserCenterBindPhoneBind) {
			String phone = text(etUserCenterBindPhonePhoneNum);
			String verCode = text(etUserCenterBindPhoneVerCode);
			if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(verCode)) {
				TpMgr.getInstance().showTip("请输入手机号和验证码");
				return;
			}
			// The phone, code type, verification code and login token go out, with userHandler
			// passed along for the reply.
			AsyncTaskProxy.bindPhoneAsyncTask(phone, BindPhonePage.CODE_TYPE, getToken(), verCode,
					mHandler, userHandler);
		} else if (v == btnRealNameItemCommit) {
			String name = text(etRealNameItemName);
			String idCard = text(etRealNameItemIdCard);
			// Rejects a blank name or an ID number under fifteen characters. Fifteen or more also
			// keeps cutStringIdNumber within range when the reply arrives.
			if (StringUtils.isEmpty(name) || idCard.length() < 15) {
				TpMgr.getInstance().showTip("请输入真实姓名和身份证号");
				return;
			}
			// 身份证号作 type, 姓名作 ext
			AsyncTaskProxy.realNameIdAsyncTask(getToken(), getUserName(), idCard, name, mHandler,
					userHandler);
		} else if (v == tvRealNameItemGoToPhoneRegister) {
			showPage(flUserCenterRealNamePhone);
		} else if (v == tvRealNamePhoneGoToIdCard) {
			showPage(flUserCenterRealName);
		} else if (v == btnRealNamePhoneCommit) {
			String phone = text(etRealNamePhonePhoneNum);
			// Requires exactly eleven characters after trimming; the characters themselves are not
			// checked.
			if (phone.length() != 11) {
				TpMgr.getInstance().showTip("请输入11位手机号");
				return;
			}
			AsyncTaskProxy.realNamePhoneAsyncTask(getToken(), getUserName(), phone, mHandler,
					userHandler);
		} else if (v == ivItemToolHelp) {
			showPage(flItemToolHelp);
			// Opening the help page requests the list with an empty keyword. The search button
			// below sends the typed keyword instead.
			AsyncTaskProxy.questionListAsyncTask("", userHandler);
		} else if (v == ivItemToolSkill || v == ivItemToolNews || v == ivItemToolForum) {
			TpMgr.getInstance().showTip("敬请期待");
		} else if (v == ivToolHelpBack) {
			showPage(flUserCenterTool);
		} else if (v == tvToolHelpSearch) {
			AsyncTaskProxy.questionListAsyncTask(text(etToolHelpSearch), userHandler);
		} else if (v == tvToolHelpQuestionCommit) {
			// Both the kind in the dropdown field and the description must be non-empty before the
			// question is sent with the login token.
			String kind = text(detToolHelpQuestion);
			String describe = text(etToolHelpDescribe);
			if (StringUtils.isEmpty(kind) || StringUtils.isEmpty(describe)) {
				TpMgr.getInstance().showTip("请选择问题类型并描述您的问题");
				return;
			}
			AsyncTaskProxy.questionSubmitAsyncTask(getToken(), kind, describe, userHandler);
		} else if (v == rlUserCenterExit) {
			// 切换账号: 登出后回到登录页
			outAndAnim();
			// If the keyboard is up, outAndAnim only hides it, so the activity stays open while
			// the logout runs. On success the login page is shown; otherwise the callback's
			// message appears as a tip.
			TpMgr.getInstance().logout(new ITpCallback() {
				@Override
				public void onCallback(int retCode, Object data, String msg) {
					if (retCode == TpConst.LogoutRetType.LOGOUT_SUC) {
						LoginPage.getInstance().show();
					} else {
						TpMgr.getInstance().showTip(msg);
					}
				}
			});
		}
	}

	/**
	 * A press while the keyboard is open only hides the keyboard. Otherwise it finishes the
	 * activity, plays the exit animation with no enter animation, and resets TpMgr's float-click,
	 * buffered window and time-page flags.
	 */
	private void outAndAnim() {
		if (isSoftShowing()) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} else {
			TpMgr.getInstance().isClickFloat = false;
			this.finish();
			// overridePendingTransition applies to the transition that finish just started, so it
			// must come right after it.
			this.overridePendingTransition(0,
					ResUtil.getAnimId(this, "tp_usercenter_out"));
			TpMgr.getInstance().BufferWindow = null;
			TpMgr.getInstance().isTimePageShow = false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event of a press is consumed, so holding the key does not repeat
		// outAndAnim. Repeats and other keys return false as not handled.
		boolean isKey = false;

		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {

			isKey = true;

			outAndAnim();
		}

		return isKey;
	}

	/**
	 * Reports a gap of more than 15% of the decor view height below the visible frame as the
	 * keyboard; a smaller one is a navigation bar. For example, a height of 1920 with a bottom of
	 * 1200 counts as showing, and 1920 with 1776 (a 144 px bar) does not.
	 */
	private boolean isSoftShowing() {
		// 获取当前屏幕的高度
		int screenHeight = this.getWindow().getDecorView().getHeight();
		// 获取屏幕的可见区域 高度
		Rect rect = new Rect();
		this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

		return screenHeight - rect.bottom > screenHeight * 0.15;
	}

	/**
	 * Flips one password field. Given true (masked), it shows the text, sets the tp_visible icon
	 * and returns false; given false, it masks again with tp_invisible and returns true. Callers
	 * store the result as the field's new flag.
	 */
	public boolean setVisiable(boolean Visiable, ImageView iv, EditText et) {
		boolean is = true;
		if (Visiable) {
			et.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
			iv.setBackgroundResource(ResUtil.getDrawableId(
					TpMgr.getInstance().getCtx(), "tp_visible"));
			is = false;
		} else {
			et.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
			iv.setBackgroundResource(ResUtil.getDrawableId(
					TpMgr.getInstance().getCtx(), "tp_invisible"));
			is = true;
		}
		return is;

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long arg3) {
		// position indexes questionKinds, so the dropdown list must hold the same items in the same
		// order.
		detToolHelpQuestion.setText(questionKinds.get(position));
		// Closes the dropdown popup once a kind is chosen.
		detToolHelpQuestion.mPopupWindow.dismiss();
	}
}
