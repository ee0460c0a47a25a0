/*
 * Blocking form POSTs for the help-center question list and for question submission, each
 * returning the raw response body. Both catch every exception and return "", so a caller cannot
 * tell a network failure from an empty reply. On the main thread Android's network check throws,
 * which lands in the catch and also yields "". Call them from a background task.
 */
package com.pelnemex.tp.mgr.helper;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.utils.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class QuestionHelper {

	/**
	 * 用户中心帮助: the question kinds and the questions that contain key (all when key is "").
	 * Returns the raw response, or "" on exception.
	 */
	public static String getQuestions(String key) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("key", key);
		// Stays "" if URLPost throws, including on a non-200 status.
		String code = "";
		try {
			code = HttpHelper.URLPost(TpInnerConst.QUESTION_URL, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * Sends the user's question of the given kind. Returns the raw response, or "" on exception.
	 */
	public static String submitQuestion(String token, String kind, String content) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", token);
		params.put("kind", kind);
		params.put("content", content);
		// Stays "" on any exception, so check for an empty result before parsing it.
		String code = "";
		try {
			code = HttpHelper.URLPost(TpInnerConst.QUESTION_SUBMIT_URL, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}
}
