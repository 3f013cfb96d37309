package com.dalsalor.yiyuan.bean.tab

class TabBean
