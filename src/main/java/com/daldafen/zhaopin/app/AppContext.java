package com.daldafen.zhaopin.app;

import android.app.Application;

/**
 * 应用的Application，界面把它交给接口和提示使用
 */
public class AppContext extends Application {
}
