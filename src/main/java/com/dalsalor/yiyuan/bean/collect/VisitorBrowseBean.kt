package com.dalsalor.yiyuan.bean.collect

class VisitorBrowseBean
