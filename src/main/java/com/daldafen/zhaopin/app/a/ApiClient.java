/*
 * Posts a RequestInfo as UTF-8 JSON to the gossip reminder endpoint and turns the reply into a
 * Result. Non-200 statuses and I/O errors both become AppException with a localized message. The
 * shared single-thread executor runs the tasks submitted to it one at a time, in submission order.
 */
package com.daldafen.zhaopin.app.a;

import com.daldafen.zhaopin.R;
import com.daldafen.zhaopin.app.AppContext;
import com.daldafen.zhaopin.app.AppException;
import com.daldafen.zhaopin.app.bean.RequestInfo;
import com.daldafen.zhaopin.app.bean.Result;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 服务器接口
 */
public class ApiClient {
	// 界面的网络请求都在这里执行
	public static final ExecutorService executor = Executors.newSingleThreadExecutor();

	/**
	 * 获取八卦提醒列表，地址是 api_url 设置加上 gossip/remind
	 */
	public static Result getGossipRemindList(AppContext context, RequestInfo reqinfo) throws AppException {
		try {
			// The path is appended with no separator, so api_url has to end with a slash.
			HttpURLConnection conn = (HttpURLConnection) new URL(context.getString(R.string.api_url) + "gossip/remind").openConnection();
			// With output enabled, HttpURLConnection sends a POST carrying the body written below.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			// The body stream is closed before the response code is read.
			try (OutputStream out = conn.getOutputStream()) {
				out.write(new Gson().toJson(reqinfo).getBytes("UTF-8"));
			}
			int code = conn.getResponseCode();
			// Errors the server reports inside a 200 reply come back as a Result with a nonzero
			// errcode, not as this exception.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new AppException(context.getString(R.string.server_error, code));
			}
			// The whole body is read and decoded as UTF-8 before Gson maps errcode, errmsg and
			// data.
			return new Gson().fromJson(new String(conn.getInputStream().readAllBytes(), "UTF-8"), Result.class);
		} catch (IOException e) {
			// Refused connections and read failures all map to the same network message.
			throw new AppException(context.getString(R.string.network_error));
		}
	}
}
