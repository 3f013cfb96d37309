package com.dalsalor.yiyuan.bean.cloud

class CloudGameTokenBean
