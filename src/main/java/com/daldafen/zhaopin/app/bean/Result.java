/*
 * Maps a reply. Callers check OK(), then take data as JSON text or toast errmsg.
 */
package com.daldafen.zhaopin.app.bean;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.JsonElement;

/**
 * 服务器的一次应答：{"errcode":N,"errmsg":"...","data":{...}}
 */
public class Result {
	private int errcode;
	private String errmsg;
	private JsonElement data;
	public boolean OK() {
		return errcode == 0;
	}
	public int getErrorCode() {
		return errcode;
	}
	public String getJsonStr() {
		// A reply without data, such as an error reply, gives null.
		return data == null ? null : data.toString();
	}
	public void handleErrcode(Activity activity) {
		Toast.makeText(activity, errmsg, Toast.LENGTH_SHORT).show();
	}
}
