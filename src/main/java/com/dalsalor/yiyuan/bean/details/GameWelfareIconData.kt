/*
 * Declares an empty class with no properties or members.
 */
package com.dalsalor.yiyuan.bean.details

class GameWelfareIconData
