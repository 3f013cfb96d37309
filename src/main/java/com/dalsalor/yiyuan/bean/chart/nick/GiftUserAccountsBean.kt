package com.dalsalor.yiyuan.bean.chart.nick

class GiftUserAccountsBean
