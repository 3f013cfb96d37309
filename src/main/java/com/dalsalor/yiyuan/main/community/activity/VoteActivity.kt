/*
 * Edits a vote draft held in one VoteResultEntity, which is read from the launching intent under
 * KEY_RESULT or built with default options when absent. The title watcher, the choice-mode picker
 * and the date picker each write their part into that shared entity, and VoteAdapter is handed its
 * option list. Submitting checks title, options, choice mode and date in that order and stops at
 * the first one missing, with a toast. When all four are present it returns the entity under
 * KEY_RESULT with RESULT_OK. Each interaction also reports an analytics event tagged with the
 * community, object and circle ids from the intent.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActVoteBinding
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.VoteAdapter
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog
import com.dalsalor.yiyuan.main.community.dialog.VoteDatePickerDialog
import tsch.stech.qtech.util.TimeFormatter
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import java.util.Calendar

/**
 * Implements both picker listener interfaces, so the dialogs' selections and cancels arrive in the
 * callbacks below.
 */
class VoteActivity : BaseActivity(), VoteChoiceModePickerDialog.ChoiceModePickerListener,
    VoteDatePickerDialog.DatePickerListener {

    /**
     * Intent extra keys; KEY_RESULT both carries an existing draft in and the finished draft back
     * out.
     */
    companion object {
        const val KEY_RESULT = "key_result"
        const val OBJ_ID = "obj_id"
        const val CIRCLE_ID = "circleId"
        const val COMMUNITY_ID = "communityId"
    }

    /**
     * Bounds handed to VoteAdapter as the minimum and maximum number of options.
     */
    private val minOptionCount = 2
    private val maxOptionCount = 10

    override fun initData() {
        // do nothing
    }

    /**
     * 提交
     */
    private fun clickSubmit() {
        // Reported before validation, so every tap is counted even when the draft is rejected.
        EventReporter.voteSubmitClick(communityId, objId, circleId)
        if (voteResult.title.isNullOrEmpty()) {
            ToastUtil.show("请输入标题")
            return
        }
        // Rejects only when every option is empty; one filled option out of two is enough to pass.
        if (voteResult.voteOptions.all { it.data.isEmpty() }) {
            ToastUtil.show("请输入选项")
            return
        }
        if (voteResult.choiceMode == null) {
            ToastUtil.show("请输入单选/多选")
            return
        }
        if (voteResult.date == null) {
            ToastUtil.show("请输入截止时间")
            return
        }
        // Only reached once all four checks pass; the caller reads the entity back with
        // KEY_RESULT.
        setResult(RESULT_OK, Intent().putExtra(KEY_RESULT, voteResult))
        finish()
    }

    /**
     * 关闭页面
     */
    private fun onBackClick() {
        finish()
    }

    private val binding: ActVoteBinding by lazy {
        ActVoteBinding.inflate(layoutInflater)
    }

    /**
     * Falls back to a fresh entity with the default option list when the extra is absent or is not
     * a VoteResultEntity, so the later writes to the draft always have a target.
     */
    private val voteResult: VoteResultEntity by lazy {
        (intent.getSerializableExtra(KEY_RESULT) as? VoteResultEntity)
            ?: VoteResultEntity(null, null, VoteResultEntity.getDefaultVoteOptions(), null, null)
    }

    private val objId: String? by lazy {
        intent.getStringExtra(OBJ_ID)
    }

    private val circleId: String? by lazy {
        intent.getStringExtra(CIRCLE_ID)
    }

    private val communityId: String? by lazy {
        intent.getStringExtra(COMMUNITY_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is inflated lazily on this first access; every later use reads the same
        // instance.
        setContentView(binding.root)
    }

    override fun initViewProperty() {
        EventReporter.votePageShow(communityId, objId, circleId)
        binding.etTitle.setText(title)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = VoteAdapter(
            voteResult.voteOptions, minOptionCount, maxOptionCount,
            { EventReporter.voteOptionAdd(communityId, objId, circleId) },
            { EventReporter.voteOptionDelete(communityId, objId, circleId) })

        binding.tvChoiceMode.text = voteResult.choiceMode?.text
        binding.tvDate.text = voteResult.date?.let {
            formatDate(it)
        }
        // Set before the watcher is attached below, so restoring the title does not go through
        // afterTextChanged; the count is refreshed by hand instead.
        binding.etTitle.setText(voteResult.title)
        updateTitleCount()
        binding.btnCancel.setOnClickListener { onBackClick() }
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Keeps the counter and the draft title in step with every edit.
            override fun afterTextChanged(text: Editable?) {
                updateTitleCount()
                voteResult.title = text.toString()
            }
        })
        binding.layoutDate.setOnClickListener {
            EventReporter.voteDateClick(communityId, objId, circleId)
            EventReporter.voteDatePickerShow(communityId, objId, circleId)
            val dialog = VoteDatePickerDialog()
            dialog.show(supportFragmentManager, null)
        }
        binding.layoutChoiceMode.setOnClickListener {
            EventReporter.voteChoiceModeClick(communityId, objId, circleId)
            EventReporter.voteChoiceModePickerShow(communityId, objId, circleId)
            VoteChoiceModePickerDialog().show(supportFragmentManager, null)
        }
        binding.btnSubmit.setOnClickListener { clickSubmit() }
    }

    /**
     * Shows the picked mode and stores it on the draft, which satisfies the choice-mode check in
     * clickSubmit.
     */
    override fun onOptionSelected(option: VoteChoiceModePickerDialog.Option) {
        EventReporter.voteChoiceModeSelected(communityId, objId, circleId)
        binding.tvChoiceMode.text = option.text
        voteResult.choiceMode = option
    }

    /**
     * The Calendar is formatted through TimeFormatter for display, while the Calendar itself is
     * kept on the draft for the date check.
     */
    override fun onDateSelected(date: Calendar) {
        EventReporter.voteDateSelected(communityId, objId, circleId)
        binding.tvDate.text = formatDate(date)
        voteResult.date = date
    }

    override fun onChoiceModePickerCancel() {
        EventReporter.voteChoiceModeCancel(communityId, objId, circleId)
    }

    override fun onDatePickerCancel() {
        EventReporter.voteDateCancel(communityId, objId, circleId)
    }

    private fun formatDate(date: Calendar): String {
        return TimeFormatter.format(date.time)
    }

    /**
     * Shows typed length over the LengthFilter limit, e.g. 5 chars with max 30 gives "5/30";
     * without a LengthFilter the limit is empty and it reads "5/".
     */
    private fun updateTitleCount() {
        val txtCount = binding.etTitle.text.length
        val maxCount = binding.etTitle.filters.firstOrNull {
            it is InputFilter.LengthFilter
        }?.let {
            (it as InputFilter.LengthFilter).max
        } ?: ""
        binding.tvTitleCount.text = "${txtCount}/${maxCount}"
    }


}
