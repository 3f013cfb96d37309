/*
 * Lets the user check members in a paged, searchable list and returns the checked ones to the
 * caller as an activity result. initData copies three intent extras into the view model, observes
 * its paging data and empty flag, and starts an unfiltered load. initViewProperty wires the
 * adapter, search box and buttons. Check states are kept by openid in checkedStates and reapplied
 * whenever pages update, and check changes, clears and submits are reported through EventReporter
 * with the view model's three ids.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.MembersFansBean
import com.dalsalor.yiyuan.databinding.ActMyFollowingBinding
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.MyFollowingMemberAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.MyFollowingVM
import kotlinx.coroutines.launch

class MyFollowingActivity : BaseActivity() {
    companion object{
        const val OBJ_ID = "obj_id"
        const val KEY_RESULT = "key_result"
        const val CIRCLE_ID = "circleId"
        const val COMMUNITY_ID = "communityId"
    }

    private val viewModel by viewModels<MyFollowingVM>()

    private val binding by lazy { ActMyFollowingBinding.inflate(layoutInflater) }

    //存储checked状态[openid, check]
    private val checkedStates = mutableMapOf<String, Boolean>()

    override fun initViewProperty() {
        // Records each toggle by openid; a bean with no openid is not stored, so its check is not
        // reapplied after a reload.
        val adapter = MyFollowingMemberAdapter { checked, bean ->
            bean?.openid?.also { checkedStates.put(it, checked) }
            //上报
            if (checked) {
                EventReporter.reportPostUserListSelectedClick(
                    viewModel.objId,
                    viewModel.trackFrom,
                    viewModel.trackPage
                )
            } else {
                EventReporter.reportUserListDeselectClick(
                    viewModel.objId,
                    viewModel.trackFrom,
                    viewModel.trackPage
                )
            }
        }
        //加载完成时，设置存储的状态
        adapter.addOnPagesUpdatedListener {
            // Reapplies stored states after every page update. For example, check A, then search
            // so A disappears, then clear: when A is loaded again its openid maps to true, so
            // isCheck is set. Beans missing from the map keep their own isCheck.
            adapter.snapshot().forEach {
                val checked = it?.openid?.let { openid ->
                    checkedStates[openid]
                }
                if (checked != null) {
                    it?.isCheck = checked
                    adapter.notifyDataSetChanged()
                }
            }
        }
        binding.recyclerView.adapter = adapter

        binding.btnClear.visibility = if (binding.etSearch.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.etSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.btnSearch.performClick()
            }
            // Returning false leaves the editor action unconsumed.
            false
        }
        binding.btnSearch.setOnClickListener {
            // An explicit search passes true, while text changes pass false.
            viewModel.loadMembers(binding.etSearch.text.toString(), true)
        }
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSubmit.setOnClickListener {
            val selectMembers = arrayListOf<MembersFansBean>().apply {
                // Collects only checked items in the currently loaded snapshot, so a member
                // checked earlier but absent from the current result is not returned.
                addAll(adapter.snapshot().items.filter { it.isCheck })
            }
            //打点上报
            EventReporter.reportCommunityUserSelectFinish(
                viewModel.objId,
                viewModel.trackFrom,
                viewModel.trackPage,
                selectMembers.size
            )

            val intent = Intent().apply {
                // The caller reads the selected list under KEY_RESULT.
                putExtra(KEY_RESULT, selectMembers)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.btnClear.setOnClickListener {
            //打点
            EventReporter.reportCommunityPostUserListDeleteClick(
                viewModel.objId,
                viewModel.trackFrom,
                viewModel.trackPage
            )
            // Clearing the text fires afterTextChanged, which reloads with an empty query and
            // hides the clear button.
            binding.etSearch.text.clear()
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Reloads on every text change, not only when a search is submitted.
                viewModel.loadMembers(text.toString(), false)
                binding.btnClear.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initData() {
        // getStringExtra yields null for any missing extra, and null is then passed to the
        // reports.
        viewModel.objId = intent.getStringExtra(OBJ_ID)
        viewModel.trackFrom = intent.getStringExtra(CIRCLE_ID)
        viewModel.trackPage = intent.getStringExtra(COMMUNITY_ID)

        // The cast finds the adapter only if initViewProperty has already set it; otherwise each
        // page is dropped.
        viewModel.pagingData.observe(this) {
            (binding.recyclerView.adapter as? MyFollowingMemberAdapter)?.also { adapter ->
                lifecycleScope.launch {
                    adapter.submitData(it)
                }
            }
        }
        viewModel.emptyState.observe(this) {
            binding.vgEmpty.visibility = if (it) View.VISIBLE else View.GONE
        }

        // A null query starts the initial unfiltered load.
        viewModel.loadMembers(null, false)
    }


}
