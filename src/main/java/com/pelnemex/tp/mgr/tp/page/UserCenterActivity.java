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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnemex.tp.adapter.QuestionAdapter;
import com.pelnemex.tp.floatwin.FloatCircleManager;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.utils.ResUtil;
import com.pelnemex.tp.view.DropEditText;

import java.util.ArrayList;

/**
 * Full-screen user center. While it is open, the float icon is closed and its manager instance is
 * dropped; leaving through outAndAnim resets the TpMgr page flags.
 */
public class UserCenterActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	public int whoShowing = 0;
	public FrameLayout lastShowPage = null;
	public ImageView lastShowImg = null;
	public int lastShowImgId = 0;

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

	public Handler mHandler;

	private boolean retrieveIsHide = true;
	private boolean changePwsIsHide0 = true;
	private boolean changePwsIsHide1 = true;
	private boolean changePwsIsHide2 = true;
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

	ArrayList<String> mDate = new ArrayList<String>();
	ArrayList<String> testDate = new ArrayList<String>();

	private int mySdk = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(ResUtil.getLayoutId(this, "tp_usercenter"));

		mHandler = TpMgr.getInstance().getHandler();
		FloatCircleManager.getInstance().closeFloatIcon();
		FloatCircleManager.getInstance().removeInstance();

		initViews();

	}

	/**
	 * Keeps the first 6 and last 4 characters with eight asterisks between them. For example,
	 * "110101199001011234" becomes "110101********1234". Input needs at least 6 characters or
	 * substring throws.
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
	 * Keeps the first 3 and last 4 characters with "****" between them. For example, "13812345678"
	 * becomes "138****5678". Input needs at least 4 characters or substring throws.
	 */
	public String cutStringPhoneNumber(String phoneNumber) {
		String cutNumber1 = phoneNumber.substring(0, 3);
		String cutNumber2 = phoneNumber.substring(phoneNumber.length() - 4,
				phoneNumber.length());
		String resultPhoneNumber = cutNumber1.concat("****").concat(cutNumber2);
		return resultPhoneNumber;
	}

	private native void initViews();

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the activity.
	 */
	public Handler userHandler = new Handler() {

		@Override
		public native void handleMessage(Message msg) ;

	};

	public native void onClick(View v) ;

	/**
	 * If the keyboard is up, back only hides it; the activity closes on a later back press once no
	 * keyboard is detected.
	 */
	private void outAndAnim() {
		if (isSoftShowing()) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} else {
			TpMgr.getInstance().isClickFloat = false;
			this.finish();
			// Must follow finish so the exit animation applies; 0 means no enter animation for the
			// screen underneath.
			this.overridePendingTransition(0,
					ResUtil.getAnimId(this, "tp_usercenter_out"));
			TpMgr.getInstance().BufferWindow = null;
			TpMgr.getInstance().isTimePageShow = false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKey = false;

		// Only the first back event is handled, so holding the key does not repeat the exit. Other
		// keys return false without calling super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {

			isKey = true;

			outAndAnim();
		}

		return isKey;
	}

	/**
	 * Reports any gap between the decor view height and the bottom of the visible frame as the
	 * keyboard. For example, a height of 1920 with a bottom of 1200 counts as showing, and 1920
	 * with 1920 does not.
	 */
	private boolean isSoftShowing() {
		// 获取当前屏幕的高度
		int screenHeight = this.getWindow().getDecorView().getHeight();
		// 获取屏幕的可见区域 高度
		Rect rect = new Rect();
		this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

		return screenHeight - rect.bottom != 0;
	}

	/**
	 * Returns the opposite of Visiable. True shows plain text with the tp_visible icon and returns
	 * false; false masks the text with tp_invisible and returns true. The result can be stored as
	 * the next input.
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
		// position indexes mDate, so the dropdown list must hold the same items in the same order.
		detToolHelpQuestion.setText(mDate.get(position));
		detToolHelpQuestion.mPopupWindow.dismiss();
	}
}
