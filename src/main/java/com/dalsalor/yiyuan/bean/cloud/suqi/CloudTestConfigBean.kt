package com.dalsalor.yiyuan.bean.cloud.suqi

class CloudTestConfigBean
