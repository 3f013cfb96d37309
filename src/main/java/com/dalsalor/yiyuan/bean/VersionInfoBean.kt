package com.dalsalor.yiyuan.bean

class VersionInfoBean
