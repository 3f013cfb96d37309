/*
 * Data holder wrapping a single mutable Int type that defaults to zero.
 */
package com.dalsalor.yiyuan.bean.classifyGame

data class FindGameTagBean (var type: Int = 0)
