/*
 * Runs the game-account linking screen. start() puts a LoginData into the launch intent, initData
 * reads it back and places a SelectGameAccountFragment in the main_fragment container, and the
 * title bar's back button finishes the activity.
 */
package com.dalsalor.yiyuan.main.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.ActivityBindGameAccountBinding
import com.dalsalor.yiyuan.main.login.fragment.SelectGameAccountFragment
import com.norteria.yiyuan.R

import tsch.stech.sq.analytics.EventReporter

class BindGameAccountActivity: BaseActivity() {

    companion object{
        const val USER_ACCOUNT_LIST = "userAccountList"

        fun start(context: Context, bean:LoginData){
            Intent(context, BindGameAccountActivity::class.java).apply {
                putExtra(USER_ACCOUNT_LIST, bean)
            }.also {
                context.startActivity(it)
            }
        }
    }

    lateinit var mBinding : ActivityBindGameAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The page view is reported on every onCreate, and that includes recreation after a
        // configuration change such as rotation.
        EventReporter.reportLinkAccountPageview()
        mBinding = ActivityBindGameAccountBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        mBinding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener{
            override fun onClickBack() {
                finish()
            }

            override fun onClickRight1() {
            }

            override fun onClickRight2() {
            }
        })
    }

    override fun initData() {
        // The cast throws when the extra is missing, so the activity must be opened through
        // start().
        val userData = intent.getSerializableExtra(USER_ACCOUNT_LIST) as LoginData

        // After recreation the fragment manager restores the earlier fragment, so adding only when
        // the container is empty avoids stacking a second copy.
        if (supportFragmentManager.findFragmentById(R.id.main_fragment) == null) {
            supportFragmentManager.beginTransaction().add(R.id.main_fragment, SelectGameAccountFragment.newInstance(userData)).commit()
        }
    }
}
