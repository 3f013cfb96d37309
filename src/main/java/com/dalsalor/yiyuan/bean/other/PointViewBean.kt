/*
 * Declares an empty class with no properties, constructor arguments or methods.
 */
package com.dalsalor.yiyuan.bean.other

class PointViewBean
