/*
 * Displays the welfare apply form as one RecyclerView list whose items are beans of many classes,
 * each drawn by its own view holder. getItemViewType turns an item's class into an integer key.
 * onCreateViewHolder maps that key back to a holder with an inflated binding and the callbacks it
 * needs, and onBindViewHolder hands the item to the holder whose type matches. The adapter has no
 * mutable fields of its own: the screen supplies items through ListAdapter's submitList, and
 * WelfareApplyDiffItemCallback compares them.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyImageBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyAppliedTipsBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyApplyTipsBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyBottomSpaceBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyCustomInputBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyHeaderBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyImageAddBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyOldRoleBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyOldServerBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyReachedAwardListBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyReachedTierInputBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRebateAwardListBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRechargeTimeBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRemarkBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRoleBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyServerBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplySubAccountBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplySubmitBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyTitleBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyWarningBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyAppliedTipsBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyApplyTipsBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyBottomSpaceBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyCustomInputBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyHeaderBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyImageAddBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyReachedAwardListBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyReachedTierInputBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRebateAwardListBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRechargeTimeBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRemarkBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRoleBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyServerBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplySubAccountBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplySubmitBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyTitleBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyWarningBinding
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.diff.WelfareApplyDiffItemCallback
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyAppliedTipsViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyApplyTipsViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyBottomSpaceViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyCustomInputViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyHeaderViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyImageAddViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyOldRoleViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyOldServerViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyReachedAwardListViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyReachedTierInputViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyRebateAwardListViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyRechargeTimeViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyRemarkViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyRoleViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyServerViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplySubAccountViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplySubmitViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyTitleViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyWarningViewHolder

/**
 * Each callback is passed into a holder's constructor in onCreateViewHolder, so it stays fixed for
 * that holder's lifetime rather than being read on every bind. The old-role and old-server input
 * callbacks take String? while the current role and server ones take String. The tier callback
 * receives a whole WelfareApplyReachedTierInputBean rather than text. showAssistance is the one
 * callback that returns a value, and it is evaluated when a submit holder is created.
 */
