package com.daldafen.zhaopin.app.bean;

/**
 * 悬赏查询的范围条件
 */
public class Between {
}
