package com.dalsalor.yiyuan.bean.welfare2

class WelfareDetailTitleBean
