package com.dalsalor.yiyuan.bean.share

class MangerTwiceBean
