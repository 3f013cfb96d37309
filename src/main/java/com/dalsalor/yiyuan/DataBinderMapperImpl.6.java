package com.dalsalor.yiyuan;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.databinding.ASdkAtTipsPullBindingImpl;
import com.dalsalor.yiyuan.databinding.ActCloudOnHookBindingImpl;
import com.dalsalor.yiyuan.databinding.ActCouponListBindingImpl;
import com.dalsalor.yiyuan.databinding.ActEditPostBindingImpl;
import com.dalsalor.yiyuan.databinding.ActEmojiCollectManagerBindingImpl;
import com.dalsalor.yiyuan.databinding.ActEmojiDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ActFullAdvertisingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGameInfoTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGameRankInfoTagBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGroupGamesBindingImpl;
import com.dalsalor.yiyuan.databinding.ActGroupNickSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActMessageReplayBindingImpl;
import com.dalsalor.yiyuan.databinding.ActMyGroupBindingImpl;
import com.dalsalor.yiyuan.databinding.ActNimChartCommunityBindingImpl;
import com.dalsalor.yiyuan.databinding.ActNimChartRoomBindingImpl;
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2BindingImpl;
import com.dalsalor.yiyuan.databinding.ActTopicParent2BindingImpl;
import com.dalsalor.yiyuan.databinding.ActTopicParentBindingImpl;
import com.dalsalor.yiyuan.databinding.ActVoteBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityAccountSafeBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityClassifyBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityCommunityDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityCommunityTopicSearchBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityDiscoverPagerBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityDzhfBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityGamersCircleBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityJoinRebateInfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMainBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageAssistantBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageCenterBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageDetailBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageInteractiveBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageOfficialBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityMessageSettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityNewGameTopicBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityNewOpenSerBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityPersonalCenterBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityRedEnvelopeDetailsBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySearchBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySettingBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySettingServerNotfyBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivitySplashBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityUserinfoBindingImpl;
import com.dalsalor.yiyuan.databinding.ActivityWechatWebPayBindingImpl;
import com.dalsalor.yiyuan.databinding.CardNewGameBindingImpl;
import com.dalsalor.yiyuan.databinding.CommonRedEnvelopeLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.CommunityReplyBottomButtonLayoutBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogAccountSwitchBindingImpl;
import com.dalsalor.yiyuan.databinding.DialogActLaunchGameBindingImpl;

