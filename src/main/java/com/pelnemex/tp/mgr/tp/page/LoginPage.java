/*
 * The account login page. show() builds the view and shows the QQ, WeChat and visitor entries only
 * when their config flags are "1". It fills the username drop-down from TpMgr's history,
 * prefilling the first entry's name and password, and masks the password. Clicks are dispatched by
 * resource id: log in with the typed account, sign in as a visitor by device MAC, switch to
 * register or retrieve-password, or toggle password visibility. QQ opens QQLoginActivity and
 * WeChat sends a SendAuth request through TpMgr's api; results come back through the shared
 * handler.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.json.HistoryBean;
import com.pelnemex.tp.json.SdkMgrBean;
import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.utils.CommonViewHolder;
import com.pelnemex.tp.utils.ResUtil;
import com.pelnemex.tp.view.DropEditText;
import com.jalrimex.slot.common.utils.ActivityUtil;
import com.jalrimex.slot.common.utils.GetMacUtil;
import com.jalrimex.slot.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginPage extends TpBase implements android.view.View.OnClickListener, TpMsgConst {
    private static LoginPage mInstance;
    /**
     * Holds the value setVisiable returned last. Passing it back on the next click flips password
     * visibility.
     */
    private boolean isHide = true;
    private EditText etLoginPwd;
    private Button btLoginTurnToRegist;
    public LinearLayout llLoginVisitorlogin;
    public Button btLoginLoginNow;
    private LinearLayout llWeChatLogin;
    private LinearLayout llQQLogin;
    // 游戏帐号登录|游客登录的图标线
    private LinearLayout llLoginLine;
    private TextView tvLoginRetrievePwd;
    private TextView tvLoginPageTitle;
    private ImageView ivloginInVisible;
    private ImageView ivloginVisible;
    private SendAuth.Req req;
    public static LoginPage getInstance() {
        if (mInstance == null) {
            mInstance = new LoginPage();
        }
        return mInstance;
    }

    private DropEditText dropEditText;
    /**
     * beans is the list TpMgr returned. BufferBeans is this page's own copy, which the adapter and
     * item listener read.
     */
    List<HistoryBean> beans = new ArrayList<>();
    List<HistoryBean> BufferBeans = new ArrayList<>();
    private View loginView;

    @Override
    public void setData() {

    }

    @Override
    public void show() {
        Activity ctx = TpMgr.getInstance().getCtx();
        loginView = LayoutInflater.from(ctx).inflate(ResUtil.getLayoutId(ctx, "tp_login"), null);
        dropEditText = (DropEditText) loginView.findViewById(ResUtil.getId(ctx, "dt_login_username"));
        etLoginPwd = (EditText) loginView.findViewById(ResUtil.getId(ctx, "et_login_pwd"));
        btLoginTurnToRegist = (Button) loginView.findViewById(ResUtil.getId(ctx, "bt_login_turntoregist"));
        llLoginVisitorlogin = (LinearLayout) loginView.findViewById(ResUtil.getId(ctx, "ll_login_visitorlogin"));
        btLoginLoginNow = (Button) loginView.findViewById(ResUtil.getId(ctx, "bt_login_loginnow"));
        llWeChatLogin = (LinearLayout) loginView.findViewById(ResUtil.getId(ctx, "ll_login_wechatlogin"));
        llQQLogin = (LinearLayout) loginView.findViewById(ResUtil.getId(ctx, "ll_login_qqlogin"));
        llLoginLine = (LinearLayout) loginView.findViewById(ResUtil.getId(ctx, "ll_login_line"));
        tvLoginRetrievePwd = (TextView) loginView.findViewById(ResUtil.getId(ctx, "tv_login_retrievepwd"));
        tvLoginPageTitle = (TextView) loginView.findViewById(ResUtil.getId(ctx, "tv_loginpage_title"));
        ivloginInVisible = (ImageView) loginView.findViewById(ResUtil.getId(ctx, "iv_login_invisible"));
        ivloginVisible = (ImageView) loginView.findViewById(ResUtil.getId(ctx, "iv_login_visible"));

        SdkMgrBean config = TpMgr.getConfig();
        tvLoginPageTitle.setText(config.getSdkFullName());
        // Only the exact string "1" shows an entry; any other value, null included, hides it.
        llQQLogin.setVisibility("1".equals(config.getIsOpenQQLogin()) ? View.VISIBLE : View.GONE);
        llWeChatLogin.setVisibility("1".equals(config.getIsOpenWXLogin()) ? View.VISIBLE : View.GONE);
        llLoginVisitorlogin.setVisibility("1".equals(config.getIsOpenVisitorLogin()) ? View.VISIBLE : View.GONE);
        // The divider line takes the visitor entry's visibility, so it disappears with that entry.
        llLoginLine.setVisibility(llLoginVisitorlogin.getVisibility());

        // 历史帐号
        beans = TpMgr.getInstance().getHistory();
        // Cleared and refilled in place so the adapter keeps reading the same list object across
        // shows.
        BufferBeans.clear();
        BufferBeans.addAll(beans);
        dropEditText.setAdapter(adapter);
        dropEditText.setOnItemClickListener(itemListener);
        // With no history both fields stay empty. Otherwise the first history entry is prefilled.
        if (!BufferBeans.isEmpty()) {
            dropEditText.setText(BufferBeans.get(0).getUsername());
            etLoginPwd.setText(BufferBeans.get(0).getPwd());
        }
        // Passing false masks the password and shows the "invisible" icon, and isHide becomes true
        // so the first click reveals it.
        isHide = setVisiable(false, ivloginInVisible, ivloginVisible, etLoginPwd);

        btLoginLoginNow.setOnClickListener(this);
        btLoginTurnToRegist.setOnClickListener(this);
        llLoginVisitorlogin.setOnClickListener(this);
        tvLoginRetrievePwd.setOnClickListener(this);
        ivloginInVisible.setOnClickListener(this);
        ivloginVisible.setOnClickListener(this);
        llQQLogin.setOnClickListener(qqLogin);
        llWeChatLogin.setOnClickListener(wxLogin);
        showWindow(loginView);
    }

    public void toqqlogin()
    {
        Intent intent = new Intent(TpMgr.getInstance().getCtx() ,QQLoginActivity.class);
        TpMgr.getInstance().getCtx().startActivity(intent);

    }

    public void towxlogin() {
        // A new request is built per click, with scope and state taken from TpMgr constants.
        req = new SendAuth.Req();
        req.scope = TpMgr.WEIXIN_SCOPE;
        req.state = TpMgr.WEIXIN_STATE;
        TpMgr.getInstance().api.sendReq(req);
    }

    public View.OnClickListener qqLogin=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            toqqlogin();
        }
    };
    public View.OnClickListener wxLogin=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            towxlogin();
        }
    };

    public void removeInstance() {
        // The next getInstance builds a fresh page. Views the old instance put on screen are not
        // closed here.
        mInstance=null;
    }

    public void onClick(View v) {
        Activity ctx = TpMgr.getInstance().getCtx();
        int id = v.getId();
        // Resource ids are resolved through ResUtil on every click and compared to the clicked
        // view's id.
        if (id == ResUtil.getId(ctx, "bt_login_loginnow")) {
            String userName = dropEditText.getText().toString().trim();
            // The username is trimmed but the password is used as typed, so surrounding spaces
            // stay part of it.
            String pwd = etLoginPwd.getText().toString();
            if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(pwd)) {
                TpMgr.getInstance().showTip("帐号或密码不能为空");
                return;
            }
            // The loading dialog is stored in TpMgr.popLoading, where code handling the reply can
            // reach it.
            TpMgr.getInstance().popLoading = ActivityUtil.createLoadingDialog(ctx, "登录中...");
            // Sends 0 and the tag "login"; RegisterCommonSucPage calls the same task with 3 and
            // its own tags.
            AsyncTaskProxy.loginAsyncTask(userName, pwd, 0, mHandler, "login");
        } else if (id == ResUtil.getId(ctx, "ll_login_visitorlogin")) {
            TpMgr.getInstance().popLoading = ActivityUtil.createLoadingDialog(ctx, "登录中...");
            // A visitor uses the device MAC with "0". QQLoginActivity calls the same task with the
            // QQ result and "1".
            AsyncTaskProxy.registerAutoAsyncTask(GetMacUtil.getMac(ctx), "0", mHandler);
        } else if (id == ResUtil.getId(ctx, "bt_login_turntoregist")) {
            // The login view is closed before the next page opens so the two containers never
            // overlap.
            dismiss();
            RegisterPage.getInstance().show();
        } else if (id == ResUtil.getId(ctx, "tv_login_retrievepwd")) {
            dismiss();
            RetrievePwdPage.getInstance().show();
        } else if (id == ResUtil.getId(ctx, "iv_login_invisible") || id == ResUtil.getId(ctx, "iv_login_visible")) {
            // For example, after show isHide is true, so this call reveals the password and stores
            // false; the next click masks it again.
            isHide = setVisiable(isHide, ivloginInVisible, ivloginVisible, etLoginPwd);
        }
    }


    BaseAdapter adapter = new BaseAdapter() {

        @Override
        public int getCount() {
            // A null list counts as empty. getItemId always returns 0, so positions, not ids,
            // identify rows.
            return BufferBeans == null?0:BufferBeans.size();
        }

        @Override
        public HistoryBean getItem(int position) {
            return BufferBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // CommonViewHolder reuses convertView when given one, so only the name text is set per
            // row.
            CommonViewHolder cvh = CommonViewHolder.getCVH(convertView,
                    parent.getContext(),
                    ResUtil.getLayoutId(TpMgr.getInstance().getCtx(),"tp_history_item"));

            cvh.getTv(ResUtil.getId(TpMgr.getInstance().getCtx(),"tv_history_item")).setText(BufferBeans.get(position).getUsername());

            return cvh.convertView;
        }
    };

    private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Fills both fields from the same BufferBeans entry the row showed, then closes the
            // drop-down's own popup.
            dropEditText.setText(BufferBeans.get(position).getUsername());
            etLoginPwd.setText(BufferBeans.get(position).getPwd());
            dropEditText.mPopupWindow.dismiss();

        }
    };

}
