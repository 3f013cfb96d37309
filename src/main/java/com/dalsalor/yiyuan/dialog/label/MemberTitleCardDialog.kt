/*
 * Shows a bottom-anchored dialog with a member's title card. The companion's show fetches the
 * member data, builds the dialog on success and shows a toast with the message on failure.
 * onCreate binds the bean to the layout and sets up two lists: identity labels, spaced from the
 * screen width, and medals. Its click handlers check login, open web or profile pages and send
 * analytics. The follow button goes through the view model, and FocusListener writes the returned
 * status back into binding.memberTitle, which the click handler and the callback share.
 */
package com.dalsalor.yiyuan.dialog.label

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.personal.MemberTitleBean
import com.dalsalor.yiyuan.databinding.DialogMemberTitleCardBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.label.adapter.MemberTitleCardAdapter
import com.dalsalor.yiyuan.dialog.viewModel.MemberTitleViewModel
import com.dalsalor.yiyuan.main.community.adapter.MedalAdapter
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.fragment.StartVipFragment
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.extension.setLinearLayoutManager
import tsch.stech.sq.analytics.EventReporter
import app.ui.common.callback.IntCallback
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.LoginHelper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.common.util.ext.StringUtils2
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class MemberTitleCardDialog(
    val activity: Activity,
    val fromSource: Int,
    val info: MemberTitleBean
) : BaseFullScreenDialog<DialogMemberTitleCardBinding>(activity) {

    /**
     * Each dialog gets its own view model, used only by the follow click.
     */
    private val viewModel = MemberTitleViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.memberTitle = info

        binding.contentLayout.setOnClickListener {
            // Both a passed login check and a non-empty openId are needed, and the dialog is
            // dismissed only when it actually opens the personal center.
            if (LoginHelper.requireLogin(activity) && StringUtils2.isNotEmpty(info.openId)) {
                PersonalCenterActivity.start(activity, info.openId)
                dismiss()
            }
        }
        //身份标签列表
        val adapter =
            MemberTitleCardAdapter(info.memberIdentityList) {
                // Only label types 0, 1, 2 and 4 react. The click report below is sent even when
                // jumpUrl is empty and no page opens.
                if (LoginHelper.requireLogin(activity)) {
                    when (it.type) {
                        0, 1, 2, 4 -> {
                            if (StringUtils2.isNotEmpty(it.jumpUrl)) {
                                val url = urlAddArguments(it.jumpUrl, info.openId)
                                WebActivity.jump(activity, url, createTrackData())
                            }
                            // The first value of formSource wins unless it is null or 0, in which
                            // case the constructor's fromSource is used; for example, formSource
                            // (0, …) with fromSource 3 reports 3.
                            var source = info.formSource?.first ?: 0
                            if (source == 0){
                                source = fromSource
                            }

                            //个人信息卡片点击
                            EventReporter.reportPersonalInfoCardClick(
                                Triple(
                                    source,
                                    it.type,
                                    it.identityDesc
                                )
                            )
                        }
                    }
                }
            }
        val itemCount = info.memberIdentityList.size
        val defaultMargin = DimenUtils.dpToPx(17)
        val screenWidth = DimenUtils.getScreenWidth(activity)
        val imageWidth = DimenUtils.dpToPx(98)
        // At 1080px width and 294px per image, three labels leave 1080 - 882 = 198, split into 198
        // / 4 = 49px gaps, and one label gets (1080 - 294) / 2 = 393px. Any other count uses the
        // fixed 17dp margin.
        val remainWidth = screenWidth - imageWidth * itemCount
        //标签数量为1或3时平分剩余宽度作为间距
        val itemDecorationWidth = if (itemCount == 1 || itemCount == 3) {
            remainWidth / (itemCount + 1)
        } else defaultMargin
        binding.titleRecyclerView.setLinearLayoutManager(true)
        binding.titleRecyclerView.adapter = adapter
        binding.titleRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The live adapter count is read at layout time; counts above 3 match no branch,
                // so outRect keeps its zero offsets.
                val adapterItemCount = parent.adapter?.itemCount ?: 0
                if (adapterItemCount <= 0){
                    return
                }
                val index = parent.getChildAdapterPosition(view)
                when(adapterItemCount){
                    1->{
                        outRect.set(itemDecorationWidth,0,0,0)
                    }
                    2->{
                        //两个的时候第一位左边距需要计算出来，第二个用普通边距
                        val firstMarginWidth = (screenWidth - imageWidth * 2 - itemDecorationWidth) / 2
                        val newLeft = when(index){
                            0-> firstMarginWidth
                            else -> itemDecorationWidth
                        }
                        outRect.set(newLeft,0,0,0)
                    }
                    3->{
                        outRect.set(itemDecorationWidth,0,0,0)
                    }
                }
            }
        })

        // Tapping the root layout closes the dialog.
        binding.rootLayout.setOnClickListener {
            dismiss()
        }
        // The follow click wired inside reads binding.memberTitle, so this runs after the bean is
        // bound above.
        bindUserMedals()
        //数据详情曝光
        EventReporter.reportTitleLabelExposure(fromSource,info)
    }

    private fun bindUserMedals(){
        // The list starts hidden and is shown only when the member has at least one medal.
        binding.badgeRecyclerView.isVisible = false
        if (info.userMedalList.isNotEmpty()){
            val adapter = MedalAdapter(
                info.userMedalList,
                DimenUtils.dpToPx(22, activity),
                object: MedalAdapter.MedalClickListener {
                    // Unlike the label list, a medal tap has no login check, and it is reported
                    // with the fixed type 5.
                    override fun onMedalClick(position: Int, medal: UserMedal) {
                        val url = urlAddArguments(medal.jumpUrl, info.openId)
                        WebActivity.jump(activity, url)
                        var source = info.formSource?.first ?: 0
                        if (source == 0){
                            source = fromSource
                        }
                        //个人信息卡片点击
                        EventReporter.reportPersonalInfoCardClick(
                            Triple(
                                source,
                                5,
                                medal.name
                            )
                        )
                    }
                })
            binding.badgeRecyclerView.setLinearLayoutManager(true)
            binding.badgeRecyclerView.adapter = adapter
            binding.badgeRecyclerView.isVisible = true
        }

        binding.infoLayout.setOnClickListener {
            if (!LoginHelper.requireLogin(activity)){
                return@setOnClickListener
            }
            // The bean is read from the binding, so a second tap sees the status that
            // FocusListener wrote after the first request.
            val bean = binding.memberTitle ?: return@setOnClickListener

            // A status of 0 asks to follow (1); any other value asks to unfollow (0).
            val isFocus = if (bean.focusStatus == 0){
                // 点击关注
                EventReporter.reportFollowUserClick()
                1
            }else {
                // 点击取消关注
                EventReporter.reportUnfollowUserClick()
                0
            }

            // The listener holds the dialog so the result can update its binding.
            viewModel.followMember(bean.openId, isFocus, FocusListener(this))
        }
    }



    /**
     * Receives the new follow status, stores it in the bound bean and reassigns the binding
     * variable so the layout shows the change.
     */
    class FocusListener(private val dialog: MemberTitleCardDialog) : IntCallback{
        override fun onResult(focusStatus: Int) {
            val bean = dialog.binding.memberTitle ?: return
            bean.focusStatus = focusStatus
            dialog.binding.memberTitle = bean
        }
    }

    override fun createBinding(): DialogMemberTitleCardBinding {
        return DialogMemberTitleCardBinding.inflate(layoutInflater)
    }

    /**
     * The dialog window is anchored to the bottom of the screen.
     */
    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Builds the tracking data from the simple names of this dialog and of StartVipFragment,
     * passed to the label page links.
     */
    private fun createTrackData(): TrackData {
        return TrackData.FACTORY.create(
            MemberTitleCardDialog::class.java.simpleName,
            StartVipFragment::class.java.simpleName,
        )
    }

    companion object {
        fun show(
            activity: Activity, userId: String? = null, accid: String? = null, tid: String? = null, fromSource: Int = 0, openId: String? = null){
            (activity as? LifecycleOwner)?.lifecycleScope?.launch {
                val resp = getMemberInfo(userId, accid, tid,openId)
                // Only a successful response creates the dialog, using resp.data as its bean.
                if (resp.isSuccess()){
                    MemberTitleCardDialog(activity,fromSource,resp.data).run {
                        this.show()
                    }
                }else{
                    StringUtils2.showToast(resp.message)
                }
            }
        }

        @SuppressLint("CheckResult")
        private suspend fun getMemberInfo(userId: String?, accid: String?, tid: String?,openId: String?) =
            suspendCancellableCoroutine<BaseDataModel<MemberTitleBean>> { cont ->
                val map: HashMap<String, Any> = HashMap()
                // Only the IDs that are not null go into the request, under the keys memberId,
                // accId, tid and openid.
                userId?.let {
                    map["memberId"] = it
                }
                accid?.let {
                    map["accId"] = it
                }
                tid?.let {
                    map["tid"] = it
                }
                openId?.let {
                    map["openid"] = it
                }
                BTApp.getInstances()
                    .httpServer
                    .getMemberTitleInfo(BasePresenter.buildRequestParams(map))
                    .subscribe({
                        cont.resume(it)
                    }, {
                        cont.resume(BaseDataModel.onFail(it.message))
                    })
            }
    }

    /** The link with the card owner's openId added as a query argument. */
    private fun urlAddArguments(url: String, openId: String?): String {
        // With no openId, the URL is returned as it is.
        if (openId.isNullOrEmpty()) return url
        // "/page" with openId "abc" becomes "/page?openId=abc", while "/page?q=1" becomes
        // "/page?q=1&openId=abc".
        return url + (if (url.contains("?")) "&" else "?") + "openId=" + openId
    }
}
