/*
 * Carries a user-facing message that ApiClient builds from string resources.
 */
package com.daldafen.zhaopin.app;

/**
 * 请求服务器失败时抛出，message 是给用户看的提示
 */
public class AppException extends Exception {
	public AppException(String message) {
		super(message);
	}
}
