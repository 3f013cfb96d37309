/*
 * Declares an empty class that holds no data and no methods.
 */
package com.dalsalor.yiyuan.bean.card

class UserCardBean
