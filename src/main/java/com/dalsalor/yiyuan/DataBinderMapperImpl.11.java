package com.dalsalor.yiyuan;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.databinding.GamersCircleTitleLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutCancelOkBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoBottomRecommBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutGameInfoOnlineWelfareBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutReplyEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutSearchHotSameBodyBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutSearchRecommSameTypeGameBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutShareManagerTwiceDialogBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutSingleTopicGameBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutSwimMoreTopicGameBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutTopicCommentReplayBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutTransRecyclerViewItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutTwiceReasonItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutVersionInfoItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutVoteContentBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutVoteContentNimBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutVoteWindowBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutWefareDoubleItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutWefareOddNumberItemBindingImpl;
import com.dalsalor.yiyuan.databinding.LayoutWefareTitleItemBindingImpl;
import com.dalsalor.yiyuan.databinding.MoneyCardMainActivityBindingImpl;
import com.dalsalor.yiyuan.databinding.MoneyCardPurchaseFragmentBindingImpl;
import com.dalsalor.yiyuan.databinding.MoneyCardSignInFragmentBindingImpl;
import com.dalsalor.yiyuan.databinding.MyGameTopMergeBindingImpl;
import com.dalsalor.yiyuan.databinding.MyPlayingGameItemBindingImpl;
import com.dalsalor.yiyuan.databinding.MyPlayingGameTimeMergeBindingImpl;
import com.dalsalor.yiyuan.databinding.NetworkEmojiItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NewCardCollectListBindingImpl;
import com.dalsalor.yiyuan.databinding.NewCardSwipeShellBindingImpl;
import com.dalsalor.yiyuan.databinding.NewLabelLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.NewLayoutMergeShareBindingImpl;
import com.dalsalor.yiyuan.databinding.NimActivityGroupMemberlistBindingImpl;
import com.dalsalor.yiyuan.databinding.NimActivityGroupNoticeListBindingImpl;
import com.dalsalor.yiyuan.databinding.NimActivityGroupSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.NimArticleLinkItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimAttachSubItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartBottomBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartInputBarBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartKitBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartTitleBindingImpl;
import com.dalsalor.yiyuan.databinding.NimChartTopBindingImpl;
import com.dalsalor.yiyuan.databinding.NimEmojiImgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimFetchMoreItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimGoneItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimGroupItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimImgItemBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemGroupMemberBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemGroupNoticeBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemKitBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemOperatorBindingImpl;
import com.dalsalor.yiyuan.databinding.NimItemReplyAddEmojiBindingImpl;
import com.dalsalor.yiyuan.databinding.NimLinkItemBindingImpl;
import java.util.HashMap;

