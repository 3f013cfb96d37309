/*
 * Relays a desktop-shortcut launch whose URI path is /jumpMiniGame, then closes at once without
 * showing anything. If a MainActivity instance is on ActivityStack, a new Intent carrying the same
 * URI goes to ClickTracker.dispatch with the top activity. Otherwise the URI is started as a new,
 * cleared task. Afterwards the jsonParams query value is URL-decoded, parsed into MiniGameBean and
 * reported through EventReporter.
 */
package com.dalsalor.yiyuan.main.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.bean.game.MiniGameBean
import com.dalsalor.yiyuan.utils.GsonUtils
import java.net.URLDecoder
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.sq.analytics.ClickTracker
import tsch.stech.sq.analytics.EventReporter

/**
 * 小游戏桌面快捷方式的启动页, scheme地址:/jumpMiniGame
* */
class MiniGameLaunchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MiniGameLaunchActivity","  onCreate:  data:${intent?.data}")
        val data = intent.data
        // Any other path, or a null URI, skips both routing and reporting and goes straight to
        // finish.
        if ("/jumpMiniGame" == data?.path) {
            // 主页已在栈中时交给栈顶页面处理, 否则以新任务打开
            val activity = ActivityStack.getActivityList().find {
                // Matching is by the fully qualified class-name string, so moving or renaming that
                // class makes this lookup never match.
                return@find it.javaClass.name == "com.dalsalor.yiyuan.main.home.activity.MainActivity"
            }
            activity?.run {
                ActivityStack.getTopActivity()?.run {
                    val intent = Intent()
                    intent.data = this@MiniGameLaunchActivity.intent.data
                   ClickTracker.dispatch(this, intent)
                }
            } ?: run {
                val intent = Intent()
                intent.data = this@MiniGameLaunchActivity.intent.data
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Used with NEW_TASK, this clears the target's existing task before the activity
                // starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
            intent?.data?.let { uri ->
                uri.getQueryParameter("jsonParams")?.let {
                    val decode = URLDecoder.decode(it, "utf-8")
                    val gameBean = GsonUtils.fromJson(decode, MiniGameBean::class.java)
                    // A missing bean or field falls back to id 0 and an empty name, so the click
                    // is still reported.
                    EventReporter.trackDesktopIconClick(gameBean?.gameId?:0, gameBean?.gameName?:"")
                }
            }

        }
        finish()
    }


}
