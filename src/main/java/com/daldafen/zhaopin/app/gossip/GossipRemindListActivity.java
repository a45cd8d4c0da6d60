/*
 * Shows a paged list of gossip items in a pull-to-refresh list. Requests run on
 * ApiClient.executor, and their results come back to the main thread through handler, which uses
 * what 0 for refresh, 2 for load-more and 5 for an error toast. A refresh resets pageIndex to 1
 * and replaces gossips. A load-more advances pageIndex and appends to gossips. The adapter reads
 * gossips, so every change to that list is followed by notifyDataSetChanged.
 */
package com.daldafen.zhaopin.app.gossip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.Toast;

import com.daldafen.zhaopin.R;
import com.daldafen.zhaopin.app.AppContext;
import com.daldafen.zhaopin.app.AppException;
import com.daldafen.zhaopin.app.a.ApiClient;
import com.daldafen.zhaopin.app.bean.GossipInfo;
import com.daldafen.zhaopin.app.bean.GossipRemindList;
import com.daldafen.zhaopin.app.bean.RequestInfo;
import com.daldafen.zhaopin.app.bean.Result;
import com.daldafen.zhaopin.app.common.AppUtils;
import com.daldafen.zhaopin.app.ui.BaseActivity;
import com.daldafen.zhaopin.app.widget.PullToRefreshListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GossipRemindListActivity extends BaseActivity {
	
	private ImageButton backButton;
	private GossipRemindAdapter adapter;
	/**
	 * The same instance is handed to the adapter. Clear and add to it in place, because
	 * reassigning it would leave the adapter on the old list.
	 */
	List<GossipInfo> gossips = new ArrayList<GossipInfo>();
	PullToRefreshListView listView;
	/**
	 * Last page requested. It is written on executor threads: reset to 1 by each refresh, raised
	 * by each load-more, and lowered again when a load-more throws.
	 */
	private int pageIndex = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gossip_remind_list);
		// initViews must run first, because the refresh uses listView.
		initViews();
		refreshIfNetworkAvailable();
	}
	private void initViews(){
		backButton = findViewById(R.id.remind_list_goback);
		listView = findViewById(R.id.remind_list_content);
		backButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		initAdapter();
	}
	
	private void initAdapter(){
		adapter = new GossipRemindAdapter(this, gossips);
        listView.setAdapter(adapter);
        // A pull-down runs a full refresh, and reaching the list end runs a load-more.
        listView.setUpdateHandle(new PullToRefreshListView.UpdateHandle() {
            public void onUpdate() {
            	refreshInBackground();
            }
        });
        listView.setOnLoadMoreHandle(new PullToRefreshListView.OnLoadMoreHandle() {
			
			@Override
			public void onLoadMore() {
				loadMoreInBackground();
			}
		});
        listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,View view,int position,long arg3) {
			}
		});
	}
	private void refreshIfNetworkAvailable() {
        // When offline nothing loads at start, and the list stays empty until the user pulls.
        if (AppUtils.isNetworkConnected((AppContext) getApplicationContext())) {
           listView.prepareForRefresh();
            refreshInBackground();
        }
    }
	/**
	 * The result is posted with what=0 even when it is null, and onRefreshResult then only ends
	 * the refresh.
	 */
	final void refreshInBackground() {
        ApiClient.executor.execute(new Runnable() {
            public void run() {
                // The request runs on the executor thread, and only the Message is handed to the
                // main thread.
                handler.sendMessage(handler.obtainMessage(0, requestFirstPage()));
            }
        });
    }
	
	/**
	 * 发送获取消息请求
	 */
	final Result requestFirstPage() {
		pageIndex = 1;
		RequestInfo reqinfo = new RequestInfo();
		reqinfo.setPage("" + pageIndex);
		// 10 is the page size that both result handlers compare against to detect the last page.
		reqinfo.setCount(10);
		Result result = null;
		try {
			result = ApiClient.getGossipRemindList(appContext, reqinfo);
		} catch (AppException ex) {
			ex.printStackTrace();
			// On failure this posts what=5 to show a toast and still returns null. The caller then
			// also posts a null result, which only ends the refresh.
			handler.sendMessage(handler.obtainMessage(5, ex));
		}
		return result;
	}
	
	final void loadMoreInBackground() {
        ApiClient.executor.execute(new Runnable() {
            public void run() {
                handler.sendMessage(handler.obtainMessage(2, requestNextPage()));
            }
        });
    }
	
	final Result requestNextPage() {
        // The page advances before the request and is rolled back on failure, so a failed
        // load-more asks for it again.
        pageIndex++;
        final RequestInfo reqinfo = new RequestInfo();
        // The direction is set only for load-more, so a refresh keeps the RequestInfo default.
        reqinfo.setDirection(0);
        reqinfo.setPage("" + pageIndex);
		reqinfo.setCount(10);
        Result result = null;
        try {
            result = ApiClient.getGossipRemindList(appContext, reqinfo);
        } catch (AppException ex) {
            ex.printStackTrace();
            pageIndex--;
            handler.sendMessage(handler.obtainMessage(5, ex));
        }
        return result;
    }
	
	
    /**
     * Built during activity construction on the main thread, so handleMessage runs there. Other
     * what values are ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                	onRefreshResult((Result) msg.obj);
                    break;
                case 2:
                	onLoadMoreResult((Result) msg.obj);
                    break;
                case 5:
                	Toast.makeText(GossipRemindListActivity.this, ((AppException) msg.obj).getMessage(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    
    final void onRefreshResult(Result result) {
        // A null result means the request threw. The what=5 toast was sent first on the same
        // handler, so it shows before this.
        if (result == null) {
        	listView.onRefreshComplete();
        	return;
        }

        // 0 unless changed below. For example, 7 items returned gives 7 < 10, so 3 is passed.
        // Error 1999 gives 4.
        int pageAction = 0;
        if (result.OK()) {
            String jsonString = result.getJsonStr();
            // An OK result with empty JSON keeps the current rows and passes 0.
            if (!TextUtils.isEmpty(jsonString)) {
                GossipRemindList page = new Gson().fromJson(jsonString, GossipRemindList.class);
                final List<GossipInfo> list = page.getList();
                // Clearing first makes a refresh replace the rows instead of appending to them.
                gossips.clear();
                gossips.addAll(list);
                adapter.notifyDataSetChanged();
                
                if (list.size() < 10) {
                	pageAction = 3;
                }
            }
        } else {
        	if (result.getErrorCode() == 1999) {
        		pageAction = 4;
    			//load no data
        		if (gossips.size() > 0){
        			gossips.clear();
        			adapter.notifyDataSetChanged();
        		}
        		AppUtils.toast(appContext, R.string.industry_insiders_no_data);
        	} else {
        		// Other error codes go to Result.handleErrcode with this activity.
        		result.handleErrcode(this);
        	}
        }
        listView.onRefreshComplete(pageAction);
    }
    
    final void onLoadMoreResult(Result result) {
        if (result == null) {
        	// requestNextPage has already lowered pageIndex, so the next load-more asks for the
        	// same page again.
        	listView.onLoadMoreComplete(0);
        	return;
        }

        int pageAction = 0;
        if (result.OK()) {
            String jsonString = result.getJsonStr();
            if (!TextUtils.isEmpty(jsonString)) {
            	GossipRemindList page = new Gson().fromJson(jsonString, GossipRemindList.class);
                List<GossipInfo> list = page.getList();
                // Appended without any duplicate check.
                gossips.addAll(list);
                adapter.notifyDataSetChanged();
                // fewer items than the requested page size means the last page was reached
                if (list.size() < 10) {
                    pageAction = 3;
                }
            }
        } else {
            if (result.getErrorCode() == 1999) {
            	// Unlike a refresh, code 1999 here gives 3, the same as a short page, and keeps
            	// the current rows.
            	pageAction = 3;
            } else {
            	result.handleErrcode(this);
            }
        }
        listView.onLoadMoreComplete(pageAction);
    }
	
	@Override
	public void finish() {
		// Only delegates to Activity.finish.
		super.finish();
	}
	
	@Override
	public void onBackPressed() {
		// The result is set before super.onBackPressed finishes the activity.
		setResult(RESULT_OK);
		super.onBackPressed();
		finish();
	}
}
