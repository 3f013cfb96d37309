/*
 * An enum of check kinds with a single constant, pwd.
 */
package com.dalsalor.yiyuan.bean.userinfo

enum class CheckType {
    pwd
}
