package com.pelnemex.tp.mgr.tp.page;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.entry.UserPayInfo;
import com.pelnemex.tp.floatwin.FloatCircleManager;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;

public class VirCardPage extends TpBase implements TpMsgConst {

	private static VirCardPage mInstance;

	private EditText etVirCardAccount;
	private Button btnVirCardCommit;
	private ImageView ivVirCardPayClose;
	private View virCardPage;

	private String accountId;
	private UserPayInfo payInfo;
	private int isOnline;
	
	public native void show(String accountId, UserPayInfo payInfo, int isOnline);

	private VirCardPage() {

	}

	/**
	 * Lazily created and not synchronized; one instance is shared across every show call.
	 */
	public static VirCardPage getInstance() { 
		if (mInstance == null) {
			mInstance = new VirCardPage();
		}
		return mInstance;
	}

	@Override
	public void setData() {

	}

	@Override
	public void show() {

	}
	
	public View.OnClickListener btnCommit = new View.OnClickListener() {
		
		@Override
		public native void onClick(View v) ;
	};

	/**
	 * Closing restores full background opacity. The float circle is rebuilt and shown only when
	 * logged in, and initFloatCircle must run before showFloatIcon.
	 */
	public View.OnClickListener ivClose = new View.OnClickListener() {

		@Override
		public  void onClick(View v) {
			VirCardPage.this.dismiss();
			backgroundAlpha(1.0f);

			if (TpMgr.getInstance().isLogin) {
				FloatCircleManager.getInstance().initFloatCircle(
						TpMgr.getInstance().getCtx());
				FloatCircleManager.getInstance().showFloatIcon();
			}

		}
	};

}
