/*
 * Declares a class with no fields or members.
 */
package com.dalsalor.yiyuan.bean.ggsm

class TitleReportBean
