/*
 * Declares an empty class with no properties or members, so an instance carries no data.
 */
package com.dalsalor.yiyuan.bean.cloud

class CloudPerPlayBean
