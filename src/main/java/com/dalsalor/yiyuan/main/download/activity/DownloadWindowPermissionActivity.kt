/*
 * Dialog-style activity that asks for the overlay permission the floating download window needs,
 * while showing a two-image tip banner that advances automatically. The open button either
 * launches the system overlay settings through an activity-result launcher or finishes at once
 * with RESULT_OK when permission is already granted. When the user returns, the result comes from
 * a fresh permission check, not from the settings screen's result code. gameId and gameName, read
 * from intent extras, go with every analytics report.
 */
package com.dalsalor.yiyuan.main.download.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.widget.Checkable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.databinding.ActDownloadWindowPermissionBinding
import com.dalsalor.yiyuan.main.chat.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.download.DownloadWindowHelper
import com.dalsalor.yiyuan.main.download.adapter.FloatTipBannerAdapter
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.PrefStore
import tsch.stech.qtech.util.DimenUtils
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.EventReporter

class DownloadWindowPermissionActivity : AppCompatActivity() {

    companion object {
        /**
         * onCreate stores the time the dialog was shown under this key, as milliseconds from
         * System.currentTimeMillis.
         */
        const val KEY_SHOW_PERMISSION_TIME = "key_show_permission_time"
    }

    private val binding by lazy {
        ActDownloadWindowPermissionBinding.inflate(layoutInflater)
    }

    /**
     * A missing extra, or a null intent, gives an empty string.
     */
    private val gameId: String by lazy {
        intent?.getStringExtra("gameId") ?: ""
    }
    private val gameName: String by lazy {
        intent?.getStringExtra("gameName") ?: ""
    }


    private val bannerHelper by lazy {
        BannerLoopHelper(lifecycleScope)
    }
    /**
     * Page index the banner advances from; scroll callbacks overwrite it with the pager's
     * position.
     */
    private var currentPage = 0

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onPermissionResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBanner()

        binding.btnOpen.setOnClickListener {
            if (!DownloadWindowHelper.hasOverlayPermission(this)) {
                // The package URI opens the overlay settings page for this app.
                permissionLauncher.launch(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                        .setData(Uri.parse("package:$packageName"))
                )
            } else {
                setResult(RESULT_OK)
                finish()
            }
            //聚合下载授权弹窗 开启按钮点击 事件
            EventReporter.reportDownloadAuthOpenClick(gameId, gameName)
        }
        val closeView = binding.ivClose
        closeView.setOnClickListener {
            // 800ms 内的重复点击不处理
            val currentTimeMillis = System.currentTimeMillis()
            // A Checkable view skips the debounce. For example, if the last accepted click was at
            // 1000 ms, a click at 1500 ms gives 500, which is not above 800, so it is ignored.
            if (currentTimeMillis - closeView.getClickTime() > 800L || closeView is Checkable) {
                closeView.setClickTime(currentTimeMillis)
                finish()
                //聚合下载授权弹窗 关闭按钮点击 事件
                EventReporter.reportDownloadAuthCloseClick(gameId, gameName)
            }
        }

        //记录弹窗时间
        PrefStore.putLong(KEY_SHOW_PERMISSION_TIME, System.currentTimeMillis())

        //聚合下载授权弹窗 视图曝光 事件
        EventReporter.reportDownloadAuthView(gameId, gameName)
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerHelper.stop()
    }

    private fun onPermissionResult(result: ActivityResult) {
        // result.resultCode is ignored; returning from settings without enabling the overlay gives
        // RESULT_CANCELED.
        val isResultOk = if (!DownloadWindowHelper.hasOverlayPermission(this)) {
            RESULT_CANCELED
        } else {
            RESULT_OK
        }
        setResult(isResultOk)
        finish()
    }

    private fun updateBannerMargin(next: Boolean) {
        // Margin is 0 when next is true, otherwise 18 dp. Called with position % 2 == 0, so page
        // 1073741822 gets 0 and page 1073741823 gets 18 dp.
        val margin = (if (next) 0 else 1) * DimenUtils.dpToPx(18, this)
        val lp = binding.tipIndicator.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.marginStart = margin
            binding.tipIndicator.layoutParams = lp
        }
    }

    private fun initBanner() {
        val adapter = FloatTipBannerAdapter(
            listOf(
                R.drawable.ic_float_tip_1,
                R.drawable.ic_float_tip_2
            )
        )
        binding.vpBanner.adapter = adapter
        binding.vpBanner.setPageTransformer(MarginPageTransformer(DimenUtils.dpToPx(10, this)))
        binding.vpBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // onPageScrolled fires repeatedly during a swipe, so currentPage follows manual
                // swipes and the indicator margin flips as the position's parity changes.
                currentPage = position
                bannerHelper.updateLastShownTime()
                updateBannerMargin(position % 2 == 0)
            }
        })
        // Starts at Int.MAX_VALUE / 2 - 1 = 1073741822, an even value far from both Int limits;
        // onPageScrolled later overwrites currentPage with the position the pager reports.
        currentPage = Int.MAX_VALUE / 2 - 1
        binding.vpBanner.setCurrentItem(currentPage, false)
        bannerHelper.observer {
            // Pre-increment moves to the page after currentPage with smooth scrolling each time
            // bannerHelper calls this block.
            binding.vpBanner.setCurrentItem(++currentPage, true)
        }
        bannerHelper.start()
    }
}
