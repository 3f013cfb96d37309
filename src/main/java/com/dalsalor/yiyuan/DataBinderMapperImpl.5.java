package com.dalsalor.yiyuan;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.DialogVoteDatePickerBindingImpl;
import com.dalsalor.yiyuan.databinding.EmojiSysModelItemBindingImpl;
import com.dalsalor.yiyuan.databinding.FShowpreBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatDownViewBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatSmallGameBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatViewGameDownloadingBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatViewGameInstallTipBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatViewOnlineGameBindingImpl;
import com.dalsalor.yiyuan.databinding.FloatWebGameEntranceBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentChoiceGameBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentChoicenessItemBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentClassifyTagBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityArticleBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityDetailContentBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityForumBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentCommunityMainBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentDailyPostBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentDiscoverLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGameReserveBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGiftDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentGiftListBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentHome4BindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentLogoutApplyBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentLogoutConfirmBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentLogoutResultBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentMoneyCardBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentMy2BindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentNewFanBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentNewTopicFullBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentPersonalFilesBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentRecommendMainBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentStartVipBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentStrategyPostBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentTopicFullBindingImpl;
import com.dalsalor.yiyuan.databinding.FragmentTopicFullRootBindingImpl;
import com.dalsalor.yiyuan.databinding.GameInfoCommentImgBindingImpl;
import com.dalsalor.yiyuan.databinding.GameInfoRankTagGameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.GameInfoTagGameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoAdvertisementBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoCommentBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoInfoV2BindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemScoreBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemScoreGameLabelBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoItemTransferBindingImpl;
import com.dalsalor.yiyuan.databinding.GameinfoSublayoutBindingImpl;

