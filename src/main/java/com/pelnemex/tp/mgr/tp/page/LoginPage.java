package com.pelnemex.tp.mgr.tp.page;

import android.content.Intent;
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
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.utils.CommonViewHolder;
import com.pelnemex.tp.utils.ResUtil;
import com.pelnemex.tp.view.DropEditText;

import java.util.ArrayList;
import java.util.List;

public class LoginPage extends TpBase implements android.view.View.OnClickListener, TpMsgConst {
    private static LoginPage mInstance;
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
    List<HistoryBean> beans = new ArrayList<>();
    List<HistoryBean> BufferBeans = new ArrayList<>();
    private View loginView;

    @Override
    public void setData() {

    }

    @Override
    public native void show();

    public void toqqlogin()
    {
        Intent intent = new Intent(TpMgr.getInstance().getCtx() ,QQLoginActivity.class);
        TpMgr.getInstance().getCtx().startActivity(intent);

    }

    public native void towxlogin();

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
        mInstance=null;
    }

    public native void onClick(View v);


    BaseAdapter adapter = new BaseAdapter() {

        @Override
        public int getCount() {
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
            dropEditText.setText(BufferBeans.get(position).getUsername());
            etLoginPwd.setText(BufferBeans.get(position).getPwd());
            dropEditText.mPopupWindow.dismiss();

        }
    };

}
