/*
 * Shows a community sign-in summary dialog built entirely from the constructor data: the current
 * month's sign-in count, missed days with a re-sign link, the awards just earned, a larger award
 * for signing more days, and an optional guide game with a download button. onCreate fills each
 * section in turn, and each section reads only its own slice of signInfo, signResult or
 * guideGameData. When guide data is null, that section is hidden, no exposure is reported and no
 * download binding happens. Download-button touches are reported and submitted through the shared
 * ChatCommunityViewModel, while the text links open a web sign page and close the dialog.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.community.CommunitySignAwardBean
import com.dalsalor.yiyuan.bean.community.CommunitySignGuideGameBean
import com.dalsalor.yiyuan.bean.community.CommunitySignInfoBean
import com.dalsalor.yiyuan.custom.decoration.ItemDecorationSpace
import com.dalsalor.yiyuan.custom.decoration.LinearItemDecoration
import com.dalsalor.yiyuan.databinding.DialogCommunitySignBinding
import com.dalsalor.yiyuan.dialog.BaseDialog
import com.dalsalor.yiyuan.main.chat.viewmodel.ChatCommunityViewModel
import com.dalsalor.yiyuan.main.community.adapter.CommunityGuideGameAdapter
import com.dalsalor.yiyuan.main.community.adapter.CommunitySignAwardAdapter
import com.dalsalor.yiyuan.main.download.DownloadConfig
import tsch.stech.qtech.for_.download.DownloadManager2
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.PackageUtils
import com.dalsalor.yiyuan.utils.extension.DimensionConverter
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import textspan.GradientTextSpan

/**
 * Everything shown comes from the constructor arguments; the dialog does not fetch or refresh any
 * data itself.
 */
