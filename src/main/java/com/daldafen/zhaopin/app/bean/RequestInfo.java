/*
 * Holds the paging fields that Gson turns into the request body.
 */
package com.daldafen.zhaopin.app.bean;

/**
 * 请求的公共字段，以JSON发给服务器
 */
public class RequestInfo {
	/**
	 * As a String this is sent quoted, e.g. "page":"2".
	 */
	private String page; // 第几页，从1开始
	private int count; // 每页的条数
	private int direction;
	public void setPage(String page) {
		this.page = page;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setDirection(int direction) {
		this.direction = direction;
	}
}
