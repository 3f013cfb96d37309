/*
 * Holds the inflated image-cell binding for ArticleImgAdapter, which casts its holders to this
 * type when binding.
 */
package com.dalsalor.yiyuan.main.community.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleImgBinding

class ArticleImgViewHolder(val binding: ItemCommunityArticleImgBinding) :
    RecyclerView.ViewHolder(binding.root)
