package com.pelnemex.tp.mgr.tp.page;

import android.util.Log;
import android.webkit.DownloadListener;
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
		// The file name is the last path segment of the URL, so ".../a/b.apk" gives "b.apk". split
		// drops trailing empty strings, so ".../a/" gives "a", and a query string stays attached,
		// so "b.apk?x=1" is kept whole.
		String[] fileName = url.split("/");
		final String filename = fileName[fileName.length - 1];
		Log.e("url", filename);
		Toast.makeText(TpMgr.getInstance().getCtx(), "开始下载...",
				Toast.LENGTH_SHORT).show();
		AsyncTaskProxy.FileDownloadAsyncTask(filename, url, activity.mHandler);
	}
}
