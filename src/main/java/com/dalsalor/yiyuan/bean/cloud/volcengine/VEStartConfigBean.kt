package com.dalsalor.yiyuan.bean.cloud.volcengine

class VEStartConfigBean
