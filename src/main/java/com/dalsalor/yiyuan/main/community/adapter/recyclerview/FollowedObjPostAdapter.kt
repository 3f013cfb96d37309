/*
 * Shows a paged list of article posts from followed communities and members. Items arrive through
 * PagingDataAdapter and are diffed with COMPARATOR. Each row is an ArticleItemViewHolder built
 * with a fixed 0 first argument and the like callback. Binding passes the holder the article,
 * another 0, a redraw lambda and the article callback.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.util.dpToPx
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.ArticleItemViewHolder

//关注的主题/成员动态Adapter
class FollowedObjPostAdapter(
    private val likeCallBack: (ArticleInfoBean) -> Unit,
    private val articleCallBack: (ArticleInfoBean) -> Unit
) :
    PagingDataAdapter<ArticleInfoBean, ArticleItemViewHolder>(COMPARATOR) {

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<ArticleInfoBean>() {
            // Both checks use the bean's equals, so areContentsTheSame only runs on pairs already
            // found equal and then always returns true.
            override fun areItemsTheSame(
                oldItem: ArticleInfoBean,
                newItem: ArticleInfoBean
            ): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ArticleInfoBean,
                newItem: ArticleInfoBean
            ): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ArticleItemViewHolder {
        val viewHolder = ArticleItemViewHolder(
            0,
            binding = ItemCommunityArticleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            likeCallBack =  likeCallBack
        )
        // Every row gets the same 8dp bottom gap, so it is set once at creation rather than on
        // each bind.
        viewHolder.binding.root.apply {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = dpToPx(8)
            layoutParams = lp
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ArticleItemViewHolder, i: Int) {
        // getItem returns null for a placeholder that is not loaded yet, and such rows are left
        // unbound.
        val articleInfoBean = getItem(i) ?: return
        holder.bindArticle(articleInfoBean, 0, {
            // Redraws this row by the holder's current position.
            val position = holder.bindingAdapterPosition
            // The holder may be detached or awaiting an adapter update, and then it has no
            // position to refresh.
            if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
        }, articleCallBack)
    }
}
