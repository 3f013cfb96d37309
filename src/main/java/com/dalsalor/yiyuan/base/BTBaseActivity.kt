package com.dalsalor.yiyuan.base

import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.app.BTApp

/** Base of the plain screens (image viewers, pay pages) that need none of BaseActivity's set-up. */
open class BTBaseActivity : AppCompatActivity() {

    override fun getApplicationContext(): BTApp = super.getApplicationContext() as BTApp
}
