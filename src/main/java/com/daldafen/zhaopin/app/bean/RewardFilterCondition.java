package com.daldafen.zhaopin.app.bean;

/**
 * 悬赏查询的筛选条件
 */
public class RewardFilterCondition {
}
