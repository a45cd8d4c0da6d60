package com.daldafen.zhaopin.app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.daldafen.zhaopin.app.AppContext;

/**
 * 界面的基类，c_3 是应用的AppContext
 */
public class BaseActivity extends Activity {
	protected AppContext c_3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		c_3 = (AppContext) getApplication();
	}
}