class WelfareApplyAdapter(
    val changeSubAccount: () -> Unit,
    val onRoleInputChanged: (String) -> Unit,
    val selectRole: () -> Unit,
    val onServerInputChanged: (String) -> Unit,

    val onOldRoleInputChanged: (String?) -> Unit,
    val selectOldRole: () -> Unit,
    val onOldServerInputChanged: (String?) -> Unit,

    val showRechargeTimePicker: () -> Unit,
    val onCustomInputChanged: (String?) -> Unit,
    val onTierInputChanged: (WelfareApplyReachedTierInputBean) -> Unit,
    val onRemarkInputChanged: (String) -> Unit,
    val showLargeImage: (WelfareApplyImageBean) -> Unit,
    val deleteImage: (WelfareApplyImageBean) -> Unit,
    val submitApply: () -> Unit,
    val jumpAppliedPage: () -> Unit,
    val showAssistance: () -> Boolean,
) : ListAdapter<Any, RecyclerView.ViewHolder>(WelfareApplyDiffItemCallback()) {

    /**
     * The key is the hash of the item's class simple name, so every item of one bean class shares
     * a view type and holders are recycled only among items with that key. onCreateViewHolder
     * recomputes the same expression from each bean's class literal, so the two must stay in step.
     * Renaming a bean class changes its key on both sides at once, but building the key
     * differently in only one place would send every item to the fallback holder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).javaClass.simpleName.hashCode()
    }

    /**
     * The when pairs holder and item by type check; because the view type comes from the item's
     * class, a holder created for a key normally meets items of the matching bean. When no branch
     * matches, for example an item of an unlisted class that was given the fallback bottom space
     * holder, nothing is bound and no exception is raised. The view then keeps its freshly
     * inflated layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is WelfareApplyHeaderViewHolder && item is WelfareApplyHeaderBean -> holder.bind(item)
            holder is WelfareApplySubAccountViewHolder && item is WelfareApplySubAccountBean -> holder.bind(item)
            holder is WelfareApplyRoleViewHolder && item is WelfareApplyRoleBean -> holder.bind(item)
            holder is WelfareApplyServerViewHolder && item is WelfareApplyServerBean -> holder.bind(item)
            holder is WelfareApplyOldRoleViewHolder && item is WelfareApplyOldRoleBean -> holder.bind(item)
            holder is WelfareApplyOldServerViewHolder && item is WelfareApplyOldServerBean -> holder.bind(item)
            holder is WelfareApplyRechargeTimeViewHolder && item is WelfareApplyRechargeTimeBean -> holder.bind(item)
            holder is WelfareApplyCustomInputViewHolder && item is WelfareApplyCustomInputBean -> holder.bind(item)
            // This bean is also the argument type of onTierInputChanged, which the holder receives
            // at creation.
            holder is WelfareApplyReachedTierInputViewHolder && item is WelfareApplyReachedTierInputBean -> holder.bind(
                item
            )

            holder is WelfareApplyRemarkViewHolder && item is WelfareApplyRemarkBean -> holder.bind(item)
            holder is WelfareApplyImageAddViewHolder && item is WelfareApplyImageAddBean -> holder.bind(item)
            holder is WelfareApplyTitleViewHolder && item is WelfareApplyTitleBean -> holder.bind(item)
            holder is WelfareApplyReachedAwardListViewHolder && item is WelfareApplyReachedAwardListBean -> holder.bind(
                item
            )
            holder is WelfareApplyRebateAwardListViewHolder && item is WelfareApplyRebateAwardListBean -> holder.bind(
                item
            )

            holder is WelfareApplyWarningViewHolder && item is WelfareApplyWarningBean -> holder.bind(item)
            holder is WelfareApplySubmitViewHolder && item is WelfareApplySubmitBean -> holder.bind(item)
            holder is WelfareApplyApplyTipsViewHolder && item is WelfareApplyApplyTipsBean -> holder.bind(item)
            holder is WelfareApplyAppliedTipsViewHolder && item is WelfareApplyAppliedTipsBean -> holder.bind(item)
            holder is WelfareApplyBottomSpaceViewHolder && item is WelfareApplyBottomSpaceBean -> holder.bind(item)
        }
    }

    /**
     * Builds a holder for a key produced by getItemViewType, inflating its binding with
     * attachToParent false because RecyclerView attaches item views itself. Any key that is not
     * matched falls to the else branch and gets a bottom space holder.
     * WelfareApplyBottomSpaceBean's key has no branch of its own, so it also takes this route.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        return when (viewType) {
            WelfareApplyHeaderBean::class.java.simpleName.hashCode() -> WelfareApplyHeaderViewHolder(
                ItemWelfareApplyHeaderBinding.inflate(
                    from,
                    parent,
                    false
                )
            )
            // The sub-account row gets changeSubAccount.
            WelfareApplySubAccountBean::class.java.simpleName.hashCode() -> WelfareApplySubAccountViewHolder(
                ItemWelfareApplySubAccountBinding.inflate(from, parent, false),
                changeSubAccount
            )
            // The role holder gets two callbacks: one for typed text and one for opening role
            // selection.
            WelfareApplyRoleBean::class.java.simpleName.hashCode() -> WelfareApplyRoleViewHolder(
                ItemWelfareApplyRoleBinding.inflate(from, parent, false),
                onRoleInputChanged,
                selectRole
            )
            WelfareApplyServerBean::class.java.simpleName.hashCode() -> WelfareApplyServerViewHolder(
                ItemWelfareApplyServerBinding.inflate(from, parent, false),
                onServerInputChanged
            )
            // Old role reuses the role layout binding, yet it gets its own view type because the
            // key comes from WelfareApplyOldRoleBean. As a result, old-role and role rows never
            // share holders, and each holder keeps the callbacks it was built with.
            WelfareApplyOldRoleBean::class.java.simpleName.hashCode() -> WelfareApplyOldRoleViewHolder(
                ItemWelfareApplyRoleBinding.inflate(from, parent, false),
                onOldRoleInputChanged,
                selectOldRole
            )
            // Likewise, the old-server row reuses the server layout but is given the old-server
            // callback, which accepts a nullable string.
            WelfareApplyOldServerBean::class.java.simpleName.hashCode() -> WelfareApplyOldServerViewHolder(
                ItemWelfareApplyServerBinding.inflate(from, parent, false),
                onOldServerInputChanged
            )
            WelfareApplyRechargeTimeBean::class.java.simpleName.hashCode() -> WelfareApplyRechargeTimeViewHolder(
                ItemWelfareApplyRechargeTimeBinding.inflate(from, parent, false),
                showRechargeTimePicker
            )
            WelfareApplyCustomInputBean::class.java.simpleName.hashCode() -> WelfareApplyCustomInputViewHolder(
                ItemWelfareApplyCustomInputBinding.inflate(from, parent, false),
                onCustomInputChanged
            )
            WelfareApplyReachedTierInputBean::class.java.simpleName.hashCode() -> WelfareApplyReachedTierInputViewHolder(
                ItemWelfareApplyReachedTierInputBinding.inflate(from, parent, false),
                onTierInputChanged
            )

            WelfareApplyRemarkBean::class.java.simpleName.hashCode() -> WelfareApplyRemarkViewHolder(
                ItemWelfareApplyRemarkBinding.inflate(from, parent, false),
                onRemarkInputChanged
            )
            // The image add holder receives both image callbacks. Each one takes the
            // WelfareApplyImageBean concerned: one to show it large and one to delete it.
            WelfareApplyImageAddBean::class.java.simpleName.hashCode() -> WelfareApplyImageAddViewHolder(
                ItemWelfareApplyImageAddBinding.inflate(
                    from,
                    parent,
                    false
                ), showLargeImage, deleteImage
            )
            // The title, award list, warning and apply-tips rows are built from a binding alone
            // and take no callbacks from this adapter.
            WelfareApplyTitleBean::class.java.simpleName.hashCode() -> WelfareApplyTitleViewHolder(
                ItemWelfareApplyTitleBinding.inflate(from, parent, false)
            )
            WelfareApplyReachedAwardListBean::class.java.simpleName.hashCode() -> WelfareApplyReachedAwardListViewHolder(
                ItemWelfareApplyReachedAwardListBinding.inflate(from, parent, false)
            )
            WelfareApplyRebateAwardListBean::class.java.simpleName.hashCode() -> WelfareApplyRebateAwardListViewHolder(
                ItemWelfareApplyRebateAwardListBinding.inflate(from, parent, false)
            )
            WelfareApplyWarningBean::class.java.simpleName.hashCode() -> WelfareApplyWarningViewHolder(
                ItemWelfareApplyWarningBinding.inflate(from, parent, false)
            )
            // showAssistance() is called here, once per created holder, and the holder gets the
            // resulting Boolean rather than the lambda. A recycled submit holder keeps the value
            // from when it was created. For example, if the call returns false when the first
            // submit row is built and true later, that holder still has false until a new submit
            // holder is created.
            WelfareApplySubmitBean::class.java.simpleName.hashCode() -> WelfareApplySubmitViewHolder(
                ItemWelfareApplySubmitBinding.inflate(from, parent, false), showAssistance(), submitApply
            )
            WelfareApplyApplyTipsBean::class.java.simpleName.hashCode() -> WelfareApplyApplyTipsViewHolder(
                ItemWelfareApplyApplyTipsBinding.inflate(from, parent, false)
            )
            // Of the tips rows, only the applied-tips row is given a callback, jumpAppliedPage.
            WelfareApplyAppliedTipsBean::class.java.simpleName.hashCode() -> WelfareApplyAppliedTipsViewHolder(
                ItemWelfareApplyAppliedTipsBinding.inflate(from, parent, false), jumpAppliedPage
            )
            else -> WelfareApplyBottomSpaceViewHolder(
                ItemWelfareApplyBottomSpaceBinding.inflate(
                    from,
                    parent,
                    false
                )
            )
        }
    }
}
