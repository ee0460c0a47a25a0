/*
 * Starts a download of path into fileName through HttpHelper, which reports to handler; exceptions
 * are printed and swallowed.
 */
package com.pelnemex.tp.mgr.helper;

import android.os.Handler;

import com.pelnemex.tp.utils.HttpHelper;

public class FileDownloadHelper {
	public static void FileDownload(String path, String fileName, Handler handler) {
		try {
			HttpHelper.downloadFileRequest(path, fileName,30,handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
