/*
 * A ListView with a text header and footer that report refresh and paging state. A drag that
 * starts while the top is visible and is released more than pullDistance lower puts the header
 * into the refreshing state and calls UpdateHandle. Scrolling to the footer while action is 0
 * calls OnLoadMoreHandle once, guarded by the loading flag. The owner ends each cycle with
 * onRefreshComplete or onLoadMoreComplete, which reset the flags and set the footer text from the
 * action code.
 */
package com.daldafen.zhaopin.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.daldafen.zhaopin.R;

/**
 * 下拉刷新、滚到底部加载更多的列表，头部和底部用文字显示状态。
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {
	public interface UpdateHandle {
		void onUpdate();
	}
	public interface OnLoadMoreHandle {
		void onLoadMore();
	}

	private final TextView header;
	private final TextView footer;
	private final float pullDistance; // 下拉超过这个距离松手才刷新
	private UpdateHandle updateHandle;
	private OnLoadMoreHandle loadMoreHandle;
	private boolean refreshing;
	private boolean loading;
	private int action = 3; // 0：还有更多，3：已全部加载，4：没有数据
	private float downY = -1; // 在顶部按下时的位置，否则为-1

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 80 dp in pixels, e.g. 160 px at density 2.0.
		pullDistance = 80 * getResources().getDisplayMetrics().density;
		header = newLabel(context);
		header.setText(R.string.pull_to_refresh);
		footer = newLabel(context);
		// Both are added, with no data and not selectable, before any adapter is set. The adapter
		// count then includes them, so data item i sits at position i+1.
		addHeaderView(header, null, false);
		addFooterView(footer, null, false);
		setOnScrollListener(this);
	}

	private static TextView newLabel(Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		label.setPadding(0, 24, 0, 24);
		return label;
	}

	public void setUpdateHandle(UpdateHandle handle) {
		updateHandle = handle;
	}
	public void setOnLoadMoreHandle(OnLoadMoreHandle handle) {
		loadMoreHandle = handle;
	}

	// 进入刷新状态
	public void prepareForRefresh() {
		refreshing = true;
		header.setText(R.string.refreshing);
	}

	// 刷新结束，底部不变
	public void onRefreshComplete() {
		refreshing = false;
		header.setText(R.string.pull_to_refresh);
	}
	// 刷新结束
	public void onRefreshComplete(int action) {
		// Also clears loading and sets the footer from action, so one call ends both states.
		onRefreshComplete();
		onLoadMoreComplete(action);
	}

	// 加载更多结束，底部显示 action
	public void onLoadMoreComplete(int action) {
		loading = false;
		this.action = action;
		// Any code other than 0 or 4, such as 3, shows all_loaded.
		footer.setText(action == 0 ? R.string.load_more : action == 4 ? R.string.list_no_data : R.string.all_loaded);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Position 0 is the header, so a pull only arms when the list is at its very top.
			downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			// Only the distance between the down and up points counts; move events don't change
			// it. The refreshing state is set before the callback runs.
			if (downY >= 0 && ev.getY() - downY > pullDistance && updateHandle != null) {
				prepareForRefresh();
				updateHandle.onUpdate();
			}
			downY = -1;
			break;
		}
		// Events always go on to ListView, so scrolling still works during a pull.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 底部露出来、列表有内容、且没有在加载或刷新时加载下一页
		boolean footerShown = firstVisibleItem + visibleItemCount >= totalItemCount;
		// With one header and one footer, a total of 2 means no rows, so an empty list never
		// pages.
		boolean hasRows = totalItemCount > getHeaderViewsCount() + getFooterViewsCount();
		if (footerShown && hasRows && action == 0 && !loading && !refreshing && loadMoreHandle != null) {
			// Set before the callback, so further onScroll calls during the request don't load
			// again.
			loading = true;
			footer.setText(R.string.loading);
			loadMoreHandle.onLoadMore();
		}
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