/**
 * Maps an internal layout index and a view's root tag to the generated binding class for that
 * layout. Each index pairs with exactly one tag string and one binding class, so renaming a layout
 * file means changing all three together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for layout ids 101 to 150 after checking the view's tag.
  public final ViewDataBinding getDataBinderForTag(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the mapper's own index for a layout, not the R.layout resource id. This method
    // only answers for 101 through 150; any other value skips every case and returns null instead
    // of throwing.
    switch(internalId) {
        // Every case checks the tag before constructing anything, so a binding class never
        // receives a view inflated from a different layout. The literal goes on the left of
        // equals, so a null or non-String tag simply fails the match and reaches the throw. For
        // example, a null tag gives "Received: null".
        case  101: {
          // Only this exact tag is accepted. The "layout/" prefix and "_0" suffix are part of the
          // string, so a root view tagged under any other prefix or suffix is rejected here.
          if ("layout/dialog_vote_date_picker_0".equals(tag)) {
            return new  DialogVoteDatePickerBindingImpl(component, view);
          }
          // A mismatch means the view passed in does not belong to the layout that index 101
          // stands for. Failing here is louder than building a binding whose field lookups would
          // not match the view tree.
          throw new IllegalArgumentException("The tag for dialog_vote_date_picker is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/emoji_sys_model_item_0".equals(tag)) {
            return new  EmojiSysModelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_sys_model_item is invalid. Received: " + tag);
        }
        // The class name comes from the layout name: underscores drop out and each part is
        // capitalised. For example, f_showpre becomes FShowpre.
        case  103: {
          if ("layout/f_showpre_0".equals(tag)) {
            return new  FShowpreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_showpre is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/float_down_view_0".equals(tag)) {
            return new  FloatDownViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_down_view is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/float_small_game_0".equals(tag)) {
            return new  FloatSmallGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_small_game is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/float_view_game_downloading_0".equals(tag)) {
            return new  FloatViewGameDownloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_view_game_downloading is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/float_view_game_install_tip_0".equals(tag)) {
            return new  FloatViewGameInstallTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_view_game_install_tip is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/float_view_online_game_0".equals(tag)) {
            return new  FloatViewOnlineGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_view_online_game is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/float_web_game_entrance_0".equals(tag)) {
            return new  FloatWebGameEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_web_game_entrance is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/fragment_choice_game_0".equals(tag)) {
            return new  FragmentChoiceGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choice_game is invalid. Received: " + tag);
        }
        // Digits in the layout name stay in the class name as their own part. For example,
        // fragment_home_4 becomes FragmentHome4, and its tag is "layout/fragment_home_4_0", where
        // the trailing _0 is separate from the 4.
        case  111: {
          if ("layout/fragment_choiceness_item_0".equals(tag)) {
            return new  FragmentChoicenessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choiceness_item is invalid. Received: " + tag);
        }
        case  112: {
          // fragment_new_topic_full (132), fragment_topic_full (138) and fragment_topic_full_root
          // (139) differ only by a word. Each tag is matched in full, so a view of one never
          // builds the binding of another.
          if ("layout/fragment_classify_tag_0".equals(tag)) {
            return new  FragmentClassifyTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_tag is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/fragment_community_article_0".equals(tag)) {
            return new  FragmentCommunityArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_article is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/fragment_community_circle_0".equals(tag)) {
            // gameinfo_info_v2 becomes GameinfoInfoV2, since the "v2" part is capitalised like any
            // other part.
            return new  FragmentCommunityCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_circle is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/fragment_community_detail_0".equals(tag)) {
            return new  FragmentCommunityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_detail is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/fragment_community_detail_content_0".equals(tag)) {
            return new  FragmentCommunityDetailContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_detail_content is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/fragment_community_forum_0".equals(tag)) {
            return new  FragmentCommunityForumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_forum is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/fragment_community_main_0".equals(tag)) {
            return new  FragmentCommunityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_main is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/fragment_daily_post_0".equals(tag)) {
            return new  FragmentDailyPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_post is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/fragment_discover_layout_0".equals(tag)) {
            return new  FragmentDiscoverLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_layout is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/fragment_game_info_0".equals(tag)) {
            return new  FragmentGameInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_info is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/fragment_game_reserve_0".equals(tag)) {
            return new  FragmentGameReserveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_reserve is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/fragment_gift_detail_0".equals(tag)) {
            return new  FragmentGiftDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_detail is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/fragment_gift_list_0".equals(tag)) {
            return new  FragmentGiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_list is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/fragment_home_4_0".equals(tag)) {
            return new  FragmentHome4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_4 is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/fragment_logout_apply_0".equals(tag)) {
            return new  FragmentLogoutApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_apply is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/fragment_logout_confirm_0".equals(tag)) {
            return new  FragmentLogoutConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_confirm is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/fragment_logout_result_0".equals(tag)) {
            return new  FragmentLogoutResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_result is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/fragment_money_card_0".equals(tag)) {
            return new  FragmentMoneyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money_card is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/fragment_my_2_0".equals(tag)) {
            return new  FragmentMy2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_2 is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/fragment_new_fan_0".equals(tag)) {
            return new  FragmentNewFanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_fan is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/fragment_new_topic_full_0".equals(tag)) {
            return new  FragmentNewTopicFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_topic_full is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/fragment_personal_files_0".equals(tag)) {
            return new  FragmentPersonalFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_files is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/fragment_recommend_main_0".equals(tag)) {
            return new  FragmentRecommendMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_main is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/fragment_start_vip_0".equals(tag)) {
            return new  FragmentStartVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_vip is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/fragment_strategy_post_0".equals(tag)) {
            return new  FragmentStrategyPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_strategy_post is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/fragment_topic_0".equals(tag)) {
            return new  FragmentTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/fragment_topic_full_0".equals(tag)) {
            return new  FragmentTopicFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_full is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/fragment_topic_full_root_0".equals(tag)) {
            return new  FragmentTopicFullRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_full_root is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/game_info_comment_img_0".equals(tag)) {
            return new  GameInfoCommentImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_info_comment_img is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/game_info_rank_tag_game_item_0".equals(tag)) {
            return new  GameInfoRankTagGameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_info_rank_tag_game_item is invalid. Received: " + tag);
        }
        case  142: {
          if ("layout/game_info_tag_game_item_0".equals(tag)) {
            return new  GameInfoTagGameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_info_tag_game_item is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/gameinfo_advertisement_0".equals(tag)) {
            return new  GameinfoAdvertisementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_advertisement is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/gameinfo_comment_0".equals(tag)) {
            return new  GameinfoCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_comment is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/gameinfo_info_v2_0".equals(tag)) {
            return new  GameinfoInfoV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_info_v2 is invalid. Received: " + tag);
        }
        case  146: {
          if ("layout/gameinfo_item_0".equals(tag)) {
            return new  GameinfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_item is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/gameinfo_item_score_0".equals(tag)) {
            return new  GameinfoItemScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_item_score is invalid. Received: " + tag);
        }
        case  148: {
          if ("layout/gameinfo_item_score_game_label_0".equals(tag)) {
            return new  GameinfoItemScoreGameLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_item_score_game_label is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/gameinfo_item_transfer_0".equals(tag)) {
            return new  GameinfoItemTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_item_transfer is invalid. Received: " + tag);
        }
        case  150: {
          if ("layout/gameinfo_sublayout_0".equals(tag)) {
            return new  GameinfoSublayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_sublayout is invalid. Received: " + tag);
        }
    }
    // This is reached only when internalId is outside 101 to 150. A known id with a wrong tag
    // never gets here, because every case either returns a new binding or throws. Callers must
    // treat null as "not handled here" rather than as a failed tag check.
    return null;
  }
}
