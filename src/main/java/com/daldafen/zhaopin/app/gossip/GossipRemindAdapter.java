/*
 * Binds a list of GossipInfo to rows inflated from item_gossip_remind, filling in name, date and
 * content and making the content bold according to its style. The list is kept by reference, so
 * rows the owner adds or removes show up once the adapter is notified. Item ids are positions.
 */
package com.daldafen.zhaopin.app.gossip;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldafen.zhaopin.R;
import com.daldafen.zhaopin.app.bean.GossipInfo;

import java.util.List;

/**
 * 八卦提醒列表的适配器，显示发布者、内容和日期
 */
public class GossipRemindAdapter extends BaseAdapter {
	private final Context context;
	private final List<GossipInfo> gossips;

	public GossipRemindAdapter(Context context, List<GossipInfo> gossips) {
		this.context = context;
		this.gossips = gossips;
	}

	@Override
	public int getCount() {
		return gossips.size();
	}
	@Override
	public Object getItem(int position) {
		return gossips.get(position);
	}
	@Override
	public long getItemId(int position) {
		// Ids are positions, so a row's id changes when rows before it are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is. Every view is set again below, including the
		// typeface, so no value from an earlier row is left behind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_gossip_remind, parent, false);
		}
		GossipInfo gossip = gossips.get(position);
		((TextView) convertView.findViewById(R.id.remind_item_name)).setText(gossip.getUser_name());
		((TextView) convertView.findViewById(R.id.remind_item_date)).setText(gossip.getPublisher_date());
		TextView content = convertView.findViewById(R.id.remind_item_content);
		content.setText(gossip.getContent());
		// style 是字符串，与 TEXT_TYPE_BOLD 比较前先转换；缺失或其他值按正常显示
		boolean bold = String.valueOf(GossipInfo.TEXT_TYPE_BOLD).equals(gossip.getStyle());
		// Setting NORMAL explicitly clears any bold left over from a recycled row.
		content.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
		return convertView;
	}
}
