package com.dalsalor.yiyuan.bean.message

class OfficialItemBean
