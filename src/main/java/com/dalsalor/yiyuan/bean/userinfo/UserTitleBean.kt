package com.dalsalor.yiyuan.bean.userinfo

import java.io.Serializable

// Serializable: it travels inside MembersFansBean lists passed as an Intent extra.
class UserTitleBean : Serializable
