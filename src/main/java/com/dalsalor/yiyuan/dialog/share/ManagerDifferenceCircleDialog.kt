/*
 * Lets a user move a comment into a module of another circle's community. Typing in the name field
 * searches circles. Picking a result loads that community's modules as selectable reasons, and
 * confirming submits the move and closes. The text watcher, the circle-name callback and the
 * search callback all share circleNames, reasons and selectedReason. searchEnable stops the
 * programmatic setText after a pick from starting a new search. Cancel and confirm each report a
 * click event before dismissing.
 */
package com.dalsalor.yiyuan.dialog.share

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.yiyuan.bean.community.CommunityConfigListBean
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.databinding.LayoutManagerDifferenceCircleDialogBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.share.adapter.AutoLayoutManager
import com.dalsalor.yiyuan.dialog.share.adapter.CircleNameAdapter
import com.dalsalor.yiyuan.dialog.share.adapter.TwiceReasonAdapter
import com.dalsalor.yiyuan.dialog.share.adapter.viewModel.ManagerViewModel
import com.dalsalor.yiyuan.dialog.share.adapter.viewModel.SearchCircleNameViewModel

import app.ui.common.callback.CircleNameCallback
import app.ui.common.callback.CircleSearchCallback
import app.ui.common.callback.CommunityConfigCallback
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil

/**
 * commentId names the item to move. config supplies the game, circle and community ids sent with
 * both click events.
 */
