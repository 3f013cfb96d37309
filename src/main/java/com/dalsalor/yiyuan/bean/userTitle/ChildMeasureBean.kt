/*
 * Declares a class with no properties; its instances carry no data.
 */
package com.dalsalor.yiyuan.bean.userTitle

class ChildMeasureBean
