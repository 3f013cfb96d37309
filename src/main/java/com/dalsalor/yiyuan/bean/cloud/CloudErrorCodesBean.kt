package com.dalsalor.yiyuan.bean.cloud

class CloudErrorCodesBean
