/*
 * Caches the application as an AppContext during onCreate, so subclasses must call super.onCreate
 * before they use appContext.
 */
package com.daldafen.zhaopin.app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.daldafen.zhaopin.app.AppContext;

/**
 * 界面的基类
 */
public class BaseActivity extends Activity {
	protected AppContext appContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast throws ClassCastException if the running application is not an AppContext.
		appContext = (AppContext) getApplication();
	}
}
