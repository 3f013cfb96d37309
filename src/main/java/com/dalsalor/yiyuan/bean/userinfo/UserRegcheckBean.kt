/*
 * A class with no properties, so an instance holds no data.
 */
package com.dalsalor.yiyuan.bean.userinfo

class UserRegcheckBean
