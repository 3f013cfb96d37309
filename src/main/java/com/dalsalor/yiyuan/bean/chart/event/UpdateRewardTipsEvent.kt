/*
 * Has no fields, so every instance is alike and only its type tells it apart.
 */
package com.dalsalor.yiyuan.bean.chart.event

class UpdateRewardTipsEvent