class ManagerDifferenceCircleDialog(
    val activity: AppCompatActivity,
    var communityId: String,
    var commentId: String,
    var config: ShareBean
) : BaseFullScreenDialog<LayoutManagerDifferenceCircleDialogBinding>(activity) {

    /**
     * Both adapters are created in setupRecyclerViews and stay null until onCreate runs.
     */
    private var circleNameAdapter: CircleNameAdapter? = null
    private var reasonAdapter: TwiceReasonAdapter? = null

    private var managerViewModel: ManagerViewModel? = null

    /**
     * Backing list handed to circleNameAdapter. It is cleared and refilled in place, so the
     * adapter keeps the same reference.
     */
    private val circleNames: ArrayList<SearchCircleNameBean> = ArrayList()

    /**
     * Backing list for reasonAdapter, filled from the picked community's modules and emptied by
     * clearReasons.
     */
    private val reasons: ArrayList<CommunityReasonBean> = ArrayList()

    private var searchViewModel: SearchCircleNameViewModel? = null

    // false while the edit text is filled from a picked circle, so that change does not start a new search
    private var searchEnable = true

    /**
     * Null until a reason is tapped. Confirm refuses to submit while it is null.
     */
    private var selectedReason: CommunityReasonBean? = null

    private var selectCircleName: String = ""

    /**
     * Sent with the confirm event; it stays empty if no circle with a name was picked.
     */
    private var selectedCircleId: String = ""

    override fun createBinding(): LayoutManagerDifferenceCircleDialogBinding {
        return LayoutManagerDifferenceCircleDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view models are created before listeners are attached, because the watcher and the
        // callbacks call into them.
        searchViewModel = SearchCircleNameViewModel()
        managerViewModel = ManagerViewModel()
        window?.attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT

        // The reason area stays hidden until a circle is picked.
        binding.llReason.visibility = View.GONE

        setupRecyclerViews()
        bindListeners()
    }

    private fun bindListeners() {
        searchEnable = true
        binding.cancel.setOnClickListener { onCancelClick(it) }
        binding.confirm.setOnClickListener { onSubmitClick(it) }
        binding.etCircleName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                textSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // After a pick, the flag is false for exactly that one setText change. It is then
                // restored, so the user's next edit searches again.
                if (searchEnable) {
                    searchCircleName(textSequence.toString())
                }
                searchEnable = true
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


    }

    private fun setupRecyclerViews() {
        circleNameAdapter = CircleNameAdapter(circleNames, object : CircleNameCallback {
            override fun onCircleName(dataBean: SearchCircleNameBean) {
                // An empty name leaves the field and the reason area unchanged. The module lookup
                // below still runs if a community id is present.
                if (dataBean.circleName.isNotEmpty()) {
                    selectCircleName = dataBean.circleName

                    selectedCircleId = dataBean.circleId

                    searchEnable = false

                    // This setText fires the watcher once, which searchEnable turns into a no-op.
                    val data = dataBean.circleName.toCharArray()
                    binding.etCircleName.setText(data, 0, data.size)

                    binding.llReason.visibility = View.VISIBLE
                }

                if (dataBean.communityId.isNotEmpty()) {
                    // Cleared before the request, so modules from an earlier pick don't mix with
                    // the new ones.
                    reasons.clear()
                    managerViewModel?.fetchCommunityConfigList(
                        "",
                        dataBean.communityId,
                        object : CommunityConfigCallback {
                            override fun onConfig(communityDataBean: CommunityConfigListBean) {
                                // For example, modules of types 1, 3 and 5 yield two reasons.
                                communityDataBean.communityModule.forEach { module ->
                                    // module types 1 and 2 are not offered as move targets
                                    if (module.type != 1 && module.type != 2) {
                                        // Each reason keeps dataBean.communityId, which
                                        // onSubmitClick later sends as the target community.
                                        reasons.add(
                                            CommunityReasonBean(
                                                module.moduleName,
                                                module.moduleId,
                                                false,
                                                module.moduleId,
                                                module.showStatus,
                                                dataBean.communityId
                                            )
                                        )
                                    }
                                }
                                // Refreshed once after the loop rather than per added item.
                                reasonAdapter?.notifyDataSetChanged()
                            }

                            override fun onConfigError(massage: String) {
                                // On error the reasons list stays empty, so confirm can't pick a
                                // module of this community.
                                ToastUtil.showToast(massage)
                            }

                        })
                }
                // The result list hides after any tap, including one with an empty name.
                binding.rvCircleName.visibility = View.GONE
            }

        })

        binding.rvCircleName.layoutManager = LinearLayoutManager(context)
        binding.rvCircleName.adapter = circleNameAdapter

        reasonAdapter = TwiceReasonAdapter(reasons, object : TwiceReasonAdapter.ReasonSelectListener {
            override fun onReasonSelected(position: Int, reasonBean: CommunityReasonBean) {
                selectedReason = reasonBean
            }

        })


        // Equal 8dp gaps between reason chips, both along a row and between wrapped rows.
        val horizontalSpacing = DimenUtils.dpToPx(context, 8)
        val verticalSpacing = DimenUtils.dpToPx(context, 8)
        val alignItems = AutoLayoutManager(context, horizontalSpacing, verticalSpacing)

        binding.rvReason.layoutManager = alignItems
        binding.rvReason.adapter = reasonAdapter


    }

    private fun onCancelClick(view: View) {
        // Cancel reports action 0 with an empty circle id and reason.
        EventReporter.trackPostMoveCircleClick(
            config.gameId,
            config.circleId,
            config.communityId,
            0,
            "",
            ""
        )
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        // This guard keeps the move request from being sent without a target module.
        if (selectedReason == null) {
            ToastUtil.showToast("请选择论坛分类~")
            return
        }

        // The move call gets 1, the reason's community and module id, and commentId; dismiss
        // follows right after the call returns.
        selectedReason?.let { reason ->
            managerViewModel?.moveCommunityModule(
                1,
                reason.communityId,
                reason.communityModuleId.toString(),
                commentId
            )
            // Confirm reports action 1 with the picked circle id and the reason text.
            EventReporter.trackPostMoveCircleClick(
                config.gameId,
                config.circleId,
                config.communityId,
                1,
                selectedCircleId,
                reason.reason
            )
            dismiss()
        }
    }

    private fun searchCircleName(query: String) {
        // Any edit drops the reasons loaded for the earlier pick, so a changed name can't be
        // submitted with another circle's module.
        clearReasons()
        // An empty query hides the result list and sends no request.
        if (StringUtils2.isEmpty(query)) {
            binding.rvCircleName.visibility = View.GONE
            return
        }

        searchViewModel?.searchCircleName(query, object : CircleSearchCallback {
            override fun onCircleNames(nameList: List<SearchCircleNameBean>) {
                // Results replace the list rather than append, so only the latest query's circles
                // show.
                circleNames.clear()
                circleNames.addAll(nameList)
                circleNameAdapter?.notifyDataSetChanged()

                // An empty result hides the list instead of showing a blank panel.
                if (nameList.isNotEmpty()) {
                    binding.rvCircleName.visibility = View.VISIBLE
                } else {
                    binding.rvCircleName.visibility = View.GONE
                }
            }

            override fun onFail(message: String) {
                // On failure, both panels hide and the loaded reasons are dropped, leaving the
                // user to search again.
                binding.rvCircleName.visibility = View.GONE
                binding.llReason.visibility = View.GONE
                clearReasons()
            }
        })
    }

    private fun clearReasons() {
        // Does nothing when the list is already empty, which skips a needless refresh.
        if (reasons.isNotEmpty()) {
            selectedReason = null
            reasons.clear()
            reasonAdapter?.notifyDataSetChanged()
        }
    }
}
