/*
 * Displays a complaints and report screen. start launches it from any Context, and onCreate only
 * inflates and shows the layout, with no handlers or data loading.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActComplaintsReportBinding

class ComplaintsReportActivity : BaseActivity(){
    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context, ComplaintsReportActivity::class.java))
        }
    }
    override fun initViewProperty() {
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is a local value, so no other member of the class reaches these views.
        val binding = ActComplaintsReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