/**
 * Turns an internal layout index plus the root view's tag into the concrete generated binding
 * class for that layout. The index picks the case, and the tag confirms that the view really was
 * inflated from that layout before the binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for internal layout indexes 1..50 after checking the view's layout tag.
    public final ViewDataBinding internalGetViewDataBinding(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // Each index and the tag string in its case must name the same layout. The indexes follow
        // the alphabetical order of the layout names: a_sdk_at_tips_pull sorts before act_ because
        // '_' sorts before 'c', and activity_message sorts before activity_message_assistant.
        // Adding or removing a layout therefore renumbers every later case. If the index and tag
        // drift apart, views that are valid get rejected with IllegalArgumentException instead of
        // being bound.
        switch (internalId) {
            // Every case either returns or throws, so none can fall into the next one even though
            // there is no break. The braces only scope each block. A new case must keep this
            // shape, or a failed match would run the next case's check.
            case 1: {
                // Calling equals on the literal means a null tag or a non-String tag simply fails
                // the match and reaches the throw, rather than causing a NullPointerException.
                // Only the exact "layout/" prefix with the "_0" suffix is accepted. A tag with a
                // different folder prefix or a different numeric suffix for the same layout name
                // is rejected here.
                if ("layout/a_sdk_at_tips_pull_0".equals(tag)) {
                    // A new binding object is created on every matching call, and nothing here
                    // caches it. Calling twice for the same view yields two separate bindings.
                    return new ASdkAtTipsPullBindingImpl(component, view);
                }
                // The message names the layout expected for this index and shows the tag it
                // actually got. For example, index 1 with tag "layout/act_vote_0" throws "The tag
                // for a_sdk_at_tips_pull is invalid. Received: layout/act_vote_0". A view with no
                // tag reports "Received: null".
                throw new IllegalArgumentException("The tag for a_sdk_at_tips_pull is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/act_cloud_on_hook_0".equals(tag)) {
                    return new ActCloudOnHookBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_cloud_on_hook is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/act_coupon_list_0".equals(tag)) {
                    return new ActCouponListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_coupon_list is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/act_edit_post_0".equals(tag)) {
                    return new ActEditPostBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_edit_post is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/act_emoji_collect_manager_0".equals(tag)) {
                    return new ActEmojiCollectManagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_emoji_collect_manager is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/act_emoji_detail_0".equals(tag)) {
                    return new ActEmojiDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_emoji_detail is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/act_full_advertising_0".equals(tag)) {
                    return new ActFullAdvertisingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_full_advertising is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/act_game_info_tag_0".equals(tag)) {
                    return new ActGameInfoTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_game_info_tag is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/act_game_rank_info_tag_0".equals(tag)) {
                    return new ActGameRankInfoTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_game_rank_info_tag is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/act_group_games_0".equals(tag)) {
                    return new ActGroupGamesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_group_games is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/act_group_nick_setting_0".equals(tag)) {
                    return new ActGroupNickSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_group_nick_setting is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/act_message_replay_0".equals(tag)) {
                    return new ActMessageReplayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_message_replay is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/act_my_group_0".equals(tag)) {
                    return new ActMyGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_my_group is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/act_nim_chart_community_0".equals(tag)) {
                    return new ActNimChartCommunityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_nim_chart_community is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/act_nim_chart_room_0".equals(tag)) {
                    return new ActNimChartRoomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_nim_chart_room is invalid. Received: " + tag);
            }
            case 16: {
                // Index 16 is the act_nim_chart_room_v2 layout, which is separate from
                // act_nim_chart_room at index 15. Each index accepts only its own tag, so the two
                // chat-room layouts cannot be bound with each other's class.
                if ("layout/act_nim_chart_room_v2_0".equals(tag)) {
                    return new ActNimChartRoomV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_nim_chart_room_v2 is invalid. Received: " + tag);
            }
            case 17: {
                // The act_topic_parent and act_topic_parent2 tags differ only by a trailing "2"
                // before "_0". The full-string equals keeps index 17 from accepting the index 18
                // view and the reverse. Matching on a prefix would break that.
                if ("layout/act_topic_parent_0".equals(tag)) {
                    return new ActTopicParentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_topic_parent is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/act_topic_parent2_0".equals(tag)) {
                    return new ActTopicParent2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_topic_parent2 is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/act_vote_0".equals(tag)) {
                    return new ActVoteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_vote is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/activity_account_safe_0".equals(tag)) {
                    return new ActivityAccountSafeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/activity_classify_0".equals(tag)) {
                    return new ActivityClassifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/activity_community_detail_0".equals(tag)) {
                    return new ActivityCommunityDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_community_detail is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/activity_community_topic_search_0".equals(tag)) {
                    return new ActivityCommunityTopicSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_community_topic_search is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/activity_discover_pager_0".equals(tag)) {
                    return new ActivityDiscoverPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_discover_pager is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/activity_dzhf_0".equals(tag)) {
                    return new ActivityDzhfBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dzhf is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/activity_gamers_circle_0".equals(tag)) {
                    return new ActivityGamersCircleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_gamers_circle is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/activity_join_rebate_info_0".equals(tag)) {
                    return new ActivityJoinRebateInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_join_rebate_info is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case 29: {
                // activity_message is a prefix of the layout names in cases 30 to 35. Only the
                // exact tag "layout/activity_message_0" belongs to index 29. A view from
                // activity_message_center, for example, throws here instead of being bound as
                // ActivityMessageBindingImpl.
                if ("layout/activity_message_0".equals(tag)) {
                    return new ActivityMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/activity_message_assistant_0".equals(tag)) {
                    return new ActivityMessageAssistantBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_assistant is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/activity_message_center_0".equals(tag)) {
                    return new ActivityMessageCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/activity_message_detail_0".equals(tag)) {
                    return new ActivityMessageDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/activity_message_interactive_0".equals(tag)) {
                    return new ActivityMessageInteractiveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_interactive is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/activity_message_official_0".equals(tag)) {
                    return new ActivityMessageOfficialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_official is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/activity_message_setting_0".equals(tag)) {
                    return new ActivityMessageSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/activity_new_game_topic_0".equals(tag)) {
                    return new ActivityNewGameTopicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_game_topic is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/activity_new_open_ser_0".equals(tag)) {
                    return new ActivityNewOpenSerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_open_ser is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/activity_personal_center_0".equals(tag)) {
                    return new ActivityPersonalCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/activity_red_envelope_details_0".equals(tag)) {
                    return new ActivityRedEnvelopeDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_red_envelope_details is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/activity_setting_0".equals(tag)) {
                    return new ActivitySettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            case 42: {
                // The tag must match the layout name exactly as spelled,
                // activity_setting_server_notfy. The binding class name follows that same
                // spelling, so renaming the layout means changing the tag string, the exception
                // text and the class together.
                if ("layout/activity_setting_server_notfy_0".equals(tag)) {
                    return new ActivitySettingServerNotfyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_server_notfy is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/activity_userinfo_0".equals(tag)) {
                    return new ActivityUserinfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/activity_wechat_web_pay_0".equals(tag)) {
                    return new ActivityWechatWebPayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wechat_web_pay is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/card_new_game_0".equals(tag)) {
                    return new CardNewGameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for card_new_game is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/common_red_envelope_layout_0".equals(tag)) {
                    return new CommonRedEnvelopeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for common_red_envelope_layout is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/community_reply_bottom_button_layout_0".equals(tag)) {
                    return new CommunityReplyBottomButtonLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for community_reply_bottom_button_layout is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/dialog_account_switch_0".equals(tag)) {
                    return new DialogAccountSwitchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_account_switch is invalid. Received: " + tag);
            }
            case 50: {
                // Index 50 is the highest index handled here. The check for a dialog layout is the
                // same as for an activity layout: the root view of the inflated dialog content
                // must carry this exact tag.
                if ("layout/dialog_act_launch_game_0".equals(tag)) {
                    return new DialogActLaunchGameBindingImpl(component, view);
                }
                // As in every other case, the exception propagates to whoever asked for the
                // binding. Nothing in this method catches it or falls back to another layout.
                throw new IllegalArgumentException("The tag for dialog_act_launch_game is invalid. Received: " + tag);
            }
        }
        // Any internalId outside 1..50, such as 0, a negative value or 51, falls through the
        // switch and returns null without checking the tag. Callers must treat null as "this
        // mapper has no binding for that index", which is different from the exception thrown for
        // a known index with a wrong tag.
        return null;
    }

}