/**
 * Maps layout resource ids and view tags to generated binding classes. Each binding is created
 * only after the root view's tag matches the name expected for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to the internal code used by the switch and the if-chains. The
     * capacity of 482 is only an initial size. SparseIntArray grows if more keys are put, and the
     * capacity does not limit which codes are valid.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(482);

    // Creates the binding for internal layout codes 401 to 450 after checking the view's tag.
    public final ViewDataBinding createBinding401To450(DataBindingComponent dataBindingComponent, View view, int code, Object tag) {
        // The code comes from layoutCodes, not from the resource id. A code outside 401 to 450
        // reaches default and returns null, so a caller can try another range without catching an
        // exception.
        switch (code) {
            case 401:
                // The tag written into the inflated layout must equal this exact string, "layout/"
                // plus the layout name plus "_0". This check stops a view inflated from one layout
                // from being wrapped by another layout's binding class. This method has no null
                // check of its own, so a null tag also fails equals and throws, with "Received:
                // null" in the message.
                if (!"layout/layout_reply_emoji_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_reply_emoji is invalid. Received: " + tag);
                }
                return new LayoutReplyEmojiBindingImpl(dataBindingComponent, view);
            case 402:
                if (!"layout/layout_search_hot_same_body_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_search_hot_same_body is invalid. Received: "
                            + tag);
                }
                return new LayoutSearchHotSameBodyBindingImpl(dataBindingComponent, view);
            case 403:
                if (!"layout/layout_search_recomm_same_type_game_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_search_recomm_same_type_game is invalid. Received: "
                            + tag);
                }
                return new LayoutSearchRecommSameTypeGameBindingImpl(dataBindingComponent, view);
            case 404:
                if (!"layout/layout_share_manager_twice_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_share_manager_twice_dialog is invalid. Received: "
                            + tag);
                }
                return new LayoutShareManagerTwiceDialogBindingImpl(dataBindingComponent, view);
            case 405:
                if (!"layout/layout_single_topic_game_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_single_topic_game is invalid. Received: " + tag);
                }
                return new LayoutSingleTopicGameBindingImpl(dataBindingComponent, view);
            case 406:
                if (!"layout/layout_swim_more_topic_game_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_swim_more_topic_game is invalid. Received: "
                            + tag);
                }
                return new LayoutSwimMoreTopicGameBindingImpl(dataBindingComponent, view);
            case 407:
                if (!"layout/layout_topic_comment_replay_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_topic_comment_replay is invalid. Received: "
                            + tag);
                }
                return new LayoutTopicCommentReplayBindingImpl(dataBindingComponent, view);
            case 408:
                if (!"layout/layout_trans_recycler_view_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_trans_recycler_view_item is invalid. Received: "
                            + tag);
                }
                return new LayoutTransRecyclerViewItemBindingImpl(dataBindingComponent, view);
            case 409:
                if (!"layout/layout_twice_reason_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_twice_reason_item is invalid. Received: " + tag);
                }
                return new LayoutTwiceReasonItemBindingImpl(dataBindingComponent, view);
            case 410:
                if (!"layout/layout_version_info_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_version_info_item is invalid. Received: " + tag);
                }
                return new LayoutVersionInfoItemBindingImpl(dataBindingComponent, view);
            case 411:
                if (!"layout/layout_vote_content_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_vote_content is invalid. Received: " + tag);
                }
                return new LayoutVoteContentBindingImpl(dataBindingComponent, view);
            case 412:
                if (!"layout/layout_vote_content_nim_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_vote_content_nim is invalid. Received: " + tag);
                }
                return new LayoutVoteContentNimBindingImpl(dataBindingComponent, view);
            case 413:
                if (!"layout/layout_vote_window_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_vote_window is invalid. Received: " + tag);
                }
                return new LayoutVoteWindowBindingImpl(dataBindingComponent, view);
            case 414:
                if (!"layout/layout_wefare_double_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_wefare_double_item is invalid. Received: "
                            + tag);
                }
                return new LayoutWefareDoubleItemBindingImpl(dataBindingComponent, view);
            case 415:
                if (!"layout/layout_wefare_odd_number_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_wefare_odd_number_item is invalid. Received: "
                            + tag);
                }
                return new LayoutWefareOddNumberItemBindingImpl(dataBindingComponent, view);
            case 416:
                if (!"layout/layout_wefare_title_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_wefare_title_item is invalid. Received: " + tag);
                }
                return new LayoutWefareTitleItemBindingImpl(dataBindingComponent, view);
            case 417:
                if (!"layout/money_card_main_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for money_card_main_activity is invalid. Received: " + tag);
                }
                return new MoneyCardMainActivityBindingImpl(dataBindingComponent, view);
            case 418:
                if (!"layout/money_card_purchase_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for money_card_purchase_fragment is invalid. Received: "
                            + tag);
                }
                return new MoneyCardPurchaseFragmentBindingImpl(dataBindingComponent, view);
            case 419:
                if (!"layout/money_card_sign_in_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for money_card_sign_in_fragment is invalid. Received: "
                            + tag);
                }
                return new MoneyCardSignInFragmentBindingImpl(dataBindingComponent, view);
            case 420:
                if (!"layout/my_game_top_merge_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for my_game_top_merge is invalid. Received: " + tag);
                }
                return new MyGameTopMergeBindingImpl(dataBindingComponent, view);
            case 421:
                if (!"layout/my_playing_game_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for my_playing_game_item is invalid. Received: " + tag);
                }
                return new MyPlayingGameItemBindingImpl(dataBindingComponent, view);
            case 422:
                if (!"layout/my_playing_game_time_merge_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for my_playing_game_time_merge is invalid. Received: "
                            + tag);
                }
                return new MyPlayingGameTimeMergeBindingImpl(dataBindingComponent, view);
            case 423:
                if (!"layout/network_emoji_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for network_emoji_item is invalid. Received: " + tag);
                }
                return new NetworkEmojiItemBindingImpl(dataBindingComponent, view);
            case 424:
                if (!"layout/new_card_collect_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for new_card_collect_list is invalid. Received: " + tag);
                }
                return new NewCardCollectListBindingImpl(dataBindingComponent, view);
            case 425:
                if (!"layout/new_card_swipe_shell_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for new_card_swipe_shell is invalid. Received: " + tag);
                }
                return new NewCardSwipeShellBindingImpl(dataBindingComponent, view);
            case 426:
                if (!"layout/new_label_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for new_label_layout is invalid. Received: " + tag);
                }
                return new NewLabelLayoutBindingImpl(dataBindingComponent, view);
            case 427:
                if (!"layout/new_layout_merge_share_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for new_layout_merge_share is invalid. Received: " + tag);
                }
                return new NewLayoutMergeShareBindingImpl(dataBindingComponent, view);
            case 428:
                if (!"layout/nim_activity_group_memberlist_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_activity_group_memberlist is invalid. Received: "
                            + tag);
                }
                return new NimActivityGroupMemberlistBindingImpl(dataBindingComponent, view);
            case 429:
                if (!"layout/nim_activity_group_notice_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_activity_group_notice_list is invalid. Received: "
                            + tag);
                }
                return new NimActivityGroupNoticeListBindingImpl(dataBindingComponent, view);
            case 430:
                if (!"layout/nim_activity_group_setting_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_activity_group_setting is invalid. Received: "
                            + tag);
                }
                return new NimActivityGroupSettingBindingImpl(dataBindingComponent, view);
            case 431:
                if (!"layout/nim_article_link_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_article_link_item is invalid. Received: " + tag);
                }
                // This binding's constructor takes a View array, so the single view is wrapped in
                // a one-element array. Cases 432, 439 and 443 do the same. The multi-view path in
                // getDataBinder builds these same four layouts from the caller's array instead.
                return new NimArticleLinkItemBindingImpl(dataBindingComponent, new View[]{view});
            case 432:
                if (!"layout/nim_attach_sub_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_attach_sub_item is invalid. Received: " + tag);
                }
                return new NimAttachSubItemBindingImpl(dataBindingComponent, new View[]{view});
            case 433:
                if (!"layout/nim_chart_bottom_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_chart_bottom is invalid. Received: " + tag);
                }
                return new NimChartBottomBindingImpl(dataBindingComponent, view);
            case 434:
                if (!"layout/nim_chart_emoji_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_chart_emoji is invalid. Received: " + tag);
                }
                return new NimChartEmojiBindingImpl(dataBindingComponent, view);
            case 435:
                if (!"layout/nim_chart_input_bar_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_chart_input_bar is invalid. Received: " + tag);
                }
                return new NimChartInputBarBindingImpl(dataBindingComponent, view);
            case 436:
                if (!"layout/nim_chart_kit_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_chart_kit is invalid. Received: " + tag);
                }
                return new NimChartKitBindingImpl(dataBindingComponent, view);
            case 437:
                if (!"layout/nim_chart_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_chart_title is invalid. Received: " + tag);
                }
                return new NimChartTitleBindingImpl(dataBindingComponent, view);
            case 438:
                if (!"layout/nim_chart_top_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_chart_top is invalid. Received: " + tag);
                }
                return new NimChartTopBindingImpl(dataBindingComponent, view);
            case 439:
                if (!"layout/nim_emoji_img_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_emoji_img_item is invalid. Received: " + tag);
                }
                return new NimEmojiImgItemBindingImpl(dataBindingComponent, new View[]{view});
            case 440:
                if (!"layout/nim_fetch_more_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_fetch_more_item is invalid. Received: " + tag);
                }
                return new NimFetchMoreItemBindingImpl(dataBindingComponent, view);
            case 441:
                if (!"layout/nim_gone_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_gone_item is invalid. Received: " + tag);
                }
                return new NimGoneItemBindingImpl(dataBindingComponent, view);
            case 442:
                if (!"layout/nim_group_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_group_item is invalid. Received: " + tag);
                }
                return new NimGroupItemBindingImpl(dataBindingComponent, view);
            case 443:
                if (!"layout/nim_img_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_img_item is invalid. Received: " + tag);
                }
                return new NimImgItemBindingImpl(dataBindingComponent, new View[]{view});
            case 444:
                if (!"layout/nim_item_emoji_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_item_emoji is invalid. Received: " + tag);
                }
                return new NimItemEmojiBindingImpl(dataBindingComponent, view);
            case 445:
                if (!"layout/nim_item_group_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_item_group is invalid. Received: " + tag);
                }
                return new NimItemGroupBindingImpl(dataBindingComponent, view);
            case 446:
                if (!"layout/nim_item_group_member_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_item_group_member is invalid. Received: " + tag);
                }
                return new NimItemGroupMemberBindingImpl(dataBindingComponent, view);
            case 447:
                if (!"layout/nim_item_group_notice_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_item_group_notice is invalid. Received: " + tag);
                }
                return new NimItemGroupNoticeBindingImpl(dataBindingComponent, view);
            case 448:
                if (!"layout/nim_item_kit_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_item_kit is invalid. Received: " + tag);
                }
                return new NimItemKitBindingImpl(dataBindingComponent, view);
            case 449:
                if (!"layout/nim_item_operator_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_item_operator is invalid. Received: " + tag);
                }
                return new NimItemOperatorBindingImpl(dataBindingComponent, view);
            case 450:
                if (!"layout/nim_item_reply_add_emoji_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_item_reply_add_emoji is invalid. Received: " + tag);
                }
                return new NimItemReplyAddEmojiBindingImpl(dataBindingComponent, view);
            // Null here means "not in this range", not "invalid tag". An invalid tag always throws
            // instead.
            default:
                return null;
        }
    }

    /**
     * Entry point for layouts whose root is several views. Views must be non-empty, and views[0]
     * carries the tag that is checked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null rather than throwing, because the tag read below
        // needs views[0].
        if (views == null || views.length == 0) {
            return null;
        }
        // SparseIntArray.get returns 0 for a key that was never put, so 0 means "not mapped". The
        // following test uses "> 0", so an internal code of 0 or below is treated as unknown in
        // the same way.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. The other views in the array are passed on to
            // the binding without any tag check.
            Object tag = views[0].getTag();
            // A missing tag fails here with a RuntimeException before any layout-specific check
            // runs. A tag that is present but wrong fails below with IllegalArgumentException
            // instead, so callers see two different exception types.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only codes whose bindings have a constructor taking the whole View array are handled
            // here. Any other code that reaches this method falls through to the final null. Each
            // code appears in at most one branch, so the order of these checks does not change the
            // result.
            if (localizedLayoutId == 153) {
                if (!"layout/gamers_circle_title_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for gamers_circle_title_layout is invalid. Received: "
                            + tag);
                }
                // This constructor takes the caller's whole array, so every root view of the
                // layout reaches the binding.
                return new GamersCircleTitleLayoutBindingImpl(dataBindingComponent, views);
            }
            if (localizedLayoutId == 299) {
                if (!"layout/item_recommend_game_list_game_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_game_list_game is invalid. Received: "
                            + tag);
                }
                return new ItemRecommendGameListGameBindingImpl(dataBindingComponent, views);
            }
            if (localizedLayoutId == 343) {
                if (!"layout/layout_cancel_ok_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_cancel_ok is invalid. Received: " + tag);
                }
                return new LayoutCancelOkBindingImpl(dataBindingComponent, views);
            }
            if (localizedLayoutId == 367) {
                if (!"layout/layout_game_info_bottom_recomm_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_game_info_bottom_recomm is invalid. Received: "
                            + tag);
                }
                return new LayoutGameInfoBottomRecommBindingImpl(dataBindingComponent, views);
            }
            if (localizedLayoutId == 376) {
                if (!"layout/layout_game_info_online_welfare_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_game_info_online_welfare is invalid. Received: "
                            + tag);
                }
                return new LayoutGameInfoOnlineWelfareBindingImpl(dataBindingComponent, views);
            }
            // Code 439 also appears in the single-view switch. There the lone view is wrapped in
            // an array, so both paths use the same array constructor.
            if (localizedLayoutId == 439) {
                if (!"layout/nim_emoji_img_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_emoji_img_item is invalid. Received: " + tag);
                }
                return new NimEmojiImgItemBindingImpl(dataBindingComponent, views);
            }
            if (localizedLayoutId == 443) {
                if (!"layout/nim_img_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_img_item is invalid. Received: " + tag);
                }
                return new NimImgItemBindingImpl(dataBindingComponent, views);
            }
            if (localizedLayoutId == 458) {
                if (!"layout/nim_link_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_link_item is invalid. Received: " + tag);
                }
                return new NimLinkItemBindingImpl(dataBindingComponent, views);
            }
            // Codes 431 and 432 are checked after 458, which breaks numeric order. This is
            // harmless because each code matches at most one branch.
            if (localizedLayoutId == 431) {
                if (!"layout/nim_article_link_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_article_link_item is invalid. Received: "
                            + tag);
                }
                return new NimArticleLinkItemBindingImpl(dataBindingComponent, views);
            }
            if (localizedLayoutId == 432) {
                if (!"layout/nim_attach_sub_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_attach_sub_item is invalid. Received: "
                            + tag);
                }
                return new NimAttachSubItemBindingImpl(dataBindingComponent, views);
            }
        }
        // Reached both when the layout id has no code and when the code has no multi-view branch
        // above. Callers cannot tell these two cases apart from the null alone.
        return null;
    }

    /**
     * Static holder, so the map is created only when this nested class is first used, not when the
     * mapper itself loads.
     */
    public static class TagLayoutIds {
        /**
         * Keyed by tag string, parallel in size to layoutCodes. With HashMap's default load factor
         * of 0.75, a requested capacity of 482 becomes a table of 512 buckets with a resize
         * threshold of 384 entries. So 482 entries cause one resize when the 385th is added.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(482);
    }
}
