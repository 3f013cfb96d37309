/*
 * Binds a published article into the shared community item layout, as default interface code that
 * any view holder can mix in. bindCommunityItem sets the content line limit and shows or hides the
 * community area. It then delegates to bindTitle, which renders the emoji title and parses the
 * article content into the same view.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.text.SpannableString
import androidx.core.view.isVisible
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.databinding.ItemPersonalCommunityBaseLayoutBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.community.helper.ArticleContentParse
import tsch.stech.sq.analytics.ClickTracker
import tsch.stech.sq.analytics.EventReporter

interface PersonalBaseCommunityLogic {
    fun bindCommunityItem(
        binding: ItemPersonalCommunityBaseLayoutBinding,
        data: PersonalPublishArticleResult,
        picList: List<String>
    ) {
        // A non-empty title takes room above the content, so the content is capped at 2 lines
        // instead of 3.
        binding.tvArticleContent.maxLines = if (data.title.isNotEmpty()) {
            2
        } else {
            3
        }

        binding.llCommunity.setOnClickListener {
            // Consume clicks on the community area
        }
        // The community area shows only when the article belongs to a circle, meaning circleId is
        // non-empty.
        binding.llCommunity.isVisible = data.circleId.isNotEmpty()
        bindTitle(binding, data)
    }

    private fun bindTitle(binding: ItemPersonalCommunityBaseLayoutBinding, result: PersonalPublishArticleResult) {
        // Fake bold makes the paint draw the title bold without needing a bold typeface.
        binding.titleText.paint.isFakeBoldText = true
        binding.titleText.text = EmojiReplaceUtil
                .spanEmojiText(
                    binding.root.context, SpannableString(result.title)
                )
        ArticleContentParse.setContent(result.showComment,
            binding.tvArticleContent) {
            // Of the clicks in the parsed content, only those ClickTracker classifies as type 5
            // are reported, along with the article's game, community, circle and comment ids.
            if (ClickTracker.getClickType(it) == 5) {
                EventReporter.reportProfileUserNameClick(
                    result.gameId.toString(),
                    result.communityId,
                    result.circleId,
                    result.commentId
                )
            }
        }
    }
}
