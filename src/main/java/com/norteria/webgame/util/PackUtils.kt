/*
 * Checks whether WeChat or Alipay is installed by asking the package manager for a launch intent
 * for each app's fixed package name. A null intent or any thrown exception counts as not
 * installed.
 */
package com.norteria.webgame.util

import android.content.Context

object PackUtils {

    /**
     * 微信
     */
    private const val WECHAT_PACKAGE_NAME = "com.tencent.mm"


    /**
     * 支付宝
     */
    private const val ALIPAY_PACKAGE_NAME = "com.eg.android.AlipayGphone"




    /**
     * 是否有微信
     *
     * @param context 上下文
     * @return true：是
     */
    fun isWeixinAvilible(context: Context): Boolean {
        // runCatching turns a thrown exception into null, so a failed lookup and a missing app
        // both give false.
        return runCatching {
            // 获取packageManager
            val packageManager = context.packageManager
            //获取微信的包名
            packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE_NAME)
        }.getOrNull() != null
    }


    /**
     * 是否有支付宝
     *
     * @param context 上下文
     * @return true：是
     */
    fun isZFBAvilible(context: Context): Boolean {
        // Same lookup as the WeChat check, using the Alipay package name.
        return runCatching {
            // 获取packageManager
            val packageManager = context.packageManager
            //获取支付宝的包名
            packageManager.getLaunchIntentForPackage(ALIPAY_PACKAGE_NAME)
        }.getOrNull() != null
    }

}
