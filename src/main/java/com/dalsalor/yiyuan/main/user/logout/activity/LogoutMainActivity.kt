/*
 * Runs the request-logout flow as a stack of fragments in one container, starting with
 * LogoutRequestFragment. Later steps are pushed through toNext with a back-stack tag. The title
 * bar's back button and the hardware back key both go through clickReturn. clickReturn closes the
 * activity when the top entry is tagged "LogoutResultFragment" or the stack is empty, and
 * otherwise pops one step. start opens the screen only once the login check passes.
 */
package com.dalsalor.yiyuan.main.user.logout.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.ActLogoutMainBinding
import com.dalsalor.yiyuan.main.user.logout.fragment.LogoutRequestFragment
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.LoginHelper

class LogoutMainActivity : BaseActivity() {

    companion object {

        const val RESULT = "result"
        const val CHECK_RESULT = 1001

        fun start(context: Context){
            // If requireLogin returns false, the activity is not started.
            if (!LoginHelper.requireLogin(context)) {
                return
            }
            val intent=Intent(context, LogoutMainActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val bindingLazy = lazy { ActLogoutMainBinding.inflate(layoutInflater) }
    val binding:ActLogoutMainBinding
        get() = bindingLazy.value

    override fun initViewProperty() {

        val string = getString(R.string.string_request_logout)
        setTitle(string)

        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener{

            override fun onClickBack() { clickReturn() }

            override fun onClickRight1() = Unit
            override fun onClickRight2() = Unit

        })

        // Adds the first fragment only when the container is empty, so a restored fragment is not
        // added a second time after recreation.
        if (supportFragmentManager.findFragmentById(R.id.fragment) == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val fragment = LogoutRequestFragment.newInstance()
            fragmentTransaction.add(R.id.fragment, fragment).commit()
        }

    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    fun setTitle(title:String){
        binding.titleLayout.setTitleText(title)
    }

    /**
     * clickReturn compares the top entry's name with the tag given here. Because of
     * commitAllowingStateLoss, the transaction may be lost if it is committed after the state has
     * been saved.
     */
    fun toNext(fragment: BTBaseFragment, tag:String){
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.right_in,R.anim.left_out,R.anim.left_in,R.anim.right_out)
            .replace(R.id.fragment,fragment)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Sends a back key press to clickReturn instead of the default back handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event!=null && event.action == KeyEvent.ACTION_DOWN){
            clickReturn()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    fun clickReturn(){
        // With a stack of [step tagged "X", step tagged "LogoutResultFragment"], the top name
        // matches, so the activity finishes. With only [step tagged "X"], it pops back to the
        // request fragment.
        if (supportFragmentManager.backStackEntryCount>0){
            val index = supportFragmentManager.backStackEntryCount-1
            val name = supportFragmentManager.getBackStackEntryAt(index).name
            when(name){
                "LogoutResultFragment"->{
                    finish()
                    return
                }
            }
        }
        if (supportFragmentManager.backStackEntryCount == 0)
            finish()
        else supportFragmentManager.popBackStack()
    }

}
