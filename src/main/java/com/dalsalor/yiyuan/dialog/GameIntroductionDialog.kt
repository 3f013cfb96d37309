/*
 * Shows a game's introduction in a dialog anchored to the bottom of the screen. It lists the
 * version and welfare-version lines, the description and the profile content (each collapsed to
 * two lines with an expand control), the tag chips, a VIP price table and version notes. onCreate
 * passes the constructor's dataBean to bindData, which fills the binding, wires the listeners and
 * hides each section whose source is empty. Each setup method builds its RecyclerView only while
 * no adapter is attached. The welfare dialog opened from here is kept in a field so that dismiss
 * can close it too.
 */
package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.VersionInfoBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.DialogGameIntroductBinding
import com.dalsalor.yiyuan.main.chat.adapter.decora.VersionInfoDecoration
import com.dalsalor.yiyuan.main.game.adapter.GameTypeTagAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameVersionInfoAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameVipPriceAdapter
import com.dalsalor.yiyuan.main.game.dialog.GameVersionWelfareDialog
import com.dalsalor.yiyuan.main.game.view.MarginStartSpanDecoration
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.StringChecks
import tsch.stech.qtech.util.TextLayoutUtils
import lib.app.core.util.DensityUtils

class GameIntroductionDialog(
    context: Context,
    var dataBean: GameInfoResult.DataBean
) : BaseFullScreenDialog<DialogGameIntroductBinding>(context) {

    /**
     * Holds the most recently created welfare dialog; showWelfareDialog replaces it on each call.
     */
    var welfareDialog: GameVersionWelfareDialog? = null

    /**
     * Closes a still-showing welfare dialog first, so it doesn't stay on screen after this dialog
     * is gone.
     */
    override fun dismiss() {
        welfareDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        super.dismiss()
    }

    override fun createBinding(): DialogGameIntroductBinding = DialogGameIntroductBinding.inflate(layoutInflater)

    /**
     * Runs from onCreate after super.onCreate, so binding is ready. A repeated call resets texts
     * and listeners, but the list setup methods skip building once their adapters exist.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(data: GameInfoResult.DataBean) {
        binding.data = data
        binding.tvReport.tvTitle.text = "游戏简介"
        data.gameProfileInfo?.run {
            binding.profileInfo = this
        }
        // View.setOnScrollChangeListener needs API 23. Below that level the title keeps its layout
        // default. Otherwise the title shows only after scrolling past 24dp converted to pixels.
        if (Build.VERSION.SDK_INT >= 23) {
            binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                binding.tvReport.tvTitle.visibility =
                    if (scrollY > DensityUtils.toPx(24)) View.VISIBLE else View.GONE
            })
        }
        if (StringChecks.isEmpty(data.version)) {
            binding.categoryText.visibility = View.GONE
        } else {
            binding.categoryText.text = "版本号：${data.version}"
        }
        binding.dateText.text = "游戏福利版本：${data.versionWelfareTitle}"
        // With no description, a placeholder is shown and the expand control is hidden.
        if (StringChecks.isEmpty(data.desc)) {
            binding.introText.text = "暂无资料"
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.introText.text = data.desc
            // Estimates the line count as the text's pixel width divided by the usable width,
            // which is the screen width minus 68dp. For example, 2400px of text on a 1080px screen
            // at 3x density gives 2400 / (1080 − 204) ≈ 2.74, so the expand control shows.
            // maxLines drops to 2 either way.
            binding.introText.post {
                val measureText = binding.introText.paint.measureText(data.desc)
                val lineCount =
                    measureText / ((DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(
                        68,
                        context
                    )))
                if (lineCount <= 2f) {
                    binding.contentLayout.visibility = View.GONE
                } else {
                    binding.contentLayout.visibility = View.VISIBLE
                }
                binding.introText.maxLines = 2
            }
        }
        // A maxLines of 100 stands in for the full text. The control hides itself, so each expand
        // and its click event happen at most once.
        binding.contentLayout.setOnClickListener {
            binding.introText.maxLines = 100
            binding.contentLayout.visibility = View.GONE
            EventReporter.trackIntroduceMoreClick(
                data.gameId,
                data.gameName
            )
        }
        // Profile content is counted with TextLayoutUtils against the same width, not by raw text
        // width.
        val content = data.gameProfileInfo?.content
        if (!StringChecks.isEmpty(content)) {
            binding.tvContent.text = content
            // the expand button is only needed when the text takes more than two lines
            if (TextLayoutUtils.calculateVisibleLines(
                    binding.tvContent,
                    DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(
                        68,
                        context
                    )
                ) <= 2
            ) {
                binding.ratingText.visibility = View.GONE
            } else {
                binding.ratingText.visibility = View.VISIBLE
            }
            // The collapse comes after the count, so the count measures the uncollapsed text.
            binding.tvContent.maxLines = 2
        }
        binding.ratingText.setOnClickListener {
            binding.tvContent.maxLines = 100
            binding.ratingText.visibility = View.GONE
            EventReporter.trackIntroduceMoreClick(
                data.gameId,
                data.gameName
            )
        }

        // Plain strings from tagList come first, then the name of each gameTagList entry;
        // duplicates are kept.
        val flowList = ArrayList<String>().apply {
            data.tagList?.run { addAll(this) }
            data.gameTagList?.forEach {
                add(it.name)
            }
        }
        if (flowList.isNotEmpty()) {
            setupTagList(flowList)
        } else {
            binding.screenshotList.visibility = View.GONE
        }
        val vipList = data.vipList
        if (vipList?.isNotEmpty() == true) {
            setupVipPriceList(vipList)
        } else {
            binding.infoLayout.visibility = View.GONE
        }
        val versionInfList = data.versionInfList
        if (versionInfList?.isNotEmpty() == true) {
            setupVersionInfoList(versionInfList)
        } else {
            binding.screenshotLayout.visibility = View.GONE
        }

        // Tapping closeImage opens the welfare dialog; it doesn't dismiss this one.
        binding.closeImage.setOnClickListener {
            showWelfareDialog()
        }
        // Reports the view once per bindData call, with gameId sent as a string.
        EventReporter.reportIntroductionPopupView(
            data.gameId.toString(),
            data.gameName,
            data.gameProfile
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindData(dataBean)
    }

    /**
     * The null-adapter guard keeps a repeat call from adding a second decoration or replacing the
     * list.
     */
    fun setupVersionInfoList(versionInfList: List<VersionInfoBean>) {
        val recyclerView = binding.rvVersionInfoDesc
        if (recyclerView.adapter == null) {
            val mAdapter = GameVersionInfoAdapter(this.context, versionInfList)
            recyclerView.layoutManager = LinearLayoutManager(this.context)
            recyclerView.adapter = mAdapter
            recyclerView.addItemDecoration(VersionInfoDecoration(this.context))
            // Nested scrolling is turned off, so this list moves with the outer scroll view.
            recyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * Lays the tags out as a horizontal row, spaced by a decoration given 17dp and 7dp converted
     * to pixels.
     */
    fun setupTagList(tagList: ArrayList<String>) {
        if (binding.screenshotList.adapter == null) {
            val mAdapter = GameTypeTagAdapter(tagList)
            binding.screenshotList.layoutManager =
                LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            binding.screenshotList.adapter = mAdapter
            binding.screenshotList.addItemDecoration(
                MarginStartSpanDecoration(
                    DimenUtils.dpToPx(this.context, 17),
                    DimenUtils.dpToPx(this.context, 7)
                )
            )
        }
    }

    fun setupVipPriceList(vipList: List<GameInfoResult.DataBean.VipListBean>) {
        val recyclerView = binding.rvVipPrice
        if (recyclerView.adapter == null) {
            // A header row is put first, so the adapter gets one more item than vipList; three
            // tiers become four rows.
            val list = ArrayList<GameInfoResult.DataBean.VipListBean>().apply {
                // header row of the price table
                add(GameInfoResult.DataBean.VipListBean().apply {
                    level = "等级"
                    condition = "价格（元）"
                })
                // vipList must be an ArrayList at runtime, or this cast throws ClassCastException.
                addAll(vipList as ArrayList<GameInfoResult.DataBean.VipListBean>)
            }
            val mAdapter = GameVipPriceAdapter(list)
            recyclerView.layoutManager = LinearLayoutManager(this.context)
            recyclerView.adapter = mAdapter
            recyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * Builds a new instance on every call and shows it. Because the check runs on the fresh
     * instance, the previous dialog is not reused.
     */
    fun showWelfareDialog() {
        welfareDialog = GameVersionWelfareDialog(context)
        if (welfareDialog?.isShowing == false) {
            welfareDialog?.show()
        }
    }

    override fun hasWindowAnimation(): Boolean {
        return true
    }

    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }
}
