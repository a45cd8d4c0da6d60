package com.daldafen.zhaopin.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one page of gossip items plus the server-reported total. list stays empty if it is absent
 * from the parsed JSON.
 */
public class GossipRemindList {
	private List<GossipInfo> list = new ArrayList<GossipInfo>();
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
