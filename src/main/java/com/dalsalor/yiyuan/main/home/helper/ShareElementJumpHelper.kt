/*
 * Opens the full-screen advertising screen with a shared-element transition from a given view, and
 * can deliver a pop bean to LiveData observers after a short delay. One jumping flag is shared by
 * both paths: once the first jump sets it, later jumps and later delayed posts are ignored.
 */
package com.dalsalor.yiyuan.main.home.helper

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.bean.main.PopBean
import com.dalsalor.yiyuan.main.home.activity.HomeFullAdvertisingActivity
import com.dalsalor.yiyuan.utils.TaskUtils
import kotlinx.coroutines.launch
import app.core.common.util.ext.StringUtils2
import androidx.core.app.ActivityOptionsCompat

class ShareElementJumpHelper {

    val popBeanLiveData = MutableLiveData<PopBean>()

    fun showPopDelayed(popBean: PopBean) {
        if (jumping) return
        // The bean is posted after 200 ms; jumping is checked only before scheduling, so a jump
        // that starts during the delay does not stop the post.
        TaskUtils.postDelayedMain({
            popBeanLiveData.postValue(popBean)
        }, 200)
    }

    private var jumping = false

    fun jumpToAdvertising(target: View, popBean: PopBean) {
        if (jumping) return
        jumping = true
        jumpByTargetView(target, Intent(target.context, HomeFullAdvertisingActivity::class.java).apply {
            putExtra("pop_bean", popBean)
        })
    }

    fun jumpByTargetView(target: View, intent: Intent) {
        val viewTransitionName = target.transitionName
        if (StringUtils2.isEmpty(viewTransitionName)) return
        val activity = target.context
        // Only an AppCompatActivity context provides lifecycleScope; any other context skips
        // starting the screen.
        if (activity is AppCompatActivity) {
            activity.lifecycleScope.launch {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, target, viewTransitionName
                ).apply {
                    activity.startActivity(intent, toBundle())
                }
            }
        }

    }

    companion object {

        /**
         * Lazily created single instance, so every caller shares the same jumping flag and
         * LiveData.
         */
        @JvmStatic
        val instance by lazy {
            ShareElementJumpHelper()
        }

    }


}