class CommunitySignDialog(
    context: Context,
    private val communityId: Int,
    private val communityType : Int,
    private val signInfo: CommunitySignInfoBean,
    private val signResult: List<CommunitySignAwardBean>,
    private val guideGameData: CommunitySignGuideGameBean?,
    private val communityVM: ChatCommunityViewModel,
) : BaseDialog<DialogCommunitySignBinding>(context) {

    override fun createBinding(): DialogCommunitySignBinding {
        return DialogCommunitySignBinding.inflate(layoutInflater)
    }

    /**
     * Sections are filled in a fixed order, and the guide section is set up before its exposure is
     * reported. Each step touches different views, so the steps do not depend on one another's
     * results.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullWidthWindow()
        initSignCalendar()
        initReSign()
        initSignResult()
        initLargeAward()
        initGuideGameSection()
        reportGuideGameExposure()
        bindClickListeners()
    }

    private fun setFullWidthWindow() {
        // With no window attached, the size is left as is. Assigning the modified attributes back
        // is what applies the full width.
        window?.let { window ->
            window.attributes = window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun initSignCalendar() {
        val now = Calendar.getInstance().apply {
            // nowTime is in seconds, so it is scaled to milliseconds for the Calendar.
            timeInMillis = signInfo.nowTime * 1000L
        }
        val month = now.get(Calendar.MONTH)
        // Calendar.MONTH counts from zero, so March gives 2 and the label becomes "3月累计签到".
        val spannable = SpannableStringBuilder(((month + 1).toString()) + "月累计签到")
        val textColorSpan =
            GradientTextSpan(
                ResExpFun.getColor(R.color.color_0c303d),
                ResExpFun.getColor(R.color.color_2284a8),
                binding.includeSignDays.tvSignMonth.lineHeight
            )
        spannable.setSpan(textColorSpan, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.includeSignDays.tvSignMonth.text = spannable

        binding.includeSignDays.tvSignDayNum.text = signInfo.signDayNum

        val daySpannable = SpannableStringBuilder("天")
        // The same gradient span instance is reused, so the unit text "天" shares the month label's
        // colors and uses the month label's line height.
        daySpannable.setSpan(textColorSpan, 0, daySpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.includeSignDays.tvSignDayUnit.text = daySpannable
    }

    private fun initReSign() {
        val leakDayNum = signInfo.leakDayNum
        // Zero or negative counts hide the whole re-sign group, including the re-sign link.
        if (leakDayNum <= 0) {
            binding.groupReSign.visibility = View.GONE
        } else {
            binding.groupReSign.visibility = View.VISIBLE
            val spannable = SpannableStringBuilder("漏签${leakDayNum}天")
            // The prefix "漏签" is two characters, so the number starts at index 2. For example, 12
            // gives "漏签12天" and the span covers 2..4.
            spannable.setSpan(
                ForegroundColorSpan(ResExpFun.getColor(R.color.color_ff6e42)),
                2,
                2 + leakDayNum.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                2,
                2 + leakDayNum.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvLeakSign.text = spannable
        }
    }

    private fun initSignResult() {
        val adapter =
            CommunitySignAwardAdapter(communityId =communityId, communityType = communityType)
        binding.rvSignResult.adapter = adapter
        // Two columns, with the span size lookup below widening an odd last item.
        binding.rvSignResult.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // an odd last award takes the whole row
                override fun getSpanSize(position: Int): Int {
                    val count = adapter.itemCount
                    // For 5 awards, position 4 gets span 2; for 4 awards, every position gets span
                    // 1.
                    return if (count % 2 != 0 && position == count - 1) 2 else 1
                }
            }
        }
        binding.rvSignResult.addItemDecoration(ItemDecorationSpace(DimensionConverter.dpToPx(4)))
        adapter.submitList(signResult)
    }

    private fun initLargeAward() {
        // Hides the large-award group and skips all of its text and image setup when no further
        // days are required.
        if (signInfo.richDayNum <= 0) {
            binding.groupLargeAward.visibility = View.GONE
            return
        }
        binding.groupLargeAward.visibility = View.VISIBLE
        val text = "本月再签到${signInfo.richDayNum}天，可领取以下奖励"
        val spannable = SpannableStringBuilder(text).apply {
            // "本月再签到" is five characters, so the day count starts at index 5. For example, 3
            // colors only index 5..6.
            setSpan(
                ForegroundColorSpan(ResExpFun.getColor(R.color.color_ff6e42)),
                5,
                5 + signInfo.richDayNum.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        binding.tvLargeAwardTip.text = spannable

        binding.ivLargeAward.apply {
            // More than one large award switches to the larger image; zero or one award uses the
            // normal one.
            setImageResource(
                if (signInfo.richAwardList.size > 1)
                    R.drawable.ic_community_sign_more_award_large
                else
                    R.drawable.ic_community_sign_more_award
            )
        }
        // Award names are joined with "、"; an empty list leaves the text empty.
        binding.tvLargeAwardContent.text = signInfo.richAwardList.joinToString("、") { it.awardName }
    }

    private fun initGuideGameSection() {
        // Visibility is set before the null check, so the section is hidden when there is no guide
        // data.
        updateGuideGameVisibility()
        
        guideGameData?.let {
            initGuideGameList(it)
            bindGuideGameInfo(it)
            bindGuideGameDownload(it)
        }
    }

    /**
     * Created on first access, which happens only in initGuideGameList, so it is never built when
     * guide data is absent.
     */
    private val guideGameAdapter: CommunityGuideGameAdapter by lazy { CommunityGuideGameAdapter() }

    private fun initGuideGameList(bean: CommunitySignGuideGameBean) {
        binding.rvGuideGameAward.apply {
            adapter = guideGameAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                LinearItemDecoration(DimensionConverter.dpToPx(12))
            )
        }
        guideGameAdapter.submitList(bean.awardList)
    }

    private fun bindGuideGameInfo(bean: CommunitySignGuideGameBean) {
        // endTime is passed to Date unscaled, so it is read as milliseconds since the epoch.
        val date = Date(bean.endTime.toLong())
        val format: DateFormat =
            SimpleDateFormat("MM月dd日结束", Locale.getDefault())
        val dateToStr: String = format.format(date)
        binding.let {
            it.tvGuideGameName.text = bean.gameName
            it.tvGuideDesc.text = bean.guideDesc
            it.tvGuideEndTime.text = dateToStr
            Glide.with(context).load(bean.gameIcon).into(it.ivGuideGameIcon)
        }
    }

    private fun createTrackData() =
        TrackData.create("社区", "签到").withId(communityId.toString())

    private fun buildGuideEntity(bean: CommunitySignGuideGameBean): DownloadEntity {
        // An existing download record for the game is reused as is; the computed status applies
        // only to a newly built entity.
        val entity = DownloadManager2.getInstance(context).findByGameId(bean.gameId)
        val isDownloadComplete =
            DownloadManager2.isInstalled(context, bean.packageName)
        // status becomes 3 only when both DownloadManager2.isInstalled and
        // PackageUtils.isInstalled return true for the package name.
        val isInstalled = PackageUtils.isInstalled(bean.packageName)
        // status 3 when there is no download record yet but the package is installed and its file is present
        val status = if (null == entity && isInstalled && isDownloadComplete) 3 else 0
        return entity ?: DownloadEntity().apply {
            gameId = bean.gameId
            url = bean.downloadUrl
            icon = bean.gameIcon
            this.status = status
            gameName = bean.gameName
            gameNamePrefix = bean.gameNamePrefix
            this.gameNameSuffix = bean.gameNameSuffix
            packageName = bean.packageName
            md5 = bean.md5code
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun bindGuideGameDownload(bean: CommunitySignGuideGameBean) {
        // If building the entity or binding throws, the error is printed and the button keeps no
        // download binding and no touch listener.
        try {
            val entity = buildGuideEntity(bean)
            val trackData = createTrackData()
            // The last argument to bindDownload is passed as 0. The callback only adjusts the
            // label through onDownloadStatusChanged.
            binding.btnGuideDownload.bindDownload(entity, trackData, 0) { download, state, messageNew ->
                onDownloadStatusChanged(download, state, messageNew)
            }
            binding.btnGuideDownload.setOnTouchListener { v, event -> onGuideGameTouch(bean, v, event) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onDownloadStatusChanged(
        download: DownloadEntity,
        state: Int,
        messageNew: Any?,
    ) {
        // When the download is at status 0 and DownloadConfig says downloads should queue, the
        // button text is overwritten with "等待中". state and messageNew are not used.
        if (download.status == 0) {
            if (DownloadConfig.getInstance(context).shouldQueue()) {
                binding.btnGuideDownload.currentText =  "等待中"
            }
        }
    }

    private fun onGuideGameTouch(
        guideData: CommunitySignGuideGameBean,
        v: View,
        event: MotionEvent,
    ): Boolean {
        // Only ACTION_DOWN is reported and submitted, so a tap sends one submission however many
        // touch events the button receives.
        if (event.action == MotionEvent.ACTION_DOWN) {
            GGSMD.reportGuideDownloadClick(communityId, guideData.gameId, guideData.gameName, binding.btnGuideDownload.state)
            // signId is narrowed with toInt. A null guideId is sent as 0, though this handler only
            // runs when guide data was present.
            communityVM.submitGuideDownload(
                guideData.gameId,
                communityId,
                signInfo.signId.toInt(),
                guideGameData?.guideId?:0
            )
        }
        // Returning false leaves the event unconsumed, so the button's own touch and click
        // handling still run after the report.
        return false
    }

    private fun reportGuideGameExposure() {
        // Both exposure events fire once per dialog creation, and only when guide data exists. The
        // sign dialog show report passes 0 as its last argument.
        guideGameData?.let { guideGame ->
            GGSMD.reportSignDialogShow(communityId,communityType,0)
            GGSMD.reportGuideGameShow(communityId, guideGame.gameId, guideGame.gameName)
        }
    }

    private fun updateGuideGameVisibility() {
        binding.clGuideGame.visibility = if (guideGameData != null) View.VISIBLE else View.GONE
        binding.viewGuideGameLine.visibility = if (guideGameData != null) View.VISIBLE else View.GONE
    }

    private fun openSignPage(reSign: Boolean = false) {
        var url = "https://share.example/community/sign?communityId=$communityId"
        // A re-sign open adds repairSign=1 to the sign page address; otherwise the plain page is
        // opened.
        if (reSign) {
            url += "&repairSign=1"
        }
        WebActivity.jump(context, url)
    }

    private fun bindClickListeners() {

        // Each link reports its own click, opens the sign page and then dismisses the dialog, so
        // the web page replaces it.
        binding.tvReSign.setOnClickListener {
            GGSMD.reportReSignClick(communityId,communityType)
            openSignPage(true)
            dismiss()

        }
        binding.tvSignRecord.setOnClickListener {
            GGSMD.reportSignRecordClick(communityId,communityType)
            openSignPage()
            dismiss()
        }
        binding.viewSignEntry.setOnClickListener {
            // Delegating through performClick makes the entry view report the record click too,
            // and behave exactly like the record link.
            binding.tvSignRecord.performClick()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
