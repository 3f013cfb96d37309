/*
 * Reuses MyGiftListActivity as a separate screen for the recycle bin. startRecycle passes the open
 * type that the parent reads in onCreate.
 */
package com.dalsalor.yiyuan.main.gift.activity

import android.app.Activity
import android.content.Intent

class MyGiftListRecycleActivity : MyGiftListActivity() {

    companion object Launcher{
        fun startRecycle(activity: Activity, openType: Int) {
            val intent = Intent(activity, MyGiftListRecycleActivity::class.java)
            intent.putExtra(MyGiftListActivity.OPEN_TYPE, openType)
            activity.startActivity(intent)
        }
    }

}
