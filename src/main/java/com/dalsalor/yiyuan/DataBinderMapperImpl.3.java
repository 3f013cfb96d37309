package com.dalsalor.yiyuan;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendHalfActiveBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendImageBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendImageNewBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameVideoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendTipBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoNewBannerBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRedEnvelopeDetailsBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRelateGameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemReserveGamesBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRoleNameBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRoleSelectBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemShareGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemShareNimGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemShowpBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSlideCardContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSortHotRecommBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSortNormalClassLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSubCommentAddImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemSwimMoreGameOpenTimeBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTitleLevelEntranceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTopicMessageBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemTopicSearchViewBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVideoTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVipPriceBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoteAddOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoteOptionBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoucherBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemVoucherdetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareAddImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailImgBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfarePrizeContentBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfarePrizeTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWelfareTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemWikiIndividualLinkBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemXyflBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutBannerCardVideoViewBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutBehaviorManagerBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutBottomEmojiReplyBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCancelOkBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCardRecommendGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutChatActivityBarBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCircleNameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCircleSpotBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCircleTipsBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutClassifyTagBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCommunityContentBindingImpl;

/**
 * Binding lookup for layouts numbered 301 through 350. Each number is paired with exactly one
 * layout name and one binding class, so a number, its tag string and its constructor must be
 * changed together. Lookup is one-way: the class keeps no state and builds a new binding object on
 * every successful call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps an internal layout id to the generated binding class for that layout,
  // checking the layout tag first.
  public final ViewDataBinding createBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The tag is checked before anything is built. A view whose tag names a different layout, or
    // the same layout with another "_0" suffix, gets an IllegalArgumentException and no binding
    // object. For example, id 312 with tag "layout/item_role_name_0" returns an
    // ItemRoleNameBindingImpl. Id 312 with tag "layout/item_role_select_0" throws "The tag for
    // item_role_name is invalid. Received: layout/item_role_select_0", even though 313 would
    // accept that tag.
    switch(internalId) {
      // The case numbers rise with the layout names in alphabetical order, from
      // item_recommend_half_active at 301 to layout_community_content at 350. A new entry must use
      // the number that whatever supplies internalId assigns to its layout. Filling in the next
      // free value or the alphabetical slot is not enough.
      case  301: {
        // The literal is the receiver of equals, so a null tag compares false instead of throwing
        // a NullPointerException. That case ends in the IllegalArgumentException below, with
        // "Received: null" in its message.
        if ("layout/item_recommend_half_active_0".equals(tag)) {
          return new ItemRecommendHalfActiveBindingImpl(component, view);
        }
        // Only the invalid-tag path throws. An unknown id returns null at the end, so a caller
        // must handle a null result and an exception separately.
        throw new IllegalArgumentException("The tag for item_recommend_half_active is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/item_recommend_image_banner_0".equals(tag)) {
          return new ItemRecommendImageBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_image_banner is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/item_recommend_image_new_banner_0".equals(tag)) {
          return new ItemRecommendImageNewBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_image_new_banner is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/item_recommend_single_game_0".equals(tag)) {
          return new ItemRecommendSingleGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_single_game is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/item_recommend_single_game_video_0".equals(tag)) {
          return new ItemRecommendSingleGameVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_single_game_video is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/item_recommend_tip_0".equals(tag)) {
          return new ItemRecommendTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_tip is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/item_recommend_video_banner_0".equals(tag)) {
          return new ItemRecommendVideoBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_video_banner is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/item_recommend_video_new_banner_0".equals(tag)) {
          return new ItemRecommendVideoNewBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_video_new_banner is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/item_red_envelope_details_0".equals(tag)) {
          return new ItemRedEnvelopeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_envelope_details is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/item_relate_game_0".equals(tag)) {
          return new ItemRelateGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_relate_game is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/item_reserve_games_0".equals(tag)) {
          return new ItemReserveGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reserve_games is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/item_role_name_0".equals(tag)) {
          return new ItemRoleNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_role_name is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/item_role_select_0".equals(tag)) {
          return new ItemRoleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_role_select is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/item_share_group_0".equals(tag)) {
          return new ItemShareGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_group is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/item_share_nim_game_info_0".equals(tag)) {
          return new ItemShareNimGameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_nim_game_info is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/item_showp_0".equals(tag)) {
          return new ItemShowpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showp is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/item_slide_card_content_0".equals(tag)) {
          return new ItemSlideCardContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_slide_card_content is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/item_sort_hot_recomm_0".equals(tag)) {
          return new ItemSortHotRecommBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_hot_recomm is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/item_sort_normal_class_layout_0".equals(tag)) {
          return new ItemSortNormalClassLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_normal_class_layout is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/item_sub_comment_add_img_0".equals(tag)) {
          return new ItemSubCommentAddImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_comment_add_img is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/item_swim_more_game_open_time_0".equals(tag)) {
          return new ItemSwimMoreGameOpenTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_more_game_open_time is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/item_title_dialog_bottom_0".equals(tag)) {
          return new ItemTitleDialogBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_dialog_bottom is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/item_title_level_entrance_0".equals(tag)) {
          return new ItemTitleLevelEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_level_entrance is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/item_topic_message_0".equals(tag)) {
          return new ItemTopicMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_message is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/item_topic_search_view_0".equals(tag)) {
          return new ItemTopicSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_search_view is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/item_video_topic_0".equals(tag)) {
          return new ItemVideoTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_topic is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/item_vip_price_0".equals(tag)) {
          return new ItemVipPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_price is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/item_vote_add_option_0".equals(tag)) {
          return new ItemVoteAddOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vote_add_option is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/item_vote_option_0".equals(tag)) {
          return new ItemVoteOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vote_option is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/item_voucher_0".equals(tag)) {
          return new ItemVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/item_voucherdetail_0".equals(tag)) {
          return new ItemVoucherdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucherdetail is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/item_welfare_add_img_0".equals(tag)) {
          return new ItemWelfareAddImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_add_img is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/item_welfare_content_0".equals(tag)) {
          return new ItemWelfareContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_content is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/item_welfare_detail_img_0".equals(tag)) {
          return new ItemWelfareDetailImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_detail_img is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/item_welfare_prize_content_0".equals(tag)) {
          return new ItemWelfarePrizeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_prize_content is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/item_welfare_prize_title_0".equals(tag)) {
          return new ItemWelfarePrizeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_prize_title is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/item_welfare_topic_0".equals(tag)) {
          return new ItemWelfareTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_topic is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/item_wiki_individual_link_0".equals(tag)) {
          return new ItemWikiIndividualLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wiki_individual_link is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/item_xyfl_0".equals(tag)) {
          return new ItemXyflBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_xyfl is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/layout_banner_card_video_view_0".equals(tag)) {
          return new LayoutBannerCardVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_card_video_view is invalid. Received: " + tag);
      }
      case  341: {
        if ("layout/layout_behavior_manager_0".equals(tag)) {
          return new LayoutBehaviorManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_behavior_manager is invalid. Received: " + tag);
      }
      case  342: {
        if ("layout/layout_bottom_emoji_reply_0".equals(tag)) {
          return new LayoutBottomEmojiReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_emoji_reply is invalid. Received: " + tag);
      }
      // The tag check here works the same as everywhere else. Only the construction call differs,
      // so a mismatched tag is rejected the same way.
      case  343: {
        if ("layout/layout_cancel_ok_0".equals(tag)) {
          // This is the only case that passes the root as a one-element View array instead of a
          // single View. The call must match the constructor LayoutCancelOkBindingImpl actually
          // declares. Switching it to the single-view form used by the other cases needs a
          // matching constructor.
          return new LayoutCancelOkBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_cancel_ok is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/layout_card_recommend_game_info_0".equals(tag)) {
          return new LayoutCardRecommendGameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_recommend_game_info is invalid. Received: " + tag);
      }
      case  345: {
        if ("layout/layout_chat_activity_bar_0".equals(tag)) {
          return new LayoutChatActivityBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_activity_bar is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/layout_circle_name_item_0".equals(tag)) {
          return new LayoutCircleNameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_name_item is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/layout_circle_spot_0".equals(tag)) {
          return new LayoutCircleSpotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_spot is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/layout_circle_tips_0".equals(tag)) {
          return new LayoutCircleTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_tips is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/layout_classify_tag_0".equals(tag)) {
          return new LayoutClassifyTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_classify_tag is invalid. Received: " + tag);
      }
      case  350: {
        if ("layout/layout_community_content_0".equals(tag)) {
          return new LayoutCommunityContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_content is invalid. Received: " + tag);
      }
    }
    // Any internalId outside 301 to 350 ends here. The switch has no default, so the result is
    // null, not an exception. Because every case either returns or throws, no valid id can fall
    // through to this line.
    return null;
  }
}
