package app.shared.core.ui.adapter.provider

import android.view.View
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norteria.yiyuan.R

/**
 * A list's load-more footer: a subclass gives the root view; its four states are the views
 * footer_loading, footer_complete, footer_end and footer_fail in it.
 */
abstract class BaseFooterProvider : BaseLoadMoreView() {

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.footer_loading)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.footer_complete)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.footer_end)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.footer_fail)
}
