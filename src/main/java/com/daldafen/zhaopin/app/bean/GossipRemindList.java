package com.daldafen.zhaopin.app.bean;

import java.util.List;

/**
 * Holds one page of gossip items plus the server-reported total. list may be null if it is absent
 * from the parsed JSON.
 */
public class GossipRemindList {
	private List<GossipInfo> list;
	private int total;
	public List<GossipInfo> getList() {
		return list;
	}
	public int getTotal() {
		return total;
	}
	public void setList(List<GossipInfo> list) {
		this.list = list;
	}
	public void setTotal(int total) {
		this.total = total;
	}
}
