package com.dalsalor.yiyuan.bean.sdklogin

class TokenBean
