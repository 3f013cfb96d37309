package app.base.core.feature.community.module

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions

/**
 * 投票处理
 */
open class VoteHandler {
    /**
     * 重置
     */
    open fun onReset() { }

    /**
     * 可见性回调
     */
    open fun onVisibilityChanged(isVisible: Boolean) { }


    /**
     * 点击选项
     */
    open fun onOptionSelected(option: VoteOptions) { }

    /**
     * 投票选择改变
     *
     * @param isMultiple 是否多选
     * @param selectList 选择的选项
     */
    open fun onSelectionChanged(isMultiple: Boolean, selectList: List<String>) { }


    /**
     * 投票结果
     *
     * @param result 投票结果
     */
    open fun onResult(result: BaseDataModel<VoteInfoBean>) { }


    /**
     * 取消
     */
    open fun onDismiss() { }

    /** The vote's "details" link: open the post it belongs to. */
    open fun onArticleClick() { }

    /** All options were unfolded in the list. */
    open fun onArticleEnter() { }
}
