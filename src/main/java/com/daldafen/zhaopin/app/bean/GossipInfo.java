/*
 * Serializable holder for one gossip post. Its snake_case fields line up with the JSON keys that
 * Gson fills when it parses a GossipRemindList page in GossipRemindListActivity. Each field has a
 * plain getter and setter with no checks, so null or malformed values pass through. Counts,
 * coordinates and flags keep whatever type the class declares, and callers convert them as needed.
 */
package com.daldafen.zhaopin.app.bean;

import java.io.Serializable;

public class GossipInfo implements Serializable{
	
	public static final String INTENT_KEY_SERIALIZE = "entitiy";
	public static final String INTENT_KEY_LONGTITUDE = "longtitude";
	public static final String INTENT_KEY_LATITUDE = "latitude";
	public static final String INTENT_KEY_CITYCODE = "citycode";
	
	/**
	 * Stored as an int. Gson fills it only when the JSON value is numeric.
	 */
	private int praise_status; // 点赞的状态
	private String id; // 八卦的ID
	private String user_id; // 发布该八卦的ID
	private String user_name; // 发布八卦者的姓名
	private int like_count; // 喜欢这条八卦的人数
	private String content; // 内容
	private String picture; // 图片
	/**
	 * Kept as a String, unlike TEXT_TYPE_NORMAL and TEXT_TYPE_BOLD, which are ints.
	 */
	private String style; // style为1，content 为加粗 0：为不加粗（正常）
	/**
	 * Raw text from the server. Nothing here parses or validates it.
	 */
	private String publisher_date;
	private String location; // 定位的位置的文本显示
	/**
	 * lat and lng are strings, so numeric use needs parsing by the caller. Null and empty values
	 * are not checked here.
	 */
	private String lat;
	private String lng;
	/**
	 * A String, while like_count and comment_count are ints, so callers must parse it before any
	 * arithmetic.
	 */
	private String post_count;
	private int comment_count;
	private String offsetfield;
	private String offsetid;
	
	public int getPraise_status() {
		return praise_status;
	}
	public String getId() {
		return id;
	}
	public String getUser_id() {
		return user_id;
	}
	public String getUser_name() {
		return user_name;
	}
	public int getLike_count() {
		return like_count;
	}
	public String getContent() {
		return content;
	}
	public String getPicture() {
		return picture;
	}
	public String getStyle() {
		return style;
	}
	public String getPublisher_date() {
		return publisher_date;
	}
	public String getLocation() {
		return location;
	}
	public String getLat() {
		return lat;
	}
	public String getLng() {
		return lng;
	}
	public String getPost_count() {
		return post_count;
	}
	public void setPraise_status(int praise_status) {
		this.praise_status = praise_status;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public void setLike_count(int like_count) {
		this.like_count = like_count;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
	public void setStyle(String style) {
		this.style = style;
	}
	public void setPublisher_date(String publisher_date) {
		this.publisher_date = publisher_date;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public void setPost_count(String post_count) {
		this.post_count = post_count;
	}
	/**
	 * Because style is a String, compare it with String.valueOf(TEXT_TYPE_BOLD), not with the int
	 * itself.
	 */
	public static final int TEXT_TYPE_NORMAL = 0;
	public static final int TEXT_TYPE_BOLD = 1;
	public void setComment_count(int count) {
		this.comment_count = count;
	}
	public int getComment_count() {
		return comment_count;
	}
	public String getOffsetfield() {
		return offsetfield;
	}
	public String getOffsetid() {
		return offsetid;
	}
	public void setOffsetfield(String offsetfield) {
		this.offsetfield = offsetfield;
	}
	public void setOffsetid(String offsetid) {
		this.offsetid = offsetid;
	}

	
}
