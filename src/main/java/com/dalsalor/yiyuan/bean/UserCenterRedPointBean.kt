package com.dalsalor.yiyuan.bean

class UserCenterRedPointBean
