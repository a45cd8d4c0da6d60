package com.daldafen.zhaopin.app.common;

import com.google.gson.Gson;

/**
 * JSON 转成 bean
 */
public class r {
	private static final Gson gson = new Gson();
	public static <T> T a(String json, Class<T> cls) {
		return gson.fromJson(json, cls);
	}
}
