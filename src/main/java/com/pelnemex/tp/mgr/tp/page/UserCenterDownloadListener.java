package com.pelnemex.tp.mgr.tp.page;

import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;

class UserCenterDownloadListener implements DownloadListener {
	final UserCenterActivity activity;

	UserCenterDownloadListener(UserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// The file name comes from the Content-Disposition header or the URL's last path segment
		// without its query, so ".../a/b.apk?x=1" gives "b.apk".
		final String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
		Log.e("url", filename);
		Toast.makeText(TpMgr.getInstance().getCtx(), "开始下载...",
				Toast.LENGTH_SHORT).show();
		AsyncTaskProxy.FileDownloadAsyncTask(filename, url, activity.mHandler);
	}
}
