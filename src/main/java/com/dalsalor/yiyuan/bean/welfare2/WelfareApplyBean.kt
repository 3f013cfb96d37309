package com.dalsalor.yiyuan.bean.welfare2

class WelfareApplyBean
