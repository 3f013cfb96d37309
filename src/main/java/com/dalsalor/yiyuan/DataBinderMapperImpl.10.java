package com.dalsalor.yiyuan;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.GameinfoSublayoutV2BindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoTopBarV2BindingImpl;
import com.dalsalor.yiyuan.databinding.GamersCircleTitleLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ImageForumAdminBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeNimLoginBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeCoinBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeScoreBindingImpl;
import com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeVoucherBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemAccountSelectBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemAdvertBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemArticleImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChartBubbleDressBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChatActivityBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChatActivityRedPacketBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemChatCommunityTopBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassLayoutTopBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassSelectedLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardContentLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassifyTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemClassifyTagTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCloudDevicesIndicatorBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCloudGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCloudOnHookBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCloudSearchGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommentAddImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommonShareBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleVoteBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityBannerIndicatorBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityDetailContentPicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityNimBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCommunityNoticeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomNimCommonBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomNimLinkMsgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomRichTextMsgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemCustomWikiIndividualBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemDzhfBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEditDailyImgAddBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEditDailyImgImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEditRecommendCommunityBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEditTopCommunityBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEditTopPlaceholderBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEmojiCommonBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEmojiListMangerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemEnterGroupTipBindingImpl;

/**
 * This mapper resolves one fixed block of layout ids, 151 through 200 in the switch below. In each
 * case the id, the tag literal and the binding class must stay in step. If a layout is renumbered
 * without its case, the lookup misses and returns null. If its file is renamed without updating
 * the literal, a correctly inflated view is rejected with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout ids 151 to 200 to their generated binding implementations,
    // checking the layout tag before creating each one.
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId, Object tag) {
        // There is no default branch, so an unmatched id leaves the switch and reaches the null
        // return. Each case sits in its own braces and ends in a return or a throw. A new case
        // without one would fall through into the next id's tag check and throw for a view whose
        // tag was valid.
        switch (layoutId) {
            case 151: {
                // The expected string is the receiver of equals, so a null tag fails the check and
                // raises IllegalArgumentException instead of a NullPointerException. The match is
                // exact. The "layout/" prefix, the name and the "_0" suffix must all agree, so a
                // tag from any other layout is rejected even when the id is right. Checking before
                // construction keeps a binding from being built over a view tree it was not
                // generated for. Every other case follows this same check-then-construct pattern
                // with its own tag.
                if (!"layout/gameinfo_sublayout_v2_0".equals(tag)) {
                    // The message includes the tag that was actually received, printed as "null"
                    // when there was none. This shows which layout was inflated when the id and
                    // the view disagree. The layout name in the text is written separately from
                    // the literal above, so a rename has to update both.
                    throw new IllegalArgumentException("The tag for gameinfo_sublayout_v2 is invalid. Received: " + tag);
                }
                return new GameinfoSublayoutV2BindingImpl(component, view);
            }
            case 152: {
                if (!"layout/gameinfo_top_bar_v2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for gameinfo_top_bar_v2 is invalid. Received: " + tag);
                }
                return new GameinfoTopBarV2BindingImpl(component, view);
            }
            case 153: {
                if (!"layout/gamers_circle_title_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for gamers_circle_title_layout is invalid. Received: " + tag);
                }
                // Unlike every other case, this binding is built from a one-element View array
                // wrapping the single view, not from the view itself. Switching it to the
                // single-view form only compiles if that binding class has such a constructor.
                // Both forms get the same component.
                return new GamersCircleTitleLayoutBindingImpl(component, new View[]{view});
            }
            case 154: {
                if (!"layout/image_forum_admin_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for image_forum_admin is invalid. Received: " + tag);
                }
                return new ImageForumAdminBindingImpl(component, view);
            }
            case 155: {
                if (!"layout/include_nim_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for include_nim_login is invalid. Received: " + tag);
                }
                return new IncludeNimLoginBindingImpl(component, view);
            }
            case 156: {
                if (!"layout/include_red_envelope_coin_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for include_red_envelope_coin is invalid. Received: " + tag);
                }
                return new IncludeRedEnvelopeCoinBindingImpl(component, view);
            }
            case 157: {
                if (!"layout/include_red_envelope_score_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for include_red_envelope_score is invalid. Received: " + tag);
                }
                return new IncludeRedEnvelopeScoreBindingImpl(component, view);
            }
            case 158: {
                if (!"layout/include_red_envelope_voucher_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for include_red_envelope_voucher is invalid. Received: " + tag);
                }
                return new IncludeRedEnvelopeVoucherBindingImpl(component, view);
            }
            case 159: {
                if (!"layout/item_account_select_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_account_select is invalid. Received: " + tag);
                }
                return new ItemAccountSelectBindingImpl(component, view);
            }
            case 160: {
                if (!"layout/item_advert_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_advert is invalid. Received: " + tag);
                }
                return new ItemAdvertBindingImpl(component, view);
            }
            case 161: {
                if (!"layout/item_article_img_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_article_img is invalid. Received: " + tag);
                }
                return new ItemArticleImgBindingImpl(component, view);
            }
            case 162: {
                if (!"layout/item_chart_bubble_dress_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_chart_bubble_dress is invalid. Received: " + tag);
                }
                return new ItemChartBubbleDressBindingImpl(component, view);
            }
            case 163: {
                if (!"layout/item_chat_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_chat_activity is invalid. Received: " + tag);
                }
                return new ItemChatActivityBindingImpl(component, view);
            }
            case 164: {
                if (!"layout/item_chat_activity_red_packet_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_chat_activity_red_packet is invalid. Received: " + tag);
                }
                return new ItemChatActivityRedPacketBindingImpl(component, view);
            }
            case 165: {
                if (!"layout/item_chat_community_top_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_chat_community_top is invalid. Received: " + tag);
                }
                return new ItemChatCommunityTopBindingImpl(component, view);
            }
            case 166: {
                if (!"layout/item_class_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_class_layout is invalid. Received: " + tag);
                }
                return new ItemClassLayoutBindingImpl(component, view);
            }
            case 167: {
                if (!"layout/item_class_layout_top_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_class_layout_top is invalid. Received: " + tag);
                }
                return new ItemClassLayoutTopBindingImpl(component, view);
            }
            case 168: {
                if (!"layout/item_class_selected_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_class_selected_layout is invalid. Received: " + tag);
                }
                return new ItemClassSelectedLayoutBindingImpl(component, view);
            }
            case 169: {
                if (!"layout/item_classify_nav_card_content_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_classify_nav_card_content_layout is invalid. Received: " + tag);
                }
                return new ItemClassifyNavCardContentLayoutBindingImpl(component, view);
            }
            case 170: {
                if (!"layout/item_classify_nav_card_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_classify_nav_card_layout is invalid. Received: " + tag);
                }
                return new ItemClassifyNavCardLayoutBindingImpl(component, view);
            }
            case 171: {
                if (!"layout/item_classify_tag_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_classify_tag is invalid. Received: " + tag);
                }
                return new ItemClassifyTagBindingImpl(component, view);
            }
            case 172: {
                if (!"layout/item_classify_tag_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_classify_tag_title is invalid. Received: " + tag);
                }
                return new ItemClassifyTagTitleBindingImpl(component, view);
            }
            case 173: {
                if (!"layout/item_cloud_devices_indicator_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_cloud_devices_indicator is invalid. Received: " + tag);
                }
                return new ItemCloudDevicesIndicatorBindingImpl(component, view);
            }
            case 174: {
                if (!"layout/item_cloud_brironor_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_cloud_brironor is invalid. Received: " + tag);
                }
                return new ItemCloudGameBindingImpl(component, view);
            }
            case 175: {
                if (!"layout/item_cloud_on_hook_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_cloud_on_hook is invalid. Received: " + tag);
                }
                return new ItemCloudOnHookBindingImpl(component, view);
            }
            case 176: {
                if (!"layout/item_cloud_search_game_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_cloud_search_game is invalid. Received: " + tag);
                }
                return new ItemCloudSearchGameBindingImpl(component, view);
            }
            case 177: {
                if (!"layout/item_comment_add_img_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_comment_add_img is invalid. Received: " + tag);
                }
                return new ItemCommentAddImgBindingImpl(component, view);
            }
            case 178: {
                if (!"layout/item_common_share_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_common_share is invalid. Received: " + tag);
                }
                return new ItemCommonShareBindingImpl(component, view);
            }
            case 179: {
                if (!"layout/item_community_article_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_article is invalid. Received: " + tag);
                }
                return new ItemCommunityArticleBindingImpl(component, view);
            }
            case 180: {
                if (!"layout/item_community_article_img_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_article_img is invalid. Received: " + tag);
                }
                return new ItemCommunityArticleImgBindingImpl(component, view);
            }
            case 181: {
                if (!"layout/item_community_article_vote_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_article_vote is invalid. Received: " + tag);
                }
                return new ItemCommunityArticleVoteBindingImpl(component, view);
            }
            case 182: {
                if (!"layout/item_community_banner_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_banner is invalid. Received: " + tag);
                }
                return new ItemCommunityBannerBindingImpl(component, view);
            }
            case 183: {
                if (!"layout/item_community_banner_indicator_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_banner_indicator is invalid. Received: " + tag);
                }
                return new ItemCommunityBannerIndicatorBindingImpl(component, view);
            }
            case 184: {
                if (!"layout/item_community_circle_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_circle is invalid. Received: " + tag);
                }
                return new ItemCommunityCircleBindingImpl(component, view);
            }
            case 185: {
                if (!"layout/item_community_detail_content_pic_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_detail_content_pic is invalid. Received: " + tag);
                }
                return new ItemCommunityDetailContentPicBindingImpl(component, view);
            }
            case 186: {
                if (!"layout/item_community_nim_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_nim is invalid. Received: " + tag);
                }
                return new ItemCommunityNimBindingImpl(component, view);
            }
            case 187: {
                if (!"layout/item_community_notice_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_notice is invalid. Received: " + tag);
                }
                return new ItemCommunityNoticeBindingImpl(component, view);
            }
            case 188: {
                if (!"layout/item_custom_nim_common_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_custom_nim_common is invalid. Received: " + tag);
                }
                return new ItemCustomNimCommonBindingImpl(component, view);
            }
            case 189: {
                if (!"layout/item_custom_nim_link_msg_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_custom_nim_link_msg is invalid. Received: " + tag);
                }
                return new ItemCustomNimLinkMsgBindingImpl(component, view);
            }
            case 190: {
                if (!"layout/item_custom_rich_text_msg_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_custom_rich_text_msg is invalid. Received: " + tag);
                }
                return new ItemCustomRichTextMsgBindingImpl(component, view);
            }
            case 191: {
                if (!"layout/item_custom_wiki_individual_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_custom_wiki_individual is invalid. Received: " + tag);
                }
                return new ItemCustomWikiIndividualBindingImpl(component, view);
            }
            case 192: {
                if (!"layout/item_dzhf_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_dzhf is invalid. Received: " + tag);
                }
                return new ItemDzhfBindingImpl(component, view);
            }
            case 193: {
                if (!"layout/item_edit_daily_img_add_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_edit_daily_img_add is invalid. Received: " + tag);
                }
                return new ItemEditDailyImgAddBindingImpl(component, view);
            }
            case 194: {
                if (!"layout/item_edit_daily_img_img_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_edit_daily_img_img is invalid. Received: " + tag);
                }
                return new ItemEditDailyImgImgBindingImpl(component, view);
            }
            case 195: {
                if (!"layout/item_edit_recommend_community_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_edit_recommend_community is invalid. Received: " + tag);
                }
                return new ItemEditRecommendCommunityBindingImpl(component, view);
            }
            case 196: {
                if (!"layout/item_edit_top_community_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_edit_top_community is invalid. Received: " + tag);
                }
                return new ItemEditTopCommunityBindingImpl(component, view);
            }
            case 197: {
                if (!"layout/item_edit_top_placeholder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_edit_top_placeholder is invalid. Received: " + tag);
                }
                return new ItemEditTopPlaceholderBindingImpl(component, view);
            }
            case 198: {
                if (!"layout/item_emoji_common_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_emoji_common is invalid. Received: " + tag);
                }
                return new ItemEmojiCommonBindingImpl(component, view);
            }
            case 199: {
                // The tag is compared character for character as spelled in this literal. It must
                // match the layout name exactly as that name is written, or this id always throws.
                if (!"layout/item_emoji_list_manger_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_emoji_list_manger is invalid. Received: " + tag);
                }
                return new ItemEmojiListMangerBindingImpl(component, view);
            }
            // This is the highest id handled here. Any id above 200, like any id below 151,
            // matches no case and gets null from this method.
            case 200: {
                if (!"layout/item_enter_group_tip_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_enter_group_tip is invalid. Received: " + tag);
                }
                return new ItemEnterGroupTipBindingImpl(component, view);
            }
        }
        // Ids that match no case end up here. Returning null rather than throwing tells the caller
        // that this mapper has no binding for the id, so an unknown id is not an error at this
        // level. Only a known id paired with a wrong tag throws. Every case above ends in a return
        // or a throw, so no case falls through to this line.
        return null;
    }
}
