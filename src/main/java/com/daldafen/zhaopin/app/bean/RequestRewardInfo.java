/*
 * Extends RequestInfo with reward query parameters: task types, a coordinates string with a
 * radius, a Between range, a RewardFilterCondition and a request type. All of them are plain
 * get/set with no validation or defaults.
 */
package com.daldafen.zhaopin.app.bean;

public class RequestRewardInfo extends RequestInfo{
	private String[] task_type;
	private String coordinates;
	private int coordinates_radius;
	private Between between;
	private RewardFilterCondition filters;
	private int request_type;
	public Between getBetween() {
		return between;
	}
	public String getCoordinates() {
		return coordinates;
	}
	public int getCoordinates_radius() {
		return coordinates_radius;
	}
	public RewardFilterCondition getFilters() {
		return filters;
	}
	public int getRequest_type() {
		return request_type;
	}
	/**
	 * Returns the stored array itself, so a caller that changes its elements also changes this
	 * request.
	 */
	public String[] getTask_type() {
		return task_type;
	}
	public void setBetween(Between between) {
		this.between = between;
	}
	public void setCoordinates(String coordinates) {
		this.coordinates = coordinates;
	}
	public void setCoordinates_radius(int coordinates_radius) {
		this.coordinates_radius = coordinates_radius;
	}
	public void setFilters(RewardFilterCondition filters) {
		this.filters = filters;
	}
	public void setRequest_type(int request_type) {
		this.request_type = request_type;
	}
	public void setTask_type(String[] task_type) {
		this.task_type = task_type;
	}
	
}
