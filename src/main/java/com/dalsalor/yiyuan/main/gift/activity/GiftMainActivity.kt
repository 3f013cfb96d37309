/*
 * Shows either a gift list or a single gift's detail in one fragment container, chosen by whether
 * the launching intent carries a gift id. initViewProperty reads that id into giftId and adds the
 * matching fragment. initData then uses giftId to decide whether to report a page view. Back
 * presses pop the fragment back stack before the activity finishes. Each companion launcher checks
 * connectivity first and shows a toast instead of starting when offline.
 */
package com.dalsalor.yiyuan.main.gift.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActGiftMainBinding
import com.dalsalor.yiyuan.main.gift.fragment.GiftDetailFragment
import com.dalsalor.yiyuan.main.gift.fragment.GiftListFragment
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

/**
 * 礼包主界面：带礼包 id 时显示礼包详情，否则显示礼包列表
 */
class GiftMainActivity : BaseActivity() {

    /**
     * -1 means no gift id was passed; the initial 1 is replaced in initViewProperty.
     */
    private var giftId = 1

    override fun initViewProperty() {
        // A missing extra gives -1 and selects the list. For example, startGift(ctx, 42) shows the
        // detail for 42, while start or startGame pass no GIFT_ID and get the list.
        giftId = intent.getIntExtra(GIFT_ID, -1)
        val fragment: BTBaseFragment = if (giftId == -1) {
            GiftListFragment.newInstance()
        } else {
            GiftDetailFragment.newInstance(giftId)
        }
        // The fragment is added without addToBackStack, so it does not count toward
        // backStackEntryCount in onKeyDown.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment, fragment)
            .commit()
    }

    override fun initData() {
        val gameName = intent.getStringExtra(GAME_NAME)
        val gameId = intent.getIntExtra(GAME_ID, -1)
        // With startGift, the game name and id extras are absent (null and -1), but nothing is
        // reported because giftId is not -1.
        if (giftId == -1) {
            //进入礼包兑换列表时才上报
            EventReporter.reportGiftPageView(gameName, gameId)
        }
    }

    private lateinit var binding: ActGiftMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActGiftMainBinding.inflate(layoutInflater)

        setContentView(binding.root)
    }

    /**
     * Consumes back key-down events. It finishes when the back stack is empty and otherwise pops
     * one entry. Returning true skips the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
            } else {
                supportFragmentManager.popBackStack()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * start and startGame put the same two extras; they differ only in taking an Activity or a
     * Context.
     */
    companion object Launcher {
        const val GIFT_ID = "gift_id"
        const val GAME_NAME = "game_name"
        const val GAME_ID = "game_id"

        fun start(activity: Activity, gameId: Int, gameName: String) {
            if (!LoginHelper.isConnected(activity)) {
                ToastUtil2.showToast(activity, "请检查网络状态")
                return
            }
            val intent = Intent(activity, GiftMainActivity::class.java)
            intent.putExtra(GAME_ID, gameId)
            intent.putExtra(GAME_NAME, gameName)
            activity.startActivity(intent)
        }

        fun startGift(activity: Context, giftId: Int) {
            if (!LoginHelper.isConnected(activity)) {
                ToastUtil2.showToast(activity, "请检查网络状态")
                return
            }
            val intent = Intent(activity, GiftMainActivity::class.java)
            intent.putExtra(GIFT_ID, giftId)
            activity.startActivity(intent)
        }

        fun startGame(context: Context, gameId: Int, gameName: String) {
            if (!LoginHelper.isConnected(context)) {
                ToastUtil2.showToast(context, "请检查网络状态")
                return
            }
            val intent = Intent(context, GiftMainActivity::class.java)
            intent.putExtra(GAME_ID, gameId)
            intent.putExtra(GAME_NAME, gameName)
            context.startActivity(intent)
        }
    }
}
