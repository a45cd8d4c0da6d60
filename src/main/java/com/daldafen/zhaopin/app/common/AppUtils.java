/*
 * Helpers that check whether a network is connected and show a short toast from a string resource.
 */
package com.daldafen.zhaopin.app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.daldafen.zhaopin.app.AppContext;

/**
 * 网络状态和提示
 */
public class AppUtils {
	// 是否连上了网络
	public static boolean isNetworkConnected(AppContext context) {
		// getActiveNetworkInfo returns null when no network is active, and that case counts as not
		// connected.
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
	// 短提示一条字符串资源
	public static void toast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
}
