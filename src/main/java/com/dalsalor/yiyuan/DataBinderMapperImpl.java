/*
 * Maps layout resource ids to binding objects for this module's data-binding layouts. layoutCodes
 * turns a layout id into an internal code from 1 to 495. getDataBinder splits that code into
 * blocks of fifty and hands it to one of ten switch helpers. Each helper checks the root view's
 * tag and then asks newBinding to build the named binding class by reflection. A second
 * getDataBinder overload serves the ten layouts whose bindings take an array of root views.
 * LayoutIds turns a tag string back into a layout id, BindingVariableNames turns variable ids into
 * names, and collectDependencies lists four other mappers.
 */
package com.dalsalor.yiyuan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Static table that maps layout resource ids to their internal layout codes.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Capacity 489 matches the 489 put calls below, so the backing arrays are sized once and never
   * grow while the class is set up. The final modifier fixes only the reference, and entries can
   * still be changed through put and delete. SparseIntArray keeps its keys sorted and finds them
   * by binary search. A lookup therefore takes about 9 comparisons for 489 keys (2^9 = 512),
   * whatever order the puts run in.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(489);

  static {
    // The key is the layout's resource id, and the value is the code that the dispatch arithmetic
    // uses. Codes start at 1 because SparseIntArray.get returns 0 for a key it lacks, and
    // getDataBinder reads a result of 0 as a layout this mapper does not own. Code 1 gives (1 - 1)
    // / 50 = 0, so a_sdk_at_tips_pull is served by createBindingForLayout. The R used here is the
    // one imported from com.norteria.yiyuan, not a class in this file's own package.
    layoutCodes.put(R.layout.a_sdk_at_tips_pull, 1);
    // Every code from 1 to 489 is used exactly once, and every layout id appears once. If a layout
    // id were repeated, put would overwrite the earlier code and leave it unreachable. If a code
    // were repeated, two layouts would be indistinguishable to whatever reads the number.
    layoutCodes.put(R.layout.act_cloud_on_hook, 2);
    layoutCodes.put(R.layout.act_coupon_list, 3);
    layoutCodes.put(R.layout.act_edit_post, 4);
    layoutCodes.put(R.layout.act_emoji_collect_manager, 5);
    layoutCodes.put(R.layout.act_emoji_detail, 6);
    layoutCodes.put(R.layout.act_full_advertising, 7);
    layoutCodes.put(R.layout.act_game_info_tag, 8);
    layoutCodes.put(R.layout.act_game_rank_info_tag, 9);
    layoutCodes.put(R.layout.act_group_games, 10);
    layoutCodes.put(R.layout.act_group_nick_setting, 11);
    layoutCodes.put(R.layout.act_message_replay, 12);
    layoutCodes.put(R.layout.act_my_group, 13);
    layoutCodes.put(R.layout.act_nim_chart_community, 14);
    layoutCodes.put(R.layout.act_nim_chart_room, 15);
    layoutCodes.put(R.layout.act_nim_chart_room_v2, 16);
    layoutCodes.put(R.layout.act_topic_parent, 17);
    layoutCodes.put(R.layout.act_topic_parent2, 18);
    layoutCodes.put(R.layout.act_vote, 19);
    layoutCodes.put(R.layout.activity_account_safe, 20);
    layoutCodes.put(R.layout.activity_classify, 21);
    layoutCodes.put(R.layout.activity_community_detail, 22);
    layoutCodes.put(R.layout.activity_community_topic_search, 23);
    layoutCodes.put(R.layout.activity_discover_pager, 24);
    layoutCodes.put(R.layout.activity_dzhf, 25);
    layoutCodes.put(R.layout.activity_gamers_circle, 26);
    layoutCodes.put(R.layout.activity_join_rebate_info, 27);
    layoutCodes.put(R.layout.activity_main, 28);
    layoutCodes.put(R.layout.activity_message, 29);
    layoutCodes.put(R.layout.activity_message_assistant, 30);
    layoutCodes.put(R.layout.activity_message_center, 31);
    layoutCodes.put(R.layout.activity_message_detail, 32);
    layoutCodes.put(R.layout.activity_message_interactive, 33);
    layoutCodes.put(R.layout.activity_message_official, 34);
    layoutCodes.put(R.layout.activity_message_setting, 35);
    layoutCodes.put(R.layout.activity_new_game_topic, 36);
    layoutCodes.put(R.layout.activity_new_open_ser, 37);
    layoutCodes.put(R.layout.activity_personal_center, 38);
    layoutCodes.put(R.layout.activity_red_envelope_details, 39);
    layoutCodes.put(R.layout.activity_search, 40);
    layoutCodes.put(R.layout.activity_setting, 41);
    layoutCodes.put(R.layout.activity_setting_server_notfy, 42);
    layoutCodes.put(R.layout.activity_splash, 43);
    layoutCodes.put(R.layout.activity_userinfo, 44);
    layoutCodes.put(R.layout.activity_wechat_web_pay, 45);
    layoutCodes.put(R.layout.card_new_game, 46);
    layoutCodes.put(R.layout.common_red_envelope_layout, 47);
    layoutCodes.put(R.layout.community_reply_bottom_button_layout, 48);
    layoutCodes.put(R.layout.dialog_account_switch, 49);
    // Code 50 is the last code the first helper handles, since (50 - 1) / 50 = 0 in integer
    // division. The next put, code 51, gives 50 / 50 = 1 and moves to createBindingFor51To100, so
    // a block edge sits between these two lines. If an entry is renumbered across such an edge,
    // its case must move into the other helper too. Otherwise the old helper's switch never sees
    // the code, and the new helper returns null for it.
    layoutCodes.put(R.layout.dialog_act_launch_game, 50);
    layoutCodes.put(R.layout.dialog_bottomhead, 51);
    layoutCodes.put(R.layout.dialog_chat_activity, 52);
    layoutCodes.put(R.layout.dialog_chat_slide_gude_layout, 53);
    layoutCodes.put(R.layout.dialog_choice_mode_picker, 54);
    layoutCodes.put(R.layout.dialog_classify_pager_all_tag, 55);
    layoutCodes.put(R.layout.dialog_cloud_on_hook_game_list, 56);
    layoutCodes.put(R.layout.dialog_cloud_welfare_time, 57);
    layoutCodes.put(R.layout.dialog_comment, 58);
    layoutCodes.put(R.layout.dialog_comment_has_gfit, 59);
    layoutCodes.put(R.layout.dialog_common_alert, 60);
    layoutCodes.put(R.layout.dialog_common_share, 61);
    layoutCodes.put(R.layout.dialog_common_tip_know, 62);
    layoutCodes.put(R.layout.dialog_community_notice, 63);
    layoutCodes.put(R.layout.dialog_complete_new_user_task, 64);
    layoutCodes.put(R.layout.dialog_fullscreen_video, 65);
    layoutCodes.put(R.layout.dialog_game_info_old_online_welfare, 66);
    layoutCodes.put(R.layout.dialog_game_info_open_service, 67);
    layoutCodes.put(R.layout.dialog_game_introduct, 68);
    layoutCodes.put(R.layout.dialog_get_new_user_gift, 69);
    layoutCodes.put(R.layout.dialog_launch_game, 70);
    layoutCodes.put(R.layout.dialog_logout_confirm, 71);
    layoutCodes.put(R.layout.dialog_member_title_card, 72);
    layoutCodes.put(R.layout.dialog_not_join_game, 73);
    layoutCodes.put(R.layout.dialog_open_red_packet, 74);
    layoutCodes.put(R.layout.dialog_permission_audio_setting, 75);
    layoutCodes.put(R.layout.dialog_permission_auth, 76);
    layoutCodes.put(R.layout.dialog_playing_h5_game, 77);
    layoutCodes.put(R.layout.dialog_protocol_update, 78);
    layoutCodes.put(R.layout.dialog_question, 79);
    layoutCodes.put(R.layout.dialog_recharge_gift, 80);
    layoutCodes.put(R.layout.dialog_reserve_bind_tip, 81);
    layoutCodes.put(R.layout.dialog_reserve_game_tip, 82);
    // In the two entries checked here, digits inside a layout name stay in the binding class name
    // unchanged. dialog_result_648_gift becomes DialogResult648GiftBindingImpl in case 83, and
    // fragment_home_4 at code 125 becomes FragmentHome4BindingImpl. Each underscore-separated part
    // gets an upper-case first character and the underscores are dropped. newBinding resolves the
    // class only by the exact string in the switch, so check that string rather than relying on
    // the pattern.
    layoutCodes.put(R.layout.dialog_result_648_gift, 83);
    layoutCodes.put(R.layout.dialog_result_red_packet, 84);
    layoutCodes.put(R.layout.dialog_sdk_back, 85);
    layoutCodes.put(R.layout.dialog_select_account, 86);
    layoutCodes.put(R.layout.dialog_select_role, 87);
    layoutCodes.put(R.layout.dialog_set_bubble, 88);
    layoutCodes.put(R.layout.dialog_set_signature, 89);
    layoutCodes.put(R.layout.dialog_shape_to_group, 90);
    layoutCodes.put(R.layout.dialog_share_app, 91);
    layoutCodes.put(R.layout.dialog_share_group, 92);
    layoutCodes.put(R.layout.dialog_share_group_status, 93);
    layoutCodes.put(R.layout.dialog_single_title, 94);
    layoutCodes.put(R.layout.dialog_small_game_gift_code, 95);
    layoutCodes.put(R.layout.dialog_splash, 96);
    layoutCodes.put(R.layout.dialog_tip_enter_small_game, 97);
    layoutCodes.put(R.layout.dialog_tip_permission_setting, 98);
    layoutCodes.put(R.layout.dialog_un_support_game, 99);
    // Code 100 still belongs to the second block because (100 - 1) / 50 = 1, while code 101 on the
    // next line gives 100 / 50 = 2. Subtracting 1 before dividing keeps each multiple of fifty in
    // the block below it rather than starting a new block. Without the subtraction, code 100 would
    // go to createBindingFor101To150, whose switch has no case 100, and the call would return
    // null.
    layoutCodes.put(R.layout.dialog_version_welfare, 100);
    layoutCodes.put(R.layout.dialog_vote_date_picker, 101);
    layoutCodes.put(R.layout.emoji_sys_model_item, 102);
    layoutCodes.put(R.layout.f_showpre, 103);
    layoutCodes.put(R.layout.float_down_view, 104);
    layoutCodes.put(R.layout.float_small_game, 105);
    layoutCodes.put(R.layout.float_view_game_downloading, 106);
    layoutCodes.put(R.layout.float_view_game_install_tip, 107);
    layoutCodes.put(R.layout.float_view_online_game, 108);
    layoutCodes.put(R.layout.float_web_game_entrance, 109);
    layoutCodes.put(R.layout.fragment_choice_game, 110);
    layoutCodes.put(R.layout.fragment_choiceness_item, 111);
    layoutCodes.put(R.layout.fragment_classify_tag, 112);
    layoutCodes.put(R.layout.fragment_community_article, 113);
    layoutCodes.put(R.layout.fragment_community_circle, 114);
    layoutCodes.put(R.layout.fragment_community_detail, 115);
    layoutCodes.put(R.layout.fragment_community_detail_content, 116);
    layoutCodes.put(R.layout.fragment_community_forum, 117);
    layoutCodes.put(R.layout.fragment_community_main, 118);
    layoutCodes.put(R.layout.fragment_daily_post, 119);
    layoutCodes.put(R.layout.fragment_discover_layout, 120);
    layoutCodes.put(R.layout.fragment_game_info, 121);
    layoutCodes.put(R.layout.fragment_game_reserve, 122);
    layoutCodes.put(R.layout.fragment_gift_detail, 123);
    layoutCodes.put(R.layout.fragment_gift_list, 124);
    layoutCodes.put(R.layout.fragment_home_4, 125);
    layoutCodes.put(R.layout.fragment_logout_apply, 126);
    layoutCodes.put(R.layout.fragment_logout_confirm, 127);
    layoutCodes.put(R.layout.fragment_logout_result, 128);
    layoutCodes.put(R.layout.fragment_money_card, 129);
    layoutCodes.put(R.layout.fragment_my_2, 130);
    layoutCodes.put(R.layout.fragment_new_fan, 131);
    layoutCodes.put(R.layout.fragment_new_topic_full, 132);
    layoutCodes.put(R.layout.fragment_personal_files, 133);
    layoutCodes.put(R.layout.fragment_recommend_main, 134);
    layoutCodes.put(R.layout.fragment_start_vip, 135);
    layoutCodes.put(R.layout.fragment_strategy_post, 136);
    layoutCodes.put(R.layout.fragment_topic, 137);
    layoutCodes.put(R.layout.fragment_topic_full, 138);
    layoutCodes.put(R.layout.fragment_topic_full_root, 139);
    layoutCodes.put(R.layout.game_info_comment_img, 140);
    layoutCodes.put(R.layout.game_info_rank_tag_game_item, 141);
    layoutCodes.put(R.layout.game_info_tag_game_item, 142);
    layoutCodes.put(R.layout.gameinfo_advertisement, 143);
    layoutCodes.put(R.layout.gameinfo_comment, 144);
    layoutCodes.put(R.layout.gameinfo_info_v2, 145);
    layoutCodes.put(R.layout.gameinfo_item, 146);
    layoutCodes.put(R.layout.gameinfo_item_score, 147);
    layoutCodes.put(R.layout.gameinfo_item_score_game_label, 148);
    layoutCodes.put(R.layout.gameinfo_item_transfer, 149);
    // Code 150 is the last entry createBindingFor101To150 handles, and code 151 on the next line
    // opens createBindingFor151To200, since 149 / 50 = 2 and 150 / 50 = 3. The two helpers write
    // their tag checks in opposite forms: one returns on a match, the other throws on a mismatch.
    // They still give the same result for the same code and tag.
    layoutCodes.put(R.layout.gameinfo_sublayout, 150);
    layoutCodes.put(R.layout.gameinfo_sublayout_v2, 151);
    layoutCodes.put(R.layout.gameinfo_top_bar_v2, 152);
    // Code 153 is one of ten layouts whose binding class is constructed from an array of root
    // views. Its case in createBindingFor151To200 wraps the single view in a one-element array.
    // The View[] overload of getDataBinder also has its own branch for 153. If this layout's code
    // changes, the change must be made in both of those places as well as here.
    layoutCodes.put(R.layout.gamers_circle_title_layout, 153);
    layoutCodes.put(R.layout.image_forum_admin, 154);
    layoutCodes.put(R.layout.include_nim_login, 155);
    layoutCodes.put(R.layout.include_red_envelope_coin, 156);
    layoutCodes.put(R.layout.include_red_envelope_score, 157);
    layoutCodes.put(R.layout.include_red_envelope_voucher, 158);
    layoutCodes.put(R.layout.item_account_select, 159);
    layoutCodes.put(R.layout.item_advert, 160);
    layoutCodes.put(R.layout.item_article_img, 161);
    layoutCodes.put(R.layout.item_chart_bubble_dress, 162);
    layoutCodes.put(R.layout.item_chat_activity, 163);
    layoutCodes.put(R.layout.item_chat_activity_red_packet, 164);
    layoutCodes.put(R.layout.item_chat_community_top, 165);
    layoutCodes.put(R.layout.item_class_layout, 166);
    layoutCodes.put(R.layout.item_class_layout_top, 167);
    layoutCodes.put(R.layout.item_class_selected_layout, 168);
    layoutCodes.put(R.layout.item_classify_nav_card_content_layout, 169);
    layoutCodes.put(R.layout.item_classify_nav_card_layout, 170);
    layoutCodes.put(R.layout.item_classify_tag, 171);
    layoutCodes.put(R.layout.item_classify_tag_title, 172);
    layoutCodes.put(R.layout.item_cloud_devices_indicator, 173);
    layoutCodes.put(R.layout.item_cloud_brironor, 174);
    layoutCodes.put(R.layout.item_cloud_on_hook, 175);
    layoutCodes.put(R.layout.item_cloud_search_game, 176);
    layoutCodes.put(R.layout.item_comment_add_img, 177);
    layoutCodes.put(R.layout.item_common_share, 178);
    layoutCodes.put(R.layout.item_community_article, 179);
    layoutCodes.put(R.layout.item_community_article_img, 180);
    layoutCodes.put(R.layout.item_community_article_vote, 181);
    layoutCodes.put(R.layout.item_community_banner, 182);
    layoutCodes.put(R.layout.item_community_banner_indicator, 183);
    layoutCodes.put(R.layout.item_community_circle, 184);
    layoutCodes.put(R.layout.item_community_detail_content_pic, 185);
    layoutCodes.put(R.layout.item_community_nim, 186);
    layoutCodes.put(R.layout.item_community_notice, 187);
    layoutCodes.put(R.layout.item_custom_nim_common, 188);
    layoutCodes.put(R.layout.item_custom_nim_link_msg, 189);
    layoutCodes.put(R.layout.item_custom_rich_text_msg, 190);
    layoutCodes.put(R.layout.item_custom_wiki_individual, 191);
    layoutCodes.put(R.layout.item_dzhf, 192);
    layoutCodes.put(R.layout.item_edit_daily_img_add, 193);
    layoutCodes.put(R.layout.item_edit_daily_img_img, 194);
    layoutCodes.put(R.layout.item_edit_recommend_community, 195);
    layoutCodes.put(R.layout.item_edit_top_community, 196);
    layoutCodes.put(R.layout.item_edit_top_placeholder, 197);
    layoutCodes.put(R.layout.item_emoji_common, 198);
    layoutCodes.put(R.layout.item_emoji_list_manger, 199);
    // Code 200 closes the fourth helper, and code 201 opens createBindingByLayoutId, whose name
    // gives no range. That helper holds cases 201 to 250 only. This follows from 200 / 50 = 4,
    // which selects case 4 in getDataBinder, the branch that calls it.
    layoutCodes.put(R.layout.item_enter_group_tip, 200);
    layoutCodes.put(R.layout.item_expend_more, 201);
    layoutCodes.put(R.layout.item_focus_game, 202);
    layoutCodes.put(R.layout.item_forum_community_top, 203);
    layoutCodes.put(R.layout.item_game_accont, 204);
    layoutCodes.put(R.layout.item_game_comment_img, 205);
    layoutCodes.put(R.layout.item_game_community_content, 206);
    layoutCodes.put(R.layout.item_game_info_new_banner_video, 207);
    layoutCodes.put(R.layout.item_game_recommend_tag, 208);
    layoutCodes.put(R.layout.item_game_reserve, 209);
    layoutCodes.put(R.layout.item_game_reserve_title, 210);
    layoutCodes.put(R.layout.item_game_server, 211);
    layoutCodes.put(R.layout.item_game_server_content, 212);
    layoutCodes.put(R.layout.item_game_tag, 213);
    layoutCodes.put(R.layout.item_game_topic, 214);
    layoutCodes.put(R.layout.item_game_topic_header, 215);
    layoutCodes.put(R.layout.item_game_topic_top, 216);
    layoutCodes.put(R.layout.item_game_welfare_content, 217);
    layoutCodes.put(R.layout.item_game_welfare_title, 218);
    layoutCodes.put(R.layout.item_gameinfo_comment, 219);
    layoutCodes.put(R.layout.item_gameinfo_replay, 220);
    layoutCodes.put(R.layout.item_gift, 221);
    layoutCodes.put(R.layout.item_gift1, 222);
    layoutCodes.put(R.layout.item_gift_detail_code, 223);
    layoutCodes.put(R.layout.item_head_frame_dress, 224);
    layoutCodes.put(R.layout.item_home_express, 225);
    layoutCodes.put(R.layout.item_hot_search, 226);
    layoutCodes.put(R.layout.item_img, 227);
    layoutCodes.put(R.layout.item_import_game_welfare_content, 228);
    layoutCodes.put(R.layout.item_interactive, 229);
    layoutCodes.put(R.layout.item_interactive_new, 230);
    layoutCodes.put(R.layout.item_label_normal, 231);
    layoutCodes.put(R.layout.item_medal, 232);
    layoutCodes.put(R.layout.item_member_title, 233);
    layoutCodes.put(R.layout.item_message, 234);
    layoutCodes.put(R.layout.item_message_assistant, 235);
    layoutCodes.put(R.layout.item_message_center, 236);
    layoutCodes.put(R.layout.item_message_replay, 237);
    layoutCodes.put(R.layout.item_message_setting, 238);
    layoutCodes.put(R.layout.item_money_card_purchase_price, 239);
    layoutCodes.put(R.layout.item_money_card_sign_in, 240);
    layoutCodes.put(R.layout.item_mute_time, 241);
    layoutCodes.put(R.layout.item_my_circle, 242);
    layoutCodes.put(R.layout.item_my_follow_games, 243);
    layoutCodes.put(R.layout.item_my_following_member, 244);
    layoutCodes.put(R.layout.item_my_game_info, 245);
    layoutCodes.put(R.layout.item_my_game_top_merge, 246);
    layoutCodes.put(R.layout.item_my_gift, 247);
    layoutCodes.put(R.layout.item_my_module, 248);
    layoutCodes.put(R.layout.item_my_option, 249);
    // (250 - 1) / 50 = 4 and (251 - 1) / 50 = 5, so item_myvoucher is the last code of
    // createBindingByLayoutId. item_new_fan on the next line is the first code of
    // createBindingFor251To300.
    layoutCodes.put(R.layout.item_myvoucher, 250);
    layoutCodes.put(R.layout.item_new_fan, 251);
    layoutCodes.put(R.layout.item_new_game_card, 252);
    layoutCodes.put(R.layout.item_new_game_sub_card, 253);
    layoutCodes.put(R.layout.item_new_game_video_sub_card, 254);
    layoutCodes.put(R.layout.item_new_select_class_layout, 255);
    layoutCodes.put(R.layout.item_new_user_gift, 256);
    layoutCodes.put(R.layout.item_nim_active_member, 257);
    layoutCodes.put(R.layout.item_nim_question, 258);
    layoutCodes.put(R.layout.item_nim_tab_tip, 259);
    layoutCodes.put(R.layout.item_official, 260);
    layoutCodes.put(R.layout.item_official_choice_card, 261);
    layoutCodes.put(R.layout.item_one_game_all_image, 262);
    layoutCodes.put(R.layout.item_one_game_all_video, 263);
    layoutCodes.put(R.layout.item_open_service, 264);
    layoutCodes.put(R.layout.item_open_service_game, 265);
    layoutCodes.put(R.layout.item_open_service_layout, 266);
    layoutCodes.put(R.layout.item_opentest_layout, 267);
    layoutCodes.put(R.layout.item_paging_footer, 268);
    layoutCodes.put(R.layout.item_personal_article, 269);
    layoutCodes.put(R.layout.item_personal_comment, 270);
    layoutCodes.put(R.layout.item_personal_community_base_layout, 271);
    layoutCodes.put(R.layout.item_personal_community_collect_layout, 272);
    layoutCodes.put(R.layout.item_personal_files_group, 273);
    layoutCodes.put(R.layout.item_personal_files_play, 274);
    layoutCodes.put(R.layout.item_personal_game_collect_layout, 275);
    layoutCodes.put(R.layout.item_personal_label_layout, 276);
    layoutCodes.put(R.layout.item_personal_medal_layout, 277);
    layoutCodes.put(R.layout.item_personal_replay_layout, 278);
    layoutCodes.put(R.layout.item_personal_tag, 279);
    layoutCodes.put(R.layout.item_personal_vote_layout, 280);
    layoutCodes.put(R.layout.item_personal_wiki_collect_layout, 281);
    layoutCodes.put(R.layout.item_personal_wiki_tag, 282);
    layoutCodes.put(R.layout.item_playing_h5_game, 283);
    layoutCodes.put(R.layout.item_playing_icon, 284);
    layoutCodes.put(R.layout.item_pop_comment, 285);
    layoutCodes.put(R.layout.item_post_category, 286);
    layoutCodes.put(R.layout.item_post_category_header, 287);
    layoutCodes.put(R.layout.item_rank_card, 288);
    layoutCodes.put(R.layout.item_rank_game, 289);
    layoutCodes.put(R.layout.item_rank_group, 290);
    layoutCodes.put(R.layout.item_rec_top_icon_list, 291);
    layoutCodes.put(R.layout.item_recharge_game, 292);
    layoutCodes.put(R.layout.item_recom_game_list, 293);
    layoutCodes.put(R.layout.item_recom_game_list_bottom_item, 294);
    layoutCodes.put(R.layout.item_recommend_active_card, 295);
    layoutCodes.put(R.layout.item_recommend_banner, 296);
    layoutCodes.put(R.layout.item_recommend_circle, 297);
    layoutCodes.put(R.layout.item_recommend_game_list_content, 298);
    // Code 299 gives 298 / 50 = 5, so its single-view case lives in createBindingFor251To300,
    // where it is the only case that wraps the view in an array. The View[] overload also matches
    // 299 with the same tag literal and class name, so both copies must change together.
    layoutCodes.put(R.layout.item_recommend_game_list_game, 299);
    // Code 300 is the top of the sixth block, and code 301 gives 300 / 50 = 6. That quotient
    // selects createBinding, which despite its general name covers codes 301 to 350 only.
    layoutCodes.put(R.layout.item_recommend_game_list_title, 300);
    layoutCodes.put(R.layout.item_recommend_half_active, 301);
    layoutCodes.put(R.layout.item_recommend_image_banner, 302);
    layoutCodes.put(R.layout.item_recommend_image_new_banner, 303);
    layoutCodes.put(R.layout.item_recommend_single_game, 304);
    layoutCodes.put(R.layout.item_recommend_single_game_video, 305);
    layoutCodes.put(R.layout.item_recommend_tip, 306);
    layoutCodes.put(R.layout.item_recommend_video_banner, 307);
    layoutCodes.put(R.layout.item_recommend_video_new_banner, 308);
    layoutCodes.put(R.layout.item_red_envelope_details, 309);
    layoutCodes.put(R.layout.item_relate_game, 310);
    layoutCodes.put(R.layout.item_reserve_games, 311);
    layoutCodes.put(R.layout.item_role_name, 312);
    layoutCodes.put(R.layout.item_role_select, 313);
    layoutCodes.put(R.layout.item_share_group, 314);
    layoutCodes.put(R.layout.item_share_nim_game_info, 315);
    layoutCodes.put(R.layout.item_showp, 316);
    layoutCodes.put(R.layout.item_slide_card_content, 317);
    layoutCodes.put(R.layout.item_sort_hot_recomm, 318);
    layoutCodes.put(R.layout.item_sort_normal_class_layout, 319);
    layoutCodes.put(R.layout.item_sub_comment_add_img, 320);
    layoutCodes.put(R.layout.item_swim_more_game_open_time, 321);
    layoutCodes.put(R.layout.item_title_dialog_bottom, 322);
    layoutCodes.put(R.layout.item_title_level_entrance, 323);
    layoutCodes.put(R.layout.item_topic_message, 324);
    layoutCodes.put(R.layout.item_topic_search_view, 325);
    layoutCodes.put(R.layout.item_video_topic, 326);
    layoutCodes.put(R.layout.item_vip_price, 327);
    layoutCodes.put(R.layout.item_vote_add_option, 328);
    layoutCodes.put(R.layout.item_vote_option, 329);
    layoutCodes.put(R.layout.item_voucher, 330);
    layoutCodes.put(R.layout.item_voucherdetail, 331);
    layoutCodes.put(R.layout.item_welfare_add_img, 332);
    layoutCodes.put(R.layout.item_welfare_content, 333);
    layoutCodes.put(R.layout.item_welfare_detail_img, 334);
    layoutCodes.put(R.layout.item_welfare_prize_content, 335);
    layoutCodes.put(R.layout.item_welfare_prize_title, 336);
    layoutCodes.put(R.layout.item_welfare_topic, 337);
    layoutCodes.put(R.layout.item_wiki_individual_link, 338);
    layoutCodes.put(R.layout.item_xyfl, 339);
    layoutCodes.put(R.layout.layout_banner_card_video_view, 340);
    layoutCodes.put(R.layout.layout_behavior_manager, 341);
    layoutCodes.put(R.layout.layout_bottom_emoji_reply, 342);
    // Code 343 is the only array-rooted layout among codes 301 to 350. Its case in createBinding
    // wraps the view, and the View[] overload has a matching branch that passes the caller's whole
    // array instead.
    layoutCodes.put(R.layout.layout_cancel_ok, 343);
    layoutCodes.put(R.layout.layout_card_recommend_game_info, 344);
    layoutCodes.put(R.layout.layout_chat_activity_bar, 345);
    layoutCodes.put(R.layout.layout_circle_name_item, 346);
    layoutCodes.put(R.layout.layout_circle_spot, 347);
    layoutCodes.put(R.layout.layout_circle_tips, 348);
    layoutCodes.put(R.layout.layout_classify_tag, 349);
    // Code 350 ends the block served by createBinding. Code 351 gives 350 / 50 = 7 and is served
    // by createLayoutBinding, the helper for 351 to 400.
    layoutCodes.put(R.layout.layout_community_content, 350);
    layoutCodes.put(R.layout.layout_community_detail_user_info, 351);
    layoutCodes.put(R.layout.layout_community_functional_module, 352);
    layoutCodes.put(R.layout.layout_custom_tab, 353);
    layoutCodes.put(R.layout.layout_discover_body_game, 354);
    layoutCodes.put(R.layout.layout_discover_body_item, 355);
    layoutCodes.put(R.layout.layout_discover_bottom_game, 356);
    layoutCodes.put(R.layout.layout_discover_bottom_item, 357);
    layoutCodes.put(R.layout.layout_discover_game_item, 358);
    layoutCodes.put(R.layout.layout_discover_head_game, 359);
    layoutCodes.put(R.layout.layout_discover_head_item, 360);
    layoutCodes.put(R.layout.layout_div_e0e0e0, 361);
    layoutCodes.put(R.layout.layout_div_f4f4f5, 362);
    layoutCodes.put(R.layout.layout_down_tips_looper_main, 363);
    layoutCodes.put(R.layout.layout_find_game_tip, 364);
    layoutCodes.put(R.layout.layout_fixation_looper_tips_item, 365);
    layoutCodes.put(R.layout.layout_game_gift_item, 366);
    // Code 367 gives 366 / 50 = 7. It is one of two array-rooted layouts in createLayoutBinding;
    // the other is 376, nine entries further down. Both also have branches in the View[] overload.
    layoutCodes.put(R.layout.layout_game_info_bottom_recomm, 367);
    layoutCodes.put(R.layout.layout_game_info_comment_img_item, 368);
    layoutCodes.put(R.layout.layout_game_info_exclusive_welfare, 369);
    layoutCodes.put(R.layout.layout_game_info_forum, 370);
    layoutCodes.put(R.layout.layout_game_info_include, 371);
    layoutCodes.put(R.layout.layout_game_info_indeicator, 372);
    layoutCodes.put(R.layout.layout_game_info_land_banner_img, 373);
    layoutCodes.put(R.layout.layout_game_info_new_online_welfare_item, 374);
    layoutCodes.put(R.layout.layout_game_info_normal_tag, 375);
    // Code 376 is the second array-rooted layout handled by createLayoutBinding. Its tag literal
    // appears twice in the switch helpers and the View[] overload, once in each, alongside this
    // put.
    layoutCodes.put(R.layout.layout_game_info_online_welfare, 376);
    layoutCodes.put(R.layout.layout_game_info_play_evaluate, 377);
    layoutCodes.put(R.layout.layout_game_info_portrait_banner, 378);
    layoutCodes.put(R.layout.layout_game_info_rank_tag, 379);
    layoutCodes.put(R.layout.layout_game_recommend_msg, 380);
    // This layout name has two underscores in a row. The tag literal in case 381 keeps both
    // underscores, because it must equal the tag text exactly. The class name
    // LayoutGameServerListItemBindingImpl has none, so for this entry the tag and the class name
    // cannot be turned into each other one underscore at a time.
    layoutCodes.put(R.layout.layout_game_server_list__item, 381);
    layoutCodes.put(R.layout.layout_game_share, 382);
    layoutCodes.put(R.layout.layout_gameinfo_banner_indicator, 383);
    layoutCodes.put(R.layout.layout_global_reward, 384);
    layoutCodes.put(R.layout.layout_h5_game, 385);
    layoutCodes.put(R.layout.layout_hot_comment_individual_horn, 386);
    layoutCodes.put(R.layout.layout_item_user_title, 387);
    layoutCodes.put(R.layout.layout_level_system, 388);
    layoutCodes.put(R.layout.layout_manager_difference_circle_dialog, 389);
    layoutCodes.put(R.layout.layout_mine_pager_medal_default, 390);
    layoutCodes.put(R.layout.layout_more_tag, 391);
    layoutCodes.put(R.layout.layout_new_classify_tag, 392);
    layoutCodes.put(R.layout.layout_new_custom_tab, 393);
    layoutCodes.put(R.layout.layout_new_game_item, 394);
    layoutCodes.put(R.layout.layout_nine_palace_grid_picture, 395);
    layoutCodes.put(R.layout.layout_no_more_search_bottom, 396);
    layoutCodes.put(R.layout.layout_personal_base_game_evaluate, 397);
    layoutCodes.put(R.layout.layout_rank_head_tips, 398);
    layoutCodes.put(R.layout.layout_recent_update, 399);
    // Code 400 is the last code of createLayoutBinding, and code 401 gives 400 / 50 = 8. Quotient
    // 8 selects createBindingFor401To450, the helper whose cases are written without braces.
    layoutCodes.put(R.layout.layout_reply_common_emoji_item, 400);
    layoutCodes.put(R.layout.layout_reply_emoji, 401);
    layoutCodes.put(R.layout.layout_search_hot_same_body, 402);
    layoutCodes.put(R.layout.layout_search_recomm_same_type_game, 403);
    layoutCodes.put(R.layout.layout_share_manager_twice_dialog, 404);
    layoutCodes.put(R.layout.layout_single_topic_game, 405);
    layoutCodes.put(R.layout.layout_swim_more_topic_game, 406);
    layoutCodes.put(R.layout.layout_topic_comment_replay, 407);
    layoutCodes.put(R.layout.layout_trans_recycler_view_item, 408);
    layoutCodes.put(R.layout.layout_twice_reason_item, 409);
    layoutCodes.put(R.layout.layout_version_info_item, 410);
    layoutCodes.put(R.layout.layout_vote_content, 411);
    layoutCodes.put(R.layout.layout_vote_content_nim, 412);
    layoutCodes.put(R.layout.layout_vote_window, 413);
    layoutCodes.put(R.layout.layout_wefare_double_item, 414);
    layoutCodes.put(R.layout.layout_wefare_odd_number_item, 415);
    layoutCodes.put(R.layout.layout_wefare_title_item, 416);
    layoutCodes.put(R.layout.money_card_main_activity, 417);
    layoutCodes.put(R.layout.money_card_purchase_fragment, 418);
    layoutCodes.put(R.layout.money_card_sign_in_fragment, 419);
    layoutCodes.put(R.layout.my_game_top_merge, 420);
    layoutCodes.put(R.layout.my_playing_game_item, 421);
    layoutCodes.put(R.layout.my_playing_game_time_merge, 422);
    layoutCodes.put(R.layout.network_emoji_item, 423);
    layoutCodes.put(R.layout.new_card_collect_list, 424);
    layoutCodes.put(R.layout.new_card_swipe_shell, 425);
    layoutCodes.put(R.layout.new_label_layout, 426);
    layoutCodes.put(R.layout.new_layout_merge_share, 427);
    layoutCodes.put(R.layout.nim_activity_group_memberlist, 428);
    layoutCodes.put(R.layout.nim_activity_group_notice_list, 429);
    layoutCodes.put(R.layout.nim_activity_group_setting, 430);
    // Codes 431 and 432 are neighbouring array-rooted layouts. Both of their single-view cases sit
    // in createBindingFor401To450, and in the View[] overload their two branches are tested after
    // the branch for 458.
    layoutCodes.put(R.layout.nim_article_link_item, 431);
    layoutCodes.put(R.layout.nim_attach_sub_item, 432);
    layoutCodes.put(R.layout.nim_chart_bottom, 433);
    layoutCodes.put(R.layout.nim_chart_emoji, 434);
    layoutCodes.put(R.layout.nim_chart_input_bar, 435);
    layoutCodes.put(R.layout.nim_chart_kit, 436);
    layoutCodes.put(R.layout.nim_chart_title, 437);
    layoutCodes.put(R.layout.nim_chart_top, 438);
    // Code 439 gives 438 / 50 = 8. Its case in createBindingFor401To450 wraps the view in an
    // array, like cases 431, 432 and 443 in the same helper.
    layoutCodes.put(R.layout.nim_emoji_img_item, 439);
    layoutCodes.put(R.layout.nim_fetch_more_item, 440);
    layoutCodes.put(R.layout.nim_gone_item, 441);
    layoutCodes.put(R.layout.nim_group_item, 442);
    // Code 443 is the fourth and last array-rooted layout in the 401 to 450 block. Its tag literal
    // 'layout/nim_img_item_0' is checked both in that helper and in the View[] overload.
    layoutCodes.put(R.layout.nim_img_item, 443);
    layoutCodes.put(R.layout.nim_item_emoji, 444);
    layoutCodes.put(R.layout.nim_item_group, 445);
    layoutCodes.put(R.layout.nim_item_group_member, 446);
    layoutCodes.put(R.layout.nim_item_group_notice, 447);
    layoutCodes.put(R.layout.nim_item_kit, 448);
    layoutCodes.put(R.layout.nim_item_operator, 449);
    // Code 450 is the last code of block 8, since 449 / 50 = 8. nim_item_reply_emoji on the next
    // line gives 450 / 50 = 9 and starts the final helper, createBindingFor451To500.
    layoutCodes.put(R.layout.nim_item_reply_add_emoji, 450);
    layoutCodes.put(R.layout.nim_item_reply_emoji, 451);
    layoutCodes.put(R.layout.nim_item_reply_load_emoji, 452);
    layoutCodes.put(R.layout.nim_item_report_type, 453);
    layoutCodes.put(R.layout.nim_item_topic_reply_message, 454);
    layoutCodes.put(R.layout.nim_item_userinfo_left, 455);
    layoutCodes.put(R.layout.nim_item_userinfo_right, 456);
    layoutCodes.put(R.layout.nim_item_vote_option, 457);
    // Code 458 is the only array-rooted layout in the final block. Its case in
    // createBindingFor451To500 wraps the view, and the View[] overload checks the same tag for
    // code 458.
    layoutCodes.put(R.layout.nim_link_item, 458);
    layoutCodes.put(R.layout.nim_notification_item, 459);
    layoutCodes.put(R.layout.nim_pop_more_operator, 460);
    layoutCodes.put(R.layout.nim_setting_member_item, 461);
    layoutCodes.put(R.layout.personal_center_top_bar, 462);
    layoutCodes.put(R.layout.pop_article_type_list, 463);
    layoutCodes.put(R.layout.pop_down_tip, 464);
    layoutCodes.put(R.layout.pop_sign_in_payment, 465);
    layoutCodes.put(R.layout.pop_status_select_option, 466);
    layoutCodes.put(R.layout.quality_game_albel_layout, 467);
    layoutCodes.put(R.layout.red_envelope_msg_item, 468);
    layoutCodes.put(R.layout.red_envelope_top_notification, 469);
    layoutCodes.put(R.layout.search_layout, 470);
    layoutCodes.put(R.layout.sort_item_common_layout, 471);
    layoutCodes.put(R.layout.tab_subject_label_layout, 472);
    layoutCodes.put(R.layout.tag_hot_community, 473);
    layoutCodes.put(R.layout.tbb_item, 474);
    layoutCodes.put(R.layout.topic_full_message_header, 475);
    layoutCodes.put(R.layout.topic_message_header, 476);
    layoutCodes.put(R.layout.topic_no_comment_load_more, 477);
    layoutCodes.put(R.layout.video_prepare_card_bg, 478);
    layoutCodes.put(R.layout.view_chat_question_guide, 479);
    layoutCodes.put(R.layout.view_cloud_hook_loading, 480);
    layoutCodes.put(R.layout.view_community_detail_refresh_header, 481);
    // This is the last entry of the sorted run. The entries after it are appended from 483, which
    // keeps every existing code; the constructor argument above is raised to match the count.
    layoutCodes.put(R.layout.view_nim_question, 482);
    // The appended codes 483 to 495 all give a quotient of 9, for example (483 - 1) / 50 = 9. They
    // therefore land in createBindingFor451To500 beside the earlier codes 451 to 482. A code of
    // 501 or more would give 10, a quotient the switch in getDataBinder has no case for, so that
    // layout would silently get null.
    layoutCodes.put(R.layout.activity_ve_cloud_brironor, 483);
    layoutCodes.put(R.layout.fragment_voucher, 484);
    layoutCodes.put(R.layout.item_slide_card_content_single, 485);
    layoutCodes.put(R.layout.layout_game_info_version, 486);
    layoutCodes.put(R.layout.layout_my_voucher_tab, 487);
    layoutCodes.put(R.layout.layout_new_game_item_v2, 488);
    layoutCodes.put(R.layout.layout_red_packet_result_voucher, 489);
    layoutCodes.put(R.layout.pop_voucher_desc, 490);
    layoutCodes.put(R.layout.item_balance_voucher_detail, 491);
    layoutCodes.put(R.layout.include_red_envelope_gift, 492);
    layoutCodes.put(R.layout.nim_item_userinfo, 493);
    layoutCodes.put(R.layout.item_foreshow_voucher, 494);
    // The largest code is 495, and LayoutIds has a matching 495th put for
    // layout_texture_explain_dialog. Codes 496 to 500 would still give quotient 9, but
    // createBindingFor451To500 has no cases for them. A new layout therefore needs a put here, a
    // case in the right helper and a key in LayoutIds.
    layoutCodes.put(R.layout.layout_texture_explain_dialog, 495);
  }

    // Creates the binding for internal layout indexes 451..500 after checking the view's layout tag.
    public final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // The value switched on is the internal code from layoutCodes, not an R.layout id.
        // getDataBinder only passes codes for which (code - 1) / 50 is 0, that is 1 to 50. Because
        // the method is public it can also be called with another code. In that case no case
        // matches, and control reaches the final return null rather than an exception.
        switch (internalId) {
            case 1: {
                // The literal comes first, so equals is always called on a non-null String. A null
                // tag can arrive only when this public method is called directly, since
                // getDataBinder rejects null first; it compares false and ends in the exception
                // below with 'Received: null'. A tag that is not a String, such as an Integer,
                // also compares false, because String.equals accepts only another String.
                if ("layout/a_sdk_at_tips_pull_0".equals(tag)) {
                    // newBinding prefixes the databinding package to this simple name and looks
                    // the class up by reflection. Passing the bare view selects the
                    // (DataBindingComponent, View) constructor. If the class is not in the build,
                    // the result is null, which the caller sees in the same way as an unknown
                    // layout, not as a tag error.
                    return newBinding("ASdkAtTipsPullBindingImpl", component, view);
                }
                // The message names the expected layout and appends the received tag by string
                // concatenation, which uses the tag's toString. For example, a view inflated from
                // act_vote carries 'layout/act_vote_0'. If it arrived here, the message would read
                // 'The tag for a_sdk_at_tips_pull is invalid. Received: layout/act_vote_0'.
                throw new IllegalArgumentException("The tag for a_sdk_at_tips_pull is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/act_cloud_on_hook_0".equals(tag)) {
                    return newBinding("ActCloudOnHookBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_cloud_on_hook is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/act_coupon_list_0".equals(tag)) {
                    return newBinding("ActCouponListBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_coupon_list is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/act_edit_post_0".equals(tag)) {
                    return newBinding("ActEditPostBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_edit_post is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/act_emoji_collect_manager_0".equals(tag)) {
                    return newBinding("ActEmojiCollectManagerBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_emoji_collect_manager is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/act_emoji_detail_0".equals(tag)) {
                    return newBinding("ActEmojiDetailBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_emoji_detail is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/act_full_advertising_0".equals(tag)) {
                    return newBinding("ActFullAdvertisingBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_full_advertising is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/act_game_info_tag_0".equals(tag)) {
                    return newBinding("ActGameInfoTagBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_game_info_tag is invalid. Received: " + tag);
            }
            case 9: {
                // Cases 8 and 9 differ only by the word rank in the middle of the tag. Because
                // equals compares whole strings, a view tagged 'layout/act_game_info_tag_0' never
                // satisfies this case, and one tagged 'layout/act_game_rank_info_tag_0' never
                // satisfies case 8. Each code accepts the tag of its own layout and nothing else.
                if ("layout/act_game_rank_info_tag_0".equals(tag)) {
                    return newBinding("ActGameRankInfoTagBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_game_rank_info_tag is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/act_group_games_0".equals(tag)) {
                    return newBinding("ActGroupGamesBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_group_games is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/act_group_nick_setting_0".equals(tag)) {
                    return newBinding("ActGroupNickSettingBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_group_nick_setting is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/act_message_replay_0".equals(tag)) {
                    return newBinding("ActMessageReplayBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_message_replay is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/act_my_group_0".equals(tag)) {
                    return newBinding("ActMyGroupBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_my_group is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/act_nim_chart_community_0".equals(tag)) {
                    return newBinding("ActNimChartCommunityBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_nim_chart_community is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/act_nim_chart_room_0".equals(tag)) {
                    return newBinding("ActNimChartRoomBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_nim_chart_room is invalid. Received: " + tag);
            }
            case 16: {
                // The v2 layout has its own code, tag and binding class, and nothing here falls
                // back to the code 15 class. If ActNimChartRoomV2BindingImpl is missing from the
                // build, this case returns null from newBinding even when the class for code 15
                // exists.
                if ("layout/act_nim_chart_room_v2_0".equals(tag)) {
                    return newBinding("ActNimChartRoomV2BindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_nim_chart_room_v2 is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/act_topic_parent_0".equals(tag)) {
                    return newBinding("ActTopicParentBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_topic_parent is invalid. Received: " + tag);
            }
            case 18: {
                // act_topic_parent2 at code 18 and act_topic_parent at code 17 share a stem. The
                // digit sits before the _0 suffix, so 'layout/act_topic_parent_0' and
                // 'layout/act_topic_parent2_0' are different whole strings. Sending either view to
                // the other's code throws rather than binding the wrong class.
                if ("layout/act_topic_parent2_0".equals(tag)) {
                    return newBinding("ActTopicParent2BindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_topic_parent2 is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/act_vote_0".equals(tag)) {
                    return newBinding("ActVoteBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for act_vote is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/activity_account_safe_0".equals(tag)) {
                    return newBinding("ActivityAccountSafeBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/activity_classify_0".equals(tag)) {
                    return newBinding("ActivityClassifyBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/activity_community_detail_0".equals(tag)) {
                    return newBinding("ActivityCommunityDetailBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_community_detail is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/activity_community_topic_search_0".equals(tag)) {
                    return newBinding("ActivityCommunityTopicSearchBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_community_topic_search is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/activity_discover_pager_0".equals(tag)) {
                    return newBinding("ActivityDiscoverPagerBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_discover_pager is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/activity_dzhf_0".equals(tag)) {
                    return newBinding("ActivityDzhfBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dzhf is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/activity_gamers_circle_0".equals(tag)) {
                    return newBinding("ActivityGamersCircleBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_gamers_circle is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/activity_join_rebate_info_0".equals(tag)) {
                    return newBinding("ActivityJoinRebateInfoBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_join_rebate_info is invalid. Received: " + tag);
            }
            case 28: {
                // A full trace for activity_main: getDataBinder looks up R.layout.activity_main in
                // layoutCodes and gets 28. It computes (28 - 1) / 50 = 0 and calls this method
                // with 28, where the switch lands on this case. The tag 'layout/activity_main_0'
                // matches, and newBinding loads
                // com.dalsalor.yiyuan.databinding.ActivityMainBindingImpl and constructs it with
                // the component and the view.
                if ("layout/activity_main_0".equals(tag)) {
                    return newBinding("ActivityMainBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/activity_message_0".equals(tag)) {
                    return newBinding("ActivityMessageBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/activity_message_assistant_0".equals(tag)) {
                    return newBinding("ActivityMessageAssistantBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_assistant is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/activity_message_center_0".equals(tag)) {
                    return newBinding("ActivityMessageCenterBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/activity_message_detail_0".equals(tag)) {
                    return newBinding("ActivityMessageDetailBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/activity_message_interactive_0".equals(tag)) {
                    return newBinding("ActivityMessageInteractiveBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_interactive is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/activity_message_official_0".equals(tag)) {
                    return newBinding("ActivityMessageOfficialBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_official is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/activity_message_setting_0".equals(tag)) {
                    return newBinding("ActivityMessageSettingBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/activity_new_game_topic_0".equals(tag)) {
                    return newBinding("ActivityNewGameTopicBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_game_topic is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/activity_new_open_ser_0".equals(tag)) {
                    return newBinding("ActivityNewOpenSerBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_open_ser is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/activity_personal_center_0".equals(tag)) {
                    return newBinding("ActivityPersonalCenterBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/activity_red_envelope_details_0".equals(tag)) {
                    return newBinding("ActivityRedEnvelopeDetailsBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_red_envelope_details is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/activity_search_0".equals(tag)) {
                    return newBinding("ActivitySearchBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/activity_setting_0".equals(tag)) {
                    return newBinding("ActivitySettingBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/activity_setting_server_notfy_0".equals(tag)) {
                    return newBinding("ActivitySettingServerNotfyBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_server_notfy is invalid. Received: " + tag);
            }
            case 43: {
                // activity_splash here and dialog_splash at code 96 end in the same word but are
                // separate layouts with separate codes and tags. Only the full tag string decides
                // the match, so a dialog_splash view reaches case 96 through the second helper and
                // never this case.
                if ("layout/activity_splash_0".equals(tag)) {
                    return newBinding("ActivitySplashBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/activity_userinfo_0".equals(tag)) {
                    return newBinding("ActivityUserinfoBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/activity_wechat_web_pay_0".equals(tag)) {
                    return newBinding("ActivityWechatWebPayBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wechat_web_pay is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/card_new_game_0".equals(tag)) {
                    return newBinding("CardNewGameBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for card_new_game is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/common_red_envelope_layout_0".equals(tag)) {
                    return newBinding("CommonRedEnvelopeLayoutBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for common_red_envelope_layout is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/community_reply_bottom_button_layout_0".equals(tag)) {
                    return newBinding("CommunityReplyBottomButtonLayoutBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for community_reply_bottom_button_layout is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/dialog_account_switch_0".equals(tag)) {
                    return newBinding("DialogAccountSwitchBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_account_switch is invalid. Received: " + tag);
            }
            case 50: {
                // Case 50 is the last case in this switch, matching the block edge at (50 - 1) /
                // 50 = 0. A case for code 51 or above placed here would never be reached through
                // getDataBinder, which sends those codes to other helpers.
                if ("layout/dialog_act_launch_game_0".equals(tag)) {
                    return newBinding("DialogActLaunchGameBindingImpl", component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_act_launch_game is invalid. Received: " + tag);
            }
        }
        // Reached only for a code that has no case in this switch. Every case either returns or
        // throws, so no case falls through into the next one or down to this line.
        return null;
    }

    /**
     * Handles codes 51 to 100, which getDataBinder sends here when (code - 1) / 50 equals 1. The
     * parameter localizedLayoutId carries the internal code from layoutCodes, not a resource id. A
     * code outside that range matches nothing and yields null, so a direct call with 50 returns
     * null even though 50 is a valid code.
     */
    public final ViewDataBinding createBindingFor51To100(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // Layout ids 51..100: creates the dialog binding once the view's tag matches the layout
        switch(localizedLayoutId) {
                // Code 51 is dialog_bottomhead, the first layout after the edge at 50. (51 - 1) /
                // 50 = 1 is what routes it here instead of to createBindingForLayout.
                case  51: {
                // This helper names its component bindingComponent. It is the same object
                // getDataBinder received, and newBinding passes it unchanged to the binding
                // constructor as the first argument.
                if ("layout/dialog_bottomhead_0".equals(tag)) {
                    return newBinding("DialogBottomheadBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bottomhead is invalid. Received: " + tag);
            }
            case  52: {
                if ("layout/dialog_chat_activity_0".equals(tag)) {
                    return newBinding("DialogChatActivityBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_chat_activity is invalid. Received: " + tag);
            }
            case  53: {
                if ("layout/dialog_chat_slide_gude_layout_0".equals(tag)) {
                    return newBinding("DialogChatSlideGudeLayoutBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_chat_slide_gude_layout is invalid. Received: " + tag);
            }
            case  54: {
                if ("layout/dialog_choice_mode_picker_0".equals(tag)) {
                    return newBinding("DialogChoiceModePickerBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_choice_mode_picker is invalid. Received: " + tag);
            }
            case  55: {
                if ("layout/dialog_classify_pager_all_tag_0".equals(tag)) {
                    return newBinding("DialogClassifyPagerAllTagBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_classify_pager_all_tag is invalid. Received: " + tag);
            }
            case  56: {
                if ("layout/dialog_cloud_on_hook_game_list_0".equals(tag)) {
                    return newBinding("DialogCloudOnHookGameListBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cloud_on_hook_game_list is invalid. Received: " + tag);
            }
            case  57: {
                if ("layout/dialog_cloud_welfare_time_0".equals(tag)) {
                    return newBinding("DialogCloudWelfareTimeBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cloud_welfare_time is invalid. Received: " + tag);
            }
            case  58: {
                if ("layout/dialog_comment_0".equals(tag)) {
                    return newBinding("DialogCommentBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
            }
            case  59: {
                // Cases 58 and 59 share the prefix dialog_comment. The longer tag for 59 does not
                // match case 58, and the shorter one for 58 does not match case 59, because each
                // comparison is made on the full string.
                if ("layout/dialog_comment_has_gfit_0".equals(tag)) {
                    return newBinding("DialogCommentHasGfitBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_comment_has_gfit is invalid. Received: " + tag);
            }
            case  60: {
                if ("layout/dialog_common_alert_0".equals(tag)) {
                    return newBinding("DialogCommonAlertBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_common_alert is invalid. Received: " + tag);
            }
            case  61: {
                if ("layout/dialog_common_share_0".equals(tag)) {
                    return newBinding("DialogCommonShareBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_common_share is invalid. Received: " + tag);
            }
            case  62: {
                if ("layout/dialog_common_tip_know_0".equals(tag)) {
                    return newBinding("DialogCommonTipKnowBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_common_tip_know is invalid. Received: " + tag);
            }
            case  63: {
                if ("layout/dialog_community_notice_0".equals(tag)) {
                    return newBinding("DialogCommunityNoticeBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_community_notice is invalid. Received: " + tag);
            }
            case  64: {
                if ("layout/dialog_complete_new_user_task_0".equals(tag)) {
                    return newBinding("DialogCompleteNewUserTaskBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_complete_new_user_task is invalid. Received: " + tag);
            }
            case  65: {
                if ("layout/dialog_fullscreen_video_0".equals(tag)) {
                    return newBinding("DialogFullscreenVideoBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fullscreen_video is invalid. Received: " + tag);
            }
            case  66: {
                if ("layout/dialog_game_info_old_online_welfare_0".equals(tag)) {
                    return newBinding("DialogGameInfoOldOnlineWelfareBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_game_info_old_online_welfare is invalid. Received: " + tag);
            }
            case  67: {
                if ("layout/dialog_game_info_open_service_0".equals(tag)) {
                    return newBinding("DialogGameInfoOpenServiceBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_game_info_open_service is invalid. Received: " + tag);
            }
            case  68: {
                if ("layout/dialog_game_introduct_0".equals(tag)) {
                    return newBinding("DialogGameIntroductBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_game_introduct is invalid. Received: " + tag);
            }
            case  69: {
                if ("layout/dialog_get_new_user_gift_0".equals(tag)) {
                    return newBinding("DialogGetNewUserGiftBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_get_new_user_gift is invalid. Received: " + tag);
            }
            case  70: {
                if ("layout/dialog_launch_game_0".equals(tag)) {
                    return newBinding("DialogLaunchGameBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_launch_game is invalid. Received: " + tag);
            }
            case  71: {
                if ("layout/dialog_logout_confirm_0".equals(tag)) {
                    return newBinding("DialogLogoutConfirmBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_logout_confirm is invalid. Received: " + tag);
            }
            case  72: {
                if ("layout/dialog_member_title_card_0".equals(tag)) {
                    return newBinding("DialogMemberTitleCardBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_member_title_card is invalid. Received: " + tag);
            }
            case  73: {
                if ("layout/dialog_not_join_game_0".equals(tag)) {
                    return newBinding("DialogNotJoinGameBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_not_join_game is invalid. Received: " + tag);
            }
            case  74: {
                if ("layout/dialog_open_red_packet_0".equals(tag)) {
                    return newBinding("DialogOpenRedPacketBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_open_red_packet is invalid. Received: " + tag);
            }
            case  75: {
                if ("layout/dialog_permission_audio_setting_0".equals(tag)) {
                    return newBinding("DialogPermissionAudioSettingBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permission_audio_setting is invalid. Received: " + tag);
            }
            case  76: {
                if ("layout/dialog_permission_auth_0".equals(tag)) {
                    return newBinding("DialogPermissionAuthBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permission_auth is invalid. Received: " + tag);
            }
            case  77: {
                if ("layout/dialog_playing_h5_game_0".equals(tag)) {
                    return newBinding("DialogPlayingH5GameBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_playing_h5_game is invalid. Received: " + tag);
            }
            case  78: {
                if ("layout/dialog_protocol_update_0".equals(tag)) {
                    return newBinding("DialogProtocolUpdateBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_protocol_update is invalid. Received: " + tag);
            }
            case  79: {
                if ("layout/dialog_question_0".equals(tag)) {
                    return newBinding("DialogQuestionBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_question is invalid. Received: " + tag);
            }
            case  80: {
                if ("layout/dialog_recharge_gift_0".equals(tag)) {
                    return newBinding("DialogRechargeGiftBindingImpl", bindingComponent, view);
                }
                // The message gives the layout name without the 'layout/' prefix or the '_0'
                // suffix, while the received tag is printed in full. For example, 'The tag for
                // dialog_recharge_gift is invalid. Received: layout/dialog_reserve_bind_tip_0'
                // shows both the layout the code expected and the layout the view really came
                // from.
                throw new IllegalArgumentException("The tag for dialog_recharge_gift is invalid. Received: " + tag);
            }
            case  81: {
                if ("layout/dialog_reserve_bind_tip_0".equals(tag)) {
                    return newBinding("DialogReserveBindTipBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_reserve_bind_tip is invalid. Received: " + tag);
            }
            case  82: {
                if ("layout/dialog_reserve_game_tip_0".equals(tag)) {
                    return newBinding("DialogReserveGameTipBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_reserve_game_tip is invalid. Received: " + tag);
            }
            case  83: {
                if ("layout/dialog_result_648_gift_0".equals(tag)) {
                    return newBinding("DialogResult648GiftBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_result_648_gift is invalid. Received: " + tag);
            }
            case  84: {
                if ("layout/dialog_result_red_packet_0".equals(tag)) {
                    return newBinding("DialogResultRedPacketBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_result_red_packet is invalid. Received: " + tag);
            }
            case  85: {
                if ("layout/dialog_sdk_back_0".equals(tag)) {
                    return newBinding("DialogSdkBackBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sdk_back is invalid. Received: " + tag);
            }
            case  86: {
                if ("layout/dialog_select_account_0".equals(tag)) {
                    return newBinding("DialogSelectAccountBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_account is invalid. Received: " + tag);
            }
            case  87: {
                if ("layout/dialog_select_role_0".equals(tag)) {
                    return newBinding("DialogSelectRoleBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_role is invalid. Received: " + tag);
            }
            case  88: {
                if ("layout/dialog_set_bubble_0".equals(tag)) {
                    return newBinding("DialogSetBubbleBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_set_bubble is invalid. Received: " + tag);
            }
            case  89: {
                if ("layout/dialog_set_signature_0".equals(tag)) {
                    return newBinding("DialogSetSignatureBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_set_signature is invalid. Received: " + tag);
            }
            case  90: {
                if ("layout/dialog_shape_to_group_0".equals(tag)) {
                    return newBinding("DialogShapeToGroupBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_shape_to_group is invalid. Received: " + tag);
            }
            case  91: {
                if ("layout/dialog_share_app_0".equals(tag)) {
                    return newBinding("DialogShareAppBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_share_app is invalid. Received: " + tag);
            }
            case  92: {
                if ("layout/dialog_share_group_0".equals(tag)) {
                    return newBinding("DialogShareGroupBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_share_group is invalid. Received: " + tag);
            }
            case  93: {
                if ("layout/dialog_share_group_status_0".equals(tag)) {
                    return newBinding("DialogShareGroupStatusBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_share_group_status is invalid. Received: " + tag);
            }
            case  94: {
                if ("layout/dialog_single_title_0".equals(tag)) {
                    return newBinding("DialogSingleTitleBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_single_title is invalid. Received: " + tag);
            }
            case  95: {
                if ("layout/dialog_small_game_gift_code_0".equals(tag)) {
                    return newBinding("DialogSmallGameGiftCodeBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_small_game_gift_code is invalid. Received: " + tag);
            }
            case  96: {
                if ("layout/dialog_splash_0".equals(tag)) {
                    return newBinding("DialogSplashBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_splash is invalid. Received: " + tag);
            }
            case  97: {
                if ("layout/dialog_tip_enter_small_game_0".equals(tag)) {
                    return newBinding("DialogTipEnterSmallGameBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_tip_enter_small_game is invalid. Received: " + tag);
            }
            case  98: {
                if ("layout/dialog_tip_permission_setting_0".equals(tag)) {
                    return newBinding("DialogTipPermissionSettingBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_tip_permission_setting is invalid. Received: " + tag);
            }
            case  99: {
                if ("layout/dialog_un_support_game_0".equals(tag)) {
                    return newBinding("DialogUnSupportGameBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_un_support_game is invalid. Received: " + tag);
            }
            // This is the final case of the block, and dialog_version_welfare is the last dialog_
            // layout routed through this helper. dialog_vote_date_picker at code 101 sits in the
            // next block even though its name has the same prefix, because blocks follow code
            // numbers, not name prefixes.
            case  100: {
                if ("layout/dialog_version_welfare_0".equals(tag)) {
                    return newBinding("DialogVersionWelfareBindingImpl", bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_version_welfare is invalid. Received: " + tag);
            }
        }
        // An unmatched code ends here. getDataBinder never sends one, since every code from 51 to
        // 100 has a case above. A null from this line therefore means a direct call with a code
        // from another block.
        return null;
    }

  // Builds the binding for layout ids 101 to 150 after checking the view's tag.
  public final ViewDataBinding createBindingFor101To150(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the code from layoutCodes. Codes reach this switch when (code - 1) / 50 is 2,
    // that is 101 to 150. Every code in that range has exactly one case below, each ending in
    // return or throw, so codes coming from getDataBinder never reach the trailing return null.
    switch(internalId) {
        case  101: {
          // Code 101 opens this block: (101 - 1) / 50 = 2. The expected tag has the form 'layout/'
          // + layout name + '_0', and only that exact spelling is accepted; any other prefix or
          // suffix fails the comparison and throws.
          if ("layout/dialog_vote_date_picker_0".equals(tag)) {
            return newBinding("DialogVoteDatePickerBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vote_date_picker is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/emoji_sys_model_item_0".equals(tag)) {
            return newBinding("EmojiSysModelItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for emoji_sys_model_item is invalid. Received: " + tag);
        }
        case  103: {
          // The class name FShowpreBindingImpl comes from the layout name f_showpre with its
          // one-letter first part upper-cased. newBinding finds the class only by this exact
          // string. If the class is renamed without a matching edit here, Class.forName fails and
          // this case returns null.
          if ("layout/f_showpre_0".equals(tag)) {
            return newBinding("FShowpreBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for f_showpre is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/float_down_view_0".equals(tag)) {
            return newBinding("FloatDownViewBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for float_down_view is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/float_small_game_0".equals(tag)) {
            return newBinding("FloatSmallGameBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for float_small_game is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/float_view_game_downloading_0".equals(tag)) {
            return newBinding("FloatViewGameDownloadingBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for float_view_game_downloading is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/float_view_game_install_tip_0".equals(tag)) {
            return newBinding("FloatViewGameInstallTipBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for float_view_game_install_tip is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/float_view_online_game_0".equals(tag)) {
            return newBinding("FloatViewOnlineGameBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for float_view_online_game is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/float_web_game_entrance_0".equals(tag)) {
            return newBinding("FloatWebGameEntranceBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for float_web_game_entrance is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/fragment_choice_game_0".equals(tag)) {
            return newBinding("FragmentChoiceGameBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choice_game is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/fragment_choiceness_item_0".equals(tag)) {
            return newBinding("FragmentChoicenessItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choiceness_item is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/fragment_classify_tag_0".equals(tag)) {
            return newBinding("FragmentClassifyTagBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_tag is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/fragment_community_article_0".equals(tag)) {
            return newBinding("FragmentCommunityArticleBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_article is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/fragment_community_circle_0".equals(tag)) {
            return newBinding("FragmentCommunityCircleBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_circle is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/fragment_community_detail_0".equals(tag)) {
            return newBinding("FragmentCommunityDetailBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_detail is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/fragment_community_detail_content_0".equals(tag)) {
            return newBinding("FragmentCommunityDetailContentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_detail_content is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/fragment_community_forum_0".equals(tag)) {
            return newBinding("FragmentCommunityForumBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_forum is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/fragment_community_main_0".equals(tag)) {
            return newBinding("FragmentCommunityMainBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_main is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/fragment_daily_post_0".equals(tag)) {
            return newBinding("FragmentDailyPostBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_post is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/fragment_discover_layout_0".equals(tag)) {
            return newBinding("FragmentDiscoverLayoutBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_layout is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/fragment_game_info_0".equals(tag)) {
            return newBinding("FragmentGameInfoBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_info is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/fragment_game_reserve_0".equals(tag)) {
            return newBinding("FragmentGameReserveBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_reserve is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/fragment_gift_detail_0".equals(tag)) {
            return newBinding("FragmentGiftDetailBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_detail is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/fragment_gift_list_0".equals(tag)) {
            return newBinding("FragmentGiftListBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_list is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/fragment_home_4_0".equals(tag)) {
            return newBinding("FragmentHome4BindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_4 is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/fragment_logout_apply_0".equals(tag)) {
            return newBinding("FragmentLogoutApplyBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_apply is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/fragment_logout_confirm_0".equals(tag)) {
            return newBinding("FragmentLogoutConfirmBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_confirm is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/fragment_logout_result_0".equals(tag)) {
            return newBinding("FragmentLogoutResultBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_result is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/fragment_money_card_0".equals(tag)) {
            return newBinding("FragmentMoneyCardBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money_card is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/fragment_my_2_0".equals(tag)) {
            return newBinding("FragmentMy2BindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_2 is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/fragment_new_fan_0".equals(tag)) {
            return newBinding("FragmentNewFanBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_fan is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/fragment_new_topic_full_0".equals(tag)) {
            return newBinding("FragmentNewTopicFullBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_topic_full is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/fragment_personal_files_0".equals(tag)) {
            return newBinding("FragmentPersonalFilesBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_files is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/fragment_recommend_main_0".equals(tag)) {
            return newBinding("FragmentRecommendMainBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_main is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/fragment_start_vip_0".equals(tag)) {
            return newBinding("FragmentStartVipBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_vip is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/fragment_strategy_post_0".equals(tag)) {
            return newBinding("FragmentStrategyPostBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_strategy_post is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/fragment_topic_0".equals(tag)) {
            return newBinding("FragmentTopicBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
        }
        case  138: {
          // fragment_topic_full at 138 and fragment_topic_full_root at 139 share a stem. The tag
          // 'layout/fragment_topic_full_0' does not partly match
          // 'layout/fragment_topic_full_root_0', because both end in _0 and equals needs the full
          // text. Each view reaches only its own case.
          if ("layout/fragment_topic_full_0".equals(tag)) {
            return newBinding("FragmentTopicFullBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_full is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/fragment_topic_full_root_0".equals(tag)) {
            return newBinding("FragmentTopicFullRootBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_full_root is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/game_info_comment_img_0".equals(tag)) {
            return newBinding("GameInfoCommentImgBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for game_info_comment_img is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/game_info_rank_tag_game_item_0".equals(tag)) {
            return newBinding("GameInfoRankTagGameItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for game_info_rank_tag_game_item is invalid. Received: " + tag);
        }
        case  142: {
          if ("layout/game_info_tag_game_item_0".equals(tag)) {
            return newBinding("GameInfoTagGameItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for game_info_tag_game_item is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/gameinfo_advertisement_0".equals(tag)) {
            return newBinding("GameinfoAdvertisementBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_advertisement is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/gameinfo_comment_0".equals(tag)) {
            return newBinding("GameinfoCommentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_comment is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/gameinfo_info_v2_0".equals(tag)) {
            return newBinding("GameinfoInfoV2BindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_info_v2 is invalid. Received: " + tag);
        }
        case  146: {
          if ("layout/gameinfo_item_0".equals(tag)) {
            return newBinding("GameinfoItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_item is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/gameinfo_item_score_0".equals(tag)) {
            return newBinding("GameinfoItemScoreBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_item_score is invalid. Received: " + tag);
        }
        case  148: {
          if ("layout/gameinfo_item_score_game_label_0".equals(tag)) {
            return newBinding("GameinfoItemScoreGameLabelBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_item_score_game_label is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/gameinfo_item_transfer_0".equals(tag)) {
            return newBinding("GameinfoItemTransferBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_item_transfer is invalid. Received: " + tag);
        }
        case  150: {
          // gameinfo_sublayout has code 150 and gameinfo_sublayout_v2 has code 151, so the two
          // fall into different helpers. 149 / 50 = 2 sends the first here, and 150 / 50 = 3 sends
          // the second to createBindingFor151To200.
          if ("layout/gameinfo_sublayout_0".equals(tag)) {
            return newBinding("GameinfoSublayoutBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for gameinfo_sublayout is invalid. Received: " + tag);
        }
    }
    // Only a direct call with a code outside 101 to 150 reaches this line, because every code in
    // that range returns or throws in its case.
    return null;
  }

    // Maps layout ids 151 to 200 to their generated binding implementations,
    // checking the layout tag before creating each one.
    public final ViewDataBinding createBindingFor151To200(DataBindingComponent component, View view, int layoutId, Object tag) {
        // This helper writes each check the other way round: it throws on a mismatch and then
        // returns the binding. The outcome matches the helpers that return first; the order of the
        // throw and the return only changes how the case reads.
        switch (layoutId) {
            case 151: {
                // The '!' negates the null-tolerant comparison. A null tag, which is possible only
                // on a direct call, or any tag other than the exact literal goes into the throw.
                // Only the matching string continues to newBinding.
                if (!"layout/gameinfo_sublayout_v2_0".equals(tag)) {
                    // IllegalArgumentException is unchecked, so it passes up through getDataBinder
                    // to its caller without any throws declaration. Nothing in this class catches
                    // it.
                    throw new IllegalArgumentException("The tag for gameinfo_sublayout_v2 is invalid. Received: " + tag);
                }
                return newBinding("GameinfoSublayoutV2BindingImpl", component, view);
            }
            case 152: {
                if (!"layout/gameinfo_top_bar_v2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for gameinfo_top_bar_v2 is invalid. Received: " + tag);
                }
                return newBinding("GameinfoTopBarV2BindingImpl", component, view);
            }
            case 153: {
                if (!"layout/gamers_circle_title_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for gamers_circle_title_layout is invalid. Received: " + tag);
                }
                // Wrapping the view in a one-element array makes newBinding choose View[].class
                // and look for a (DataBindingComponent, View[]) constructor. If the class declares
                // only that array form, passing the bare view would fail in getConstructor. The
                // resulting NoSuchMethodException would come back wrapped in a RuntimeException.
                return newBinding("GamersCircleTitleLayoutBindingImpl", component, new View[]{view});
            }
            case 154: {
                if (!"layout/image_forum_admin_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for image_forum_admin is invalid. Received: " + tag);
                }
                return newBinding("ImageForumAdminBindingImpl", component, view);
            }
            case 155: {
                if (!"layout/include_nim_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for include_nim_login is invalid. Received: " + tag);
                }
                return newBinding("IncludeNimLoginBindingImpl", component, view);
            }
            case 156: {
                if (!"layout/include_red_envelope_coin_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for include_red_envelope_coin is invalid. Received: " + tag);
                }
                return newBinding("IncludeRedEnvelopeCoinBindingImpl", component, view);
            }
            case 157: {
                if (!"layout/include_red_envelope_score_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for include_red_envelope_score is invalid. Received: " + tag);
                }
                return newBinding("IncludeRedEnvelopeScoreBindingImpl", component, view);
            }
            case 158: {
                if (!"layout/include_red_envelope_voucher_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for include_red_envelope_voucher is invalid. Received: " + tag);
                }
                return newBinding("IncludeRedEnvelopeVoucherBindingImpl", component, view);
            }
            case 159: {
                if (!"layout/item_account_select_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_account_select is invalid. Received: " + tag);
                }
                return newBinding("ItemAccountSelectBindingImpl", component, view);
            }
            case 160: {
                if (!"layout/item_advert_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_advert is invalid. Received: " + tag);
                }
                return newBinding("ItemAdvertBindingImpl", component, view);
            }
            case 161: {
                if (!"layout/item_article_img_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_article_img is invalid. Received: " + tag);
                }
                return newBinding("ItemArticleImgBindingImpl", component, view);
            }
            case 162: {
                if (!"layout/item_chart_bubble_dress_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_chart_bubble_dress is invalid. Received: " + tag);
                }
                return newBinding("ItemChartBubbleDressBindingImpl", component, view);
            }
            case 163: {
                if (!"layout/item_chat_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_chat_activity is invalid. Received: " + tag);
                }
                return newBinding("ItemChatActivityBindingImpl", component, view);
            }
            case 164: {
                if (!"layout/item_chat_activity_red_packet_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_chat_activity_red_packet is invalid. Received: " + tag);
                }
                return newBinding("ItemChatActivityRedPacketBindingImpl", component, view);
            }
            case 165: {
                if (!"layout/item_chat_community_top_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_chat_community_top is invalid. Received: " + tag);
                }
                return newBinding("ItemChatCommunityTopBindingImpl", component, view);
            }
            case 166: {
                if (!"layout/item_class_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_class_layout is invalid. Received: " + tag);
                }
                return newBinding("ItemClassLayoutBindingImpl", component, view);
            }
            case 167: {
                if (!"layout/item_class_layout_top_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_class_layout_top is invalid. Received: " + tag);
                }
                return newBinding("ItemClassLayoutTopBindingImpl", component, view);
            }
            case 168: {
                if (!"layout/item_class_selected_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_class_selected_layout is invalid. Received: " + tag);
                }
                return newBinding("ItemClassSelectedLayoutBindingImpl", component, view);
            }
            case 169: {
                if (!"layout/item_classify_nav_card_content_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_classify_nav_card_content_layout is invalid. Received: " + tag);
                }
                return newBinding("ItemClassifyNavCardContentLayoutBindingImpl", component, view);
            }
            case 170: {
                if (!"layout/item_classify_nav_card_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_classify_nav_card_layout is invalid. Received: " + tag);
                }
                return newBinding("ItemClassifyNavCardLayoutBindingImpl", component, view);
            }
            case 171: {
                if (!"layout/item_classify_tag_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_classify_tag is invalid. Received: " + tag);
                }
                return newBinding("ItemClassifyTagBindingImpl", component, view);
            }
            case 172: {
                if (!"layout/item_classify_tag_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_classify_tag_title is invalid. Received: " + tag);
                }
                return newBinding("ItemClassifyTagTitleBindingImpl", component, view);
            }
            case 173: {
                if (!"layout/item_cloud_devices_indicator_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_cloud_devices_indicator is invalid. Received: " + tag);
                }
                return newBinding("ItemCloudDevicesIndicatorBindingImpl", component, view);
            }
            case 174: {
                if (!"layout/item_cloud_brironor_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_cloud_brironor is invalid. Received: " + tag);
                }
                return newBinding("ItemCloudGameBindingImpl", component, view);
            }
            case 175: {
                if (!"layout/item_cloud_on_hook_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_cloud_on_hook is invalid. Received: " + tag);
                }
                return newBinding("ItemCloudOnHookBindingImpl", component, view);
            }
            case 176: {
                if (!"layout/item_cloud_search_game_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_cloud_search_game is invalid. Received: " + tag);
                }
                return newBinding("ItemCloudSearchGameBindingImpl", component, view);
            }
            case 177: {
                if (!"layout/item_comment_add_img_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_comment_add_img is invalid. Received: " + tag);
                }
                return newBinding("ItemCommentAddImgBindingImpl", component, view);
            }
            case 178: {
                if (!"layout/item_common_share_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_common_share is invalid. Received: " + tag);
                }
                return newBinding("ItemCommonShareBindingImpl", component, view);
            }
            case 179: {
                if (!"layout/item_community_article_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_article is invalid. Received: " + tag);
                }
                return newBinding("ItemCommunityArticleBindingImpl", component, view);
            }
            case 180: {
                if (!"layout/item_community_article_img_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_article_img is invalid. Received: " + tag);
                }
                return newBinding("ItemCommunityArticleImgBindingImpl", component, view);
            }
            case 181: {
                if (!"layout/item_community_article_vote_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_article_vote is invalid. Received: " + tag);
                }
                return newBinding("ItemCommunityArticleVoteBindingImpl", component, view);
            }
            case 182: {
                if (!"layout/item_community_banner_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_banner is invalid. Received: " + tag);
                }
                return newBinding("ItemCommunityBannerBindingImpl", component, view);
            }
            case 183: {
                if (!"layout/item_community_banner_indicator_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_banner_indicator is invalid. Received: " + tag);
                }
                return newBinding("ItemCommunityBannerIndicatorBindingImpl", component, view);
            }
            case 184: {
                if (!"layout/item_community_circle_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_circle is invalid. Received: " + tag);
                }
                return newBinding("ItemCommunityCircleBindingImpl", component, view);
            }
            case 185: {
                if (!"layout/item_community_detail_content_pic_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_detail_content_pic is invalid. Received: " + tag);
                }
                return newBinding("ItemCommunityDetailContentPicBindingImpl", component, view);
            }
            case 186: {
                if (!"layout/item_community_nim_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_nim is invalid. Received: " + tag);
                }
                return newBinding("ItemCommunityNimBindingImpl", component, view);
            }
            case 187: {
                if (!"layout/item_community_notice_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_community_notice is invalid. Received: " + tag);
                }
                return newBinding("ItemCommunityNoticeBindingImpl", component, view);
            }
            case 188: {
                if (!"layout/item_custom_nim_common_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_custom_nim_common is invalid. Received: " + tag);
                }
                return newBinding("ItemCustomNimCommonBindingImpl", component, view);
            }
            case 189: {
                if (!"layout/item_custom_nim_link_msg_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_custom_nim_link_msg is invalid. Received: " + tag);
                }
                return newBinding("ItemCustomNimLinkMsgBindingImpl", component, view);
            }
            case 190: {
                if (!"layout/item_custom_rich_text_msg_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_custom_rich_text_msg is invalid. Received: " + tag);
                }
                return newBinding("ItemCustomRichTextMsgBindingImpl", component, view);
            }
            case 191: {
                if (!"layout/item_custom_wiki_individual_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_custom_wiki_individual is invalid. Received: " + tag);
                }
                return newBinding("ItemCustomWikiIndividualBindingImpl", component, view);
            }
            case 192: {
                if (!"layout/item_dzhf_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_dzhf is invalid. Received: " + tag);
                }
                return newBinding("ItemDzhfBindingImpl", component, view);
            }
            case 193: {
                if (!"layout/item_edit_daily_img_add_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_edit_daily_img_add is invalid. Received: " + tag);
                }
                return newBinding("ItemEditDailyImgAddBindingImpl", component, view);
            }
            case 194: {
                if (!"layout/item_edit_daily_img_img_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_edit_daily_img_img is invalid. Received: " + tag);
                }
                return newBinding("ItemEditDailyImgImgBindingImpl", component, view);
            }
            case 195: {
                if (!"layout/item_edit_recommend_community_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_edit_recommend_community is invalid. Received: " + tag);
                }
                return newBinding("ItemEditRecommendCommunityBindingImpl", component, view);
            }
            case 196: {
                if (!"layout/item_edit_top_community_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_edit_top_community is invalid. Received: " + tag);
                }
                return newBinding("ItemEditTopCommunityBindingImpl", component, view);
            }
            case 197: {
                if (!"layout/item_edit_top_placeholder_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_edit_top_placeholder is invalid. Received: " + tag);
                }
                return newBinding("ItemEditTopPlaceholderBindingImpl", component, view);
            }
            case 198: {
                if (!"layout/item_emoji_common_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_emoji_common is invalid. Received: " + tag);
                }
                return newBinding("ItemEmojiCommonBindingImpl", component, view);
            }
            case 199: {
                if (!"layout/item_emoji_list_manger_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_emoji_list_manger is invalid. Received: " + tag);
                }
                return newBinding("ItemEmojiListMangerBindingImpl", component, view);
            }
            // Case 200 is the last case of the block; 199 / 50 = 3. item_expend_more at code 201
            // is handled by createBindingByLayoutId instead.
            case 200: {
                if (!"layout/item_enter_group_tip_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_enter_group_tip is invalid. Received: " + tag);
                }
                return newBinding("ItemEnterGroupTipBindingImpl", component, view);
            }
        }
        // Reached only when a caller passes a code outside 151 to 200. All fifty codes of the
        // block have cases, and each ends in a return or a throw.
        return null;
    }

  /**
   * Maps a layout id in the range 201..250 and its view tag to the matching generated binding
   * instance. Throws when the tag does not match the layout; returns null for other ids.
   */
  public final ViewDataBinding createBindingByLayoutId(DataBindingComponent component, View view, int layoutId, Object tag) {
    // The switch uses the internal code, even though the parameter is named layoutId.
    // getDataBinder passes localizedLayoutId here, not the resource id it received. Codes 201 to
    // 250 arrive because (code - 1) / 50 is 4 for each of them.
    switch(layoutId) {
      // A trace for code 201: getDataBinder gets 201 from layoutCodes, (201 - 1) / 50 = 4 selects
      // its case 4, and that case calls this method. The tag 'layout/item_expend_more_0' then
      // selects ItemExpendMoreBindingImpl.
      case  201: {
        if ("layout/item_expend_more_0".equals(tag)) {
          return newBinding("ItemExpendMoreBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_expend_more is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/item_focus_game_0".equals(tag)) {
          return newBinding("ItemFocusGameBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_game is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/item_forum_community_top_0".equals(tag)) {
          return newBinding("ItemForumCommunityTopBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_forum_community_top is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/item_game_accont_0".equals(tag)) {
          return newBinding("ItemGameAccontBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_accont is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/item_game_comment_img_0".equals(tag)) {
          return newBinding("ItemGameCommentImgBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_comment_img is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/item_game_community_content_0".equals(tag)) {
          return newBinding("ItemGameCommunityContentBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_community_content is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/item_game_info_new_banner_video_0".equals(tag)) {
          return newBinding("ItemGameInfoNewBannerVideoBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_info_new_banner_video is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/item_game_recommend_tag_0".equals(tag)) {
          return newBinding("ItemGameRecommendTagBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_recommend_tag is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/item_game_reserve_0".equals(tag)) {
          return newBinding("ItemGameReserveBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_reserve is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/item_game_reserve_title_0".equals(tag)) {
          return newBinding("ItemGameReserveTitleBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_reserve_title is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/item_game_server_0".equals(tag)) {
          return newBinding("ItemGameServerBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_server is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/item_game_server_content_0".equals(tag)) {
          return newBinding("ItemGameServerContentBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_server_content is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/item_game_tag_0".equals(tag)) {
          return newBinding("ItemGameTagBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_tag is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/item_game_topic_0".equals(tag)) {
          return newBinding("ItemGameTopicBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_topic is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/item_game_topic_header_0".equals(tag)) {
          return newBinding("ItemGameTopicHeaderBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_topic_header is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/item_game_topic_top_0".equals(tag)) {
          return newBinding("ItemGameTopicTopBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_topic_top is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/item_game_welfare_content_0".equals(tag)) {
          return newBinding("ItemGameWelfareContentBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_welfare_content is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/item_game_welfare_title_0".equals(tag)) {
          return newBinding("ItemGameWelfareTitleBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_welfare_title is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/item_gameinfo_comment_0".equals(tag)) {
          return newBinding("ItemGameinfoCommentBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_gameinfo_comment is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/item_gameinfo_replay_0".equals(tag)) {
          return newBinding("ItemGameinfoReplayBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_gameinfo_replay is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/item_gift_0".equals(tag)) {
          return newBinding("ItemGiftBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      case  222: {
        // item_gift at 221 and item_gift1 at 222 load different classes, ItemGiftBindingImpl and
        // ItemGift1BindingImpl. Each is looked up separately, so if only ItemGift1BindingImpl is
        // absent from the build, null comes back for code 222 alone.
        if ("layout/item_gift1_0".equals(tag)) {
          return newBinding("ItemGift1BindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift1 is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/item_gift_detail_code_0".equals(tag)) {
          return newBinding("ItemGiftDetailCodeBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_detail_code is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/item_head_frame_dress_0".equals(tag)) {
          return newBinding("ItemHeadFrameDressBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_head_frame_dress is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/item_home_express_0".equals(tag)) {
          return newBinding("ItemHomeExpressBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_express is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/item_hot_search_0".equals(tag)) {
          return newBinding("ItemHotSearchBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_search is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/item_img_0".equals(tag)) {
          return newBinding("ItemImgBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_img is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/item_import_game_welfare_content_0".equals(tag)) {
          return newBinding("ItemImportGameWelfareContentBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_import_game_welfare_content is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/item_interactive_0".equals(tag)) {
          return newBinding("ItemInteractiveBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_interactive is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/item_interactive_new_0".equals(tag)) {
          return newBinding("ItemInteractiveNewBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_interactive_new is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/item_label_normal_0".equals(tag)) {
          return newBinding("ItemLabelNormalBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_normal is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/item_medal_0".equals(tag)) {
          return newBinding("ItemMedalBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_medal is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/item_member_title_0".equals(tag)) {
          return newBinding("ItemMemberTitleBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_title is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/item_message_0".equals(tag)) {
          return newBinding("ItemMessageBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/item_message_assistant_0".equals(tag)) {
          return newBinding("ItemMessageAssistantBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_assistant is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/item_message_center_0".equals(tag)) {
          return newBinding("ItemMessageCenterBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_center is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/item_message_replay_0".equals(tag)) {
          return newBinding("ItemMessageReplayBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_replay is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/item_message_setting_0".equals(tag)) {
          return newBinding("ItemMessageSettingBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_setting is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/item_money_card_purchase_price_0".equals(tag)) {
          return newBinding("ItemMoneyCardPurchasePriceBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_money_card_purchase_price is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/item_money_card_sign_in_0".equals(tag)) {
          return newBinding("ItemMoneyCardSignInBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_money_card_sign_in is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/item_mute_time_0".equals(tag)) {
          return newBinding("ItemMuteTimeBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_mute_time is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/item_my_circle_0".equals(tag)) {
          return newBinding("ItemMyCircleBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_circle is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/item_my_follow_games_0".equals(tag)) {
          return newBinding("ItemMyFollowGamesBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_follow_games is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/item_my_following_member_0".equals(tag)) {
          return newBinding("ItemMyFollowingMemberBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_following_member is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/item_my_game_info_0".equals(tag)) {
          return newBinding("ItemMyGameInfoBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_info is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/item_my_game_top_merge_0".equals(tag)) {
          return newBinding("ItemMyGameTopMergeBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_top_merge is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/item_my_gift_0".equals(tag)) {
          return newBinding("ItemMyGiftBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_gift is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/item_my_module_0".equals(tag)) {
          return newBinding("ItemMyModuleBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_module is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/item_my_option_0".equals(tag)) {
          return newBinding("ItemMyOptionBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_option is invalid. Received: " + tag);
      }
      case  250: {
        // item_myvoucher at 250 and item_voucher at 330 have separate codes in different helpers.
        // 249 / 50 = 4 keeps this one here, while 329 / 50 = 6 sends item_voucher to
        // createBinding.
        if ("layout/item_myvoucher_0".equals(tag)) {
          return newBinding("ItemMyvoucherBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_myvoucher is invalid. Received: " + tag);
      }
    }
    // A code outside 201 to 250 falls out of the switch and gets null here. This is the same
    // result the helper gives for a layout it does not know.
    return null;
  }

  // Creates view bindings for layout IDs 251 through 300, checking each layout tag.
  public final ViewDataBinding createBindingFor251To300(DataBindingComponent component, View view, int internalId,
    Object tag) {
    // Codes 251 to 300 arrive here, where (code - 1) / 50 is 5. The parameter internalId holds the
    // code from layoutCodes rather than an R.layout id.
    switch(internalId) {
      // Code 251 is the first case of this block, since (251 - 1) / 50 = 5. The check is the same
      // exact-string comparison used in every other helper.
      case  251: {
        if ("layout/item_new_fan_0".equals(tag)) {
          return newBinding("ItemNewFanBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_fan is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/item_new_game_card_0".equals(tag)) {
          return newBinding("ItemNewGameCardBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_game_card is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/item_new_game_sub_card_0".equals(tag)) {
          return newBinding("ItemNewGameSubCardBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_game_sub_card is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/item_new_game_video_sub_card_0".equals(tag)) {
          return newBinding("ItemNewGameVideoSubCardBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_game_video_sub_card is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/item_new_select_class_layout_0".equals(tag)) {
          return newBinding("ItemNewSelectClassLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_select_class_layout is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/item_new_user_gift_0".equals(tag)) {
          return newBinding("ItemNewUserGiftBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_user_gift is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/item_nim_active_member_0".equals(tag)) {
          return newBinding("ItemNimActiveMemberBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_nim_active_member is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/item_nim_question_0".equals(tag)) {
          return newBinding("ItemNimQuestionBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_nim_question is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/item_nim_tab_tip_0".equals(tag)) {
          return newBinding("ItemNimTabTipBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_nim_tab_tip is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/item_official_0".equals(tag)) {
          return newBinding("ItemOfficialBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_official is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/item_official_choice_card_0".equals(tag)) {
          return newBinding("ItemOfficialChoiceCardBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_official_choice_card is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/item_one_game_all_image_0".equals(tag)) {
          return newBinding("ItemOneGameAllImageBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_one_game_all_image is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/item_one_game_all_video_0".equals(tag)) {
          return newBinding("ItemOneGameAllVideoBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_one_game_all_video is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/item_open_service_0".equals(tag)) {
          return newBinding("ItemOpenServiceBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_open_service is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/item_open_service_game_0".equals(tag)) {
          return newBinding("ItemOpenServiceGameBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_open_service_game is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/item_open_service_layout_0".equals(tag)) {
          return newBinding("ItemOpenServiceLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_open_service_layout is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/item_opentest_layout_0".equals(tag)) {
          return newBinding("ItemOpentestLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_opentest_layout is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/item_paging_footer_0".equals(tag)) {
          return newBinding("ItemPagingFooterBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_paging_footer is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/item_personal_article_0".equals(tag)) {
          return newBinding("ItemPersonalArticleBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_article is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/item_personal_comment_0".equals(tag)) {
          return newBinding("ItemPersonalCommentBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_comment is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/item_personal_community_base_layout_0".equals(tag)) {
          return newBinding("ItemPersonalCommunityBaseLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_community_base_layout is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/item_personal_community_collect_layout_0".equals(tag)) {
          return newBinding("ItemPersonalCommunityCollectLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_community_collect_layout is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/item_personal_files_group_0".equals(tag)) {
          return newBinding("ItemPersonalFilesGroupBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_files_group is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/item_personal_files_play_0".equals(tag)) {
          return newBinding("ItemPersonalFilesPlayBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_files_play is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/item_personal_game_collect_layout_0".equals(tag)) {
          return newBinding("ItemPersonalGameCollectLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_game_collect_layout is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/item_personal_label_layout_0".equals(tag)) {
          return newBinding("ItemPersonalLabelLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_label_layout is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/item_personal_medal_layout_0".equals(tag)) {
          return newBinding("ItemPersonalMedalLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_medal_layout is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/item_personal_replay_layout_0".equals(tag)) {
          return newBinding("ItemPersonalReplayLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_replay_layout is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/item_personal_tag_0".equals(tag)) {
          return newBinding("ItemPersonalTagBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_tag is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/item_personal_vote_layout_0".equals(tag)) {
          return newBinding("ItemPersonalVoteLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_vote_layout is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/item_personal_wiki_collect_layout_0".equals(tag)) {
          return newBinding("ItemPersonalWikiCollectLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_wiki_collect_layout is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/item_personal_wiki_tag_0".equals(tag)) {
          return newBinding("ItemPersonalWikiTagBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_wiki_tag is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/item_playing_h5_game_0".equals(tag)) {
          return newBinding("ItemPlayingH5GameBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_playing_h5_game is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/item_playing_icon_0".equals(tag)) {
          return newBinding("ItemPlayingIconBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_playing_icon is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/item_pop_comment_0".equals(tag)) {
          return newBinding("ItemPopCommentBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_comment is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/item_post_category_0".equals(tag)) {
          return newBinding("ItemPostCategoryBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_category is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/item_post_category_header_0".equals(tag)) {
          return newBinding("ItemPostCategoryHeaderBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_category_header is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/item_rank_card_0".equals(tag)) {
          return newBinding("ItemRankCardBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_card is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/item_rank_game_0".equals(tag)) {
          return newBinding("ItemRankGameBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_game is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/item_rank_group_0".equals(tag)) {
          return newBinding("ItemRankGroupBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_group is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/item_rec_top_icon_list_0".equals(tag)) {
          return newBinding("ItemRecTopIconListBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_rec_top_icon_list is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/item_recharge_game_0".equals(tag)) {
          return newBinding("ItemRechargeGameBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_game is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/item_recom_game_list_0".equals(tag)) {
          return newBinding("ItemRecomGameListBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_recom_game_list is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/item_recom_game_list_bottom_item_0".equals(tag)) {
          return newBinding("ItemRecomGameListBottomItemBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_recom_game_list_bottom_item is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/item_recommend_active_card_0".equals(tag)) {
          return newBinding("ItemRecommendActiveCardBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_active_card is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/item_recommend_banner_0".equals(tag)) {
          return newBinding("ItemRecommendBannerBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_banner is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/item_recommend_circle_0".equals(tag)) {
          return newBinding("ItemRecommendCircleBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_circle is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/item_recommend_game_list_content_0".equals(tag)) {
          return newBinding("ItemRecommendGameListContentBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_game_list_content is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/item_recommend_game_list_game_0".equals(tag)) {
          // Like case 153, this case wraps the view in an array so newBinding selects the View[]
          // constructor. The View[] overload of getDataBinder has a branch for 299 with the same
          // tag literal and class name, so both copies must change together if the layout is
          // renamed.
          return newBinding("ItemRecommendGameListGameBindingImpl", component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_recommend_game_list_game is invalid. Received: " + tag);
      }
      case  300: {
        // Code 300 is the last case here; (300 - 1) / 50 = 5. Code 301 belongs to createBinding.
        if ("layout/item_recommend_game_list_title_0".equals(tag)) {
          return newBinding("ItemRecommendGameListTitleBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_game_list_title is invalid. Received: " + tag);
      }
    }
    // Only a direct call with a code outside 251 to 300 reaches this return.
    return null;
  }

  // Maps an internal layout id to the generated binding class for that layout,
  // checking the layout tag first.
  public final ViewDataBinding createBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Despite its general name, this helper covers only codes 301 to 350, which getDataBinder
    // selects with (code - 1) / 50 = 6. Any other code falls through the switch to null.
    switch(internalId) {
      case  301: {
        // Code 301 gives 300 / 50 = 6 and is the first case of this helper. A wrong but non-null
        // tag throws with the received text in the message.
        if ("layout/item_recommend_half_active_0".equals(tag)) {
          return newBinding("ItemRecommendHalfActiveBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_half_active is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/item_recommend_image_banner_0".equals(tag)) {
          return newBinding("ItemRecommendImageBannerBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_image_banner is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/item_recommend_image_new_banner_0".equals(tag)) {
          return newBinding("ItemRecommendImageNewBannerBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_image_new_banner is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/item_recommend_single_game_0".equals(tag)) {
          return newBinding("ItemRecommendSingleGameBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_single_game is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/item_recommend_single_game_video_0".equals(tag)) {
          return newBinding("ItemRecommendSingleGameVideoBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_single_game_video is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/item_recommend_tip_0".equals(tag)) {
          return newBinding("ItemRecommendTipBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_tip is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/item_recommend_video_banner_0".equals(tag)) {
          return newBinding("ItemRecommendVideoBannerBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_video_banner is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/item_recommend_video_new_banner_0".equals(tag)) {
          return newBinding("ItemRecommendVideoNewBannerBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_video_new_banner is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/item_red_envelope_details_0".equals(tag)) {
          return newBinding("ItemRedEnvelopeDetailsBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_envelope_details is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/item_relate_game_0".equals(tag)) {
          return newBinding("ItemRelateGameBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_relate_game is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/item_reserve_games_0".equals(tag)) {
          return newBinding("ItemReserveGamesBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_reserve_games is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/item_role_name_0".equals(tag)) {
          return newBinding("ItemRoleNameBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_role_name is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/item_role_select_0".equals(tag)) {
          return newBinding("ItemRoleSelectBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_role_select is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/item_share_group_0".equals(tag)) {
          return newBinding("ItemShareGroupBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_group is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/item_share_nim_game_info_0".equals(tag)) {
          return newBinding("ItemShareNimGameInfoBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_nim_game_info is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/item_showp_0".equals(tag)) {
          return newBinding("ItemShowpBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_showp is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/item_slide_card_content_0".equals(tag)) {
          return newBinding("ItemSlideCardContentBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_slide_card_content is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/item_sort_hot_recomm_0".equals(tag)) {
          return newBinding("ItemSortHotRecommBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_hot_recomm is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/item_sort_normal_class_layout_0".equals(tag)) {
          return newBinding("ItemSortNormalClassLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_normal_class_layout is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/item_sub_comment_add_img_0".equals(tag)) {
          return newBinding("ItemSubCommentAddImgBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_comment_add_img is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/item_swim_more_game_open_time_0".equals(tag)) {
          return newBinding("ItemSwimMoreGameOpenTimeBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_swim_more_game_open_time is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/item_title_dialog_bottom_0".equals(tag)) {
          return newBinding("ItemTitleDialogBottomBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_dialog_bottom is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/item_title_level_entrance_0".equals(tag)) {
          return newBinding("ItemTitleLevelEntranceBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_level_entrance is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/item_topic_message_0".equals(tag)) {
          return newBinding("ItemTopicMessageBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_message is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/item_topic_search_view_0".equals(tag)) {
          return newBinding("ItemTopicSearchViewBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_search_view is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/item_video_topic_0".equals(tag)) {
          return newBinding("ItemVideoTopicBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_topic is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/item_vip_price_0".equals(tag)) {
          return newBinding("ItemVipPriceBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_price is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/item_vote_add_option_0".equals(tag)) {
          return newBinding("ItemVoteAddOptionBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_vote_add_option is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/item_vote_option_0".equals(tag)) {
          return newBinding("ItemVoteOptionBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_vote_option is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/item_voucher_0".equals(tag)) {
          return newBinding("ItemVoucherBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/item_voucherdetail_0".equals(tag)) {
          return newBinding("ItemVoucherdetailBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucherdetail is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/item_welfare_add_img_0".equals(tag)) {
          return newBinding("ItemWelfareAddImgBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_add_img is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/item_welfare_content_0".equals(tag)) {
          return newBinding("ItemWelfareContentBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_content is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/item_welfare_detail_img_0".equals(tag)) {
          return newBinding("ItemWelfareDetailImgBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_detail_img is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/item_welfare_prize_content_0".equals(tag)) {
          return newBinding("ItemWelfarePrizeContentBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_prize_content is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/item_welfare_prize_title_0".equals(tag)) {
          return newBinding("ItemWelfarePrizeTitleBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_prize_title is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/item_welfare_topic_0".equals(tag)) {
          return newBinding("ItemWelfareTopicBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_topic is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/item_wiki_individual_link_0".equals(tag)) {
          return newBinding("ItemWikiIndividualLinkBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_wiki_individual_link is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/item_xyfl_0".equals(tag)) {
          return newBinding("ItemXyflBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_xyfl is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/layout_banner_card_video_view_0".equals(tag)) {
          return newBinding("LayoutBannerCardVideoViewBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_card_video_view is invalid. Received: " + tag);
      }
      case  341: {
        if ("layout/layout_behavior_manager_0".equals(tag)) {
          return newBinding("LayoutBehaviorManagerBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for layout_behavior_manager is invalid. Received: " + tag);
      }
      case  342: {
        if ("layout/layout_bottom_emoji_reply_0".equals(tag)) {
          return newBinding("LayoutBottomEmojiReplyBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_emoji_reply is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/layout_cancel_ok_0".equals(tag)) {
          // Code 343 is the only case in this helper that wraps the view in an array. With a bare
          // view, newBinding would look up a single-View constructor instead. The View[] overload
          // accepts the same tag for 343 and passes the caller's array through unchanged.
          return newBinding("LayoutCancelOkBindingImpl", component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_cancel_ok is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/layout_card_recommend_game_info_0".equals(tag)) {
          return newBinding("LayoutCardRecommendGameInfoBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_recommend_game_info is invalid. Received: " + tag);
      }
      case  345: {
        if ("layout/layout_chat_activity_bar_0".equals(tag)) {
          return newBinding("LayoutChatActivityBarBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_activity_bar is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/layout_circle_name_item_0".equals(tag)) {
          return newBinding("LayoutCircleNameItemBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_name_item is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/layout_circle_spot_0".equals(tag)) {
          return newBinding("LayoutCircleSpotBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_spot is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/layout_circle_tips_0".equals(tag)) {
          return newBinding("LayoutCircleTipsBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_tips is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/layout_classify_tag_0".equals(tag)) {
          return newBinding("LayoutClassifyTagBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for layout_classify_tag is invalid. Received: " + tag);
      }
      case  350: {
        // Code 350 closes this block; 349 / 50 = 6. The next code, 351, is handled by
        // createLayoutBinding.
        if ("layout/layout_community_content_0".equals(tag)) {
          return newBinding("LayoutCommunityContentBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_content is invalid. Received: " + tag);
      }
    }
    // Reached only for a code with no case here, which getDataBinder never sends.
    return null;
  }

  /**
   * Serves codes 351 to 400, the block getDataBinder selects with (code - 1) / 50 = 7. The code
   * arrives as internalId, and bindingComponent is passed straight through to newBinding.
   */
  public final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view, int internalId,
      Object tag) {
    // Every code from 351 to 400 has a case below. A missing class therefore shows up as null from
    // newBinding, not as an unmatched switch.
    switch(internalId) {
      case 351: {
        if ("layout/layout_community_detail_user_info_0".equals(tag)) {
          return newBinding("LayoutCommunityDetailUserInfoBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_detail_user_info is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/layout_community_functional_module_0".equals(tag)) {
          return newBinding("LayoutCommunityFunctionalModuleBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_functional_module is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/layout_custom_tab_0".equals(tag)) {
          return newBinding("LayoutCustomTabBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_tab is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/layout_discover_body_game_0".equals(tag)) {
          return newBinding("LayoutDiscoverBodyGameBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_body_game is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/layout_discover_body_item_0".equals(tag)) {
          return newBinding("LayoutDiscoverBodyItemBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_body_item is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/layout_discover_bottom_game_0".equals(tag)) {
          return newBinding("LayoutDiscoverBottomGameBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_bottom_game is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/layout_discover_bottom_item_0".equals(tag)) {
          return newBinding("LayoutDiscoverBottomItemBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_bottom_item is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/layout_discover_game_item_0".equals(tag)) {
          return newBinding("LayoutDiscoverGameItemBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_game_item is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/layout_discover_head_game_0".equals(tag)) {
          return newBinding("LayoutDiscoverHeadGameBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_head_game is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/layout_discover_head_item_0".equals(tag)) {
          return newBinding("LayoutDiscoverHeadItemBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_head_item is invalid. Received: " + tag);
      }
      case 361: {
        // The segment e0e0e0 is copied as plain text. The tag keeps it in lower case, and the
        // class name LayoutDivE0e0e0BindingImpl upper-cases only its first character, as it does
        // with every other part of the name.
        if ("layout/layout_div_e0e0e0_0".equals(tag)) {
          return newBinding("LayoutDivE0e0e0BindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_div_e0e0e0 is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/layout_div_f4f4f5_0".equals(tag)) {
          return newBinding("LayoutDivF4f4f5BindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_div_f4f4f5 is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/layout_down_tips_looper_main_0".equals(tag)) {
          return newBinding("LayoutDownTipsLooperMainBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_down_tips_looper_main is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/layout_find_game_tip_0".equals(tag)) {
          return newBinding("LayoutFindGameTipBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_find_game_tip is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/layout_fixation_looper_tips_item_0".equals(tag)) {
          return newBinding("LayoutFixationLooperTipsItemBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_fixation_looper_tips_item is invalid. Received: " + tag);
      }
      case 366: {
        if ("layout/layout_game_gift_item_0".equals(tag)) {
          return newBinding("LayoutGameGiftItemBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_gift_item is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/layout_game_info_bottom_recomm_0".equals(tag)) {
          // Code 367 is the first of this helper's two array cases. The single view is wrapped so
          // that the View[] constructor is chosen. The same class name appears in the View[]
          // overload's branch for 367.
          return newBinding("LayoutGameInfoBottomRecommBindingImpl", bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_game_info_bottom_recomm is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/layout_game_info_comment_img_item_0".equals(tag)) {
          return newBinding("LayoutGameInfoCommentImgItemBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_comment_img_item is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/layout_game_info_exclusive_welfare_0".equals(tag)) {
          return newBinding("LayoutGameInfoExclusiveWelfareBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_exclusive_welfare is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/layout_game_info_forum_0".equals(tag)) {
          return newBinding("LayoutGameInfoForumBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_forum is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/layout_game_info_include_0".equals(tag)) {
          return newBinding("LayoutGameInfoIncludeBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_include is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/layout_game_info_indeicator_0".equals(tag)) {
          return newBinding("LayoutGameInfoIndeicatorBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_indeicator is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/layout_game_info_land_banner_img_0".equals(tag)) {
          return newBinding("LayoutGameInfoLandBannerImgBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_land_banner_img is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/layout_game_info_new_online_welfare_item_0".equals(tag)) {
          return newBinding("LayoutGameInfoNewOnlineWelfareItemBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_new_online_welfare_item is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/layout_game_info_normal_tag_0".equals(tag)) {
          return newBinding("LayoutGameInfoNormalTagBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_normal_tag is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/layout_game_info_online_welfare_0".equals(tag)) {
          // Code 376 is the second array case in this helper. Both of its copies of the tag check,
          // here and in the View[] overload, must accept the same literal.
          return newBinding("LayoutGameInfoOnlineWelfareBindingImpl", bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_game_info_online_welfare is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/layout_game_info_play_evaluate_0".equals(tag)) {
          return newBinding("LayoutGameInfoPlayEvaluateBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_play_evaluate is invalid. Received: " + tag);
      }
      case 378: {
        if ("layout/layout_game_info_portrait_banner_0".equals(tag)) {
          return newBinding("LayoutGameInfoPortraitBannerBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_portrait_banner is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/layout_game_info_rank_tag_0".equals(tag)) {
          return newBinding("LayoutGameInfoRankTagBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_rank_tag is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/layout_game_recommend_msg_0".equals(tag)) {
          return newBinding("LayoutGameRecommendMsgBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_recommend_msg is invalid. Received: " + tag);
      }
      case 381: {
        // The tag literal keeps the double underscore of layout_game_server_list__item, because
        // the comparison is exact. Removing one underscore here alone would make every view of
        // this layout fail the check.
        if ("layout/layout_game_server_list__item_0".equals(tag)) {
          return newBinding("LayoutGameServerListItemBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_server_list__item is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/layout_game_share_0".equals(tag)) {
          return newBinding("LayoutGameShareBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_share is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/layout_gameinfo_banner_indicator_0".equals(tag)) {
          return newBinding("LayoutGameinfoBannerIndicatorBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gameinfo_banner_indicator is invalid. Received: " + tag);
      }
      case 384: {
        if ("layout/layout_global_reward_0".equals(tag)) {
          return newBinding("LayoutGlobalRewardBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_global_reward is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/layout_h5_game_0".equals(tag)) {
          return newBinding("LayoutH5GameBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_h5_game is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/layout_hot_comment_individual_horn_0".equals(tag)) {
          return newBinding("LayoutHotCommentIndividualHornBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_hot_comment_individual_horn is invalid. Received: " + tag);
      }
      case 387: {
        if ("layout/layout_item_user_title_0".equals(tag)) {
          return newBinding("LayoutItemUserTitleBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_user_title is invalid. Received: " + tag);
      }
      case 388: {
        if ("layout/layout_level_system_0".equals(tag)) {
          return newBinding("LayoutLevelSystemBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_level_system is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/layout_manager_difference_circle_dialog_0".equals(tag)) {
          return newBinding("LayoutManagerDifferenceCircleDialogBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_manager_difference_circle_dialog is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/layout_mine_pager_medal_default_0".equals(tag)) {
          return newBinding("LayoutMinePagerMedalDefaultBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_pager_medal_default is invalid. Received: " + tag);
      }
      case 391: {
        if ("layout/layout_more_tag_0".equals(tag)) {
          return newBinding("LayoutMoreTagBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_more_tag is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/layout_new_classify_tag_0".equals(tag)) {
          return newBinding("LayoutNewClassifyTagBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_classify_tag is invalid. Received: " + tag);
      }
      case 393: {
        if ("layout/layout_new_custom_tab_0".equals(tag)) {
          return newBinding("LayoutNewCustomTabBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_custom_tab is invalid. Received: " + tag);
      }
      case 394: {
        if ("layout/layout_new_game_item_0".equals(tag)) {
          return newBinding("LayoutNewGameItemBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_game_item is invalid. Received: " + tag);
      }
      case 395: {
        if ("layout/layout_nine_palace_grid_picture_0".equals(tag)) {
          return newBinding("LayoutNinePalaceGridPictureBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_nine_palace_grid_picture is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/layout_no_more_search_bottom_0".equals(tag)) {
          return newBinding("LayoutNoMoreSearchBottomBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_more_search_bottom is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/layout_personal_base_game_evaluate_0".equals(tag)) {
          return newBinding("LayoutPersonalBaseGameEvaluateBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_personal_base_game_evaluate is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/layout_rank_head_tips_0".equals(tag)) {
          return newBinding("LayoutRankHeadTipsBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rank_head_tips is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/layout_recent_update_0".equals(tag)) {
          return newBinding("LayoutRecentUpdateBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_recent_update is invalid. Received: " + tag);
      }
      case 400: {
        // Code 400 is the last case here; 399 / 50 = 7. Code 401 gives 8 and moves to
        // createBindingFor401To450.
        if ("layout/layout_reply_common_emoji_item_0".equals(tag)) {
          return newBinding("LayoutReplyCommonEmojiItemBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_common_emoji_item is invalid. Received: " + tag);
      }
    }
    // A code outside 351 to 400 ends here with null.
    return null;
  }

    // Creates the binding for internal layout codes 401 to 450 after checking the view's tag.
    public final ViewDataBinding createBindingFor401To450(DataBindingComponent dataBindingComponent, View view, int code, Object tag) {
        // This switch has no braces around its cases and relies on every case ending in a throw or
        // a return. A new case added without either would fall through into the next case's tag
        // check, which would then throw even for a valid tag of the new layout.
        switch (code) {
            case 401:
                // Code 401 gives 400 / 50 = 8. A mismatched tag throws before newBinding is ever
                // called, so no class lookup happens for a wrong view.
                if (!"layout/layout_reply_emoji_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_reply_emoji is invalid. Received: " + tag);
                }
                return newBinding("LayoutReplyEmojiBindingImpl", dataBindingComponent, view);
            case 402:
                if (!"layout/layout_search_hot_same_body_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_search_hot_same_body is invalid. Received: "
                            + tag);
                }
                return newBinding("LayoutSearchHotSameBodyBindingImpl", dataBindingComponent, view);
            case 403:
                if (!"layout/layout_search_recomm_same_type_game_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_search_recomm_same_type_game is invalid. Received: "
                            + tag);
                }
                return newBinding("LayoutSearchRecommSameTypeGameBindingImpl", dataBindingComponent, view);
            case 404:
                if (!"layout/layout_share_manager_twice_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_share_manager_twice_dialog is invalid. Received: "
                            + tag);
                }
                return newBinding("LayoutShareManagerTwiceDialogBindingImpl", dataBindingComponent, view);
            case 405:
                if (!"layout/layout_single_topic_game_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_single_topic_game is invalid. Received: " + tag);
                }
                return newBinding("LayoutSingleTopicGameBindingImpl", dataBindingComponent, view);
            case 406:
                if (!"layout/layout_swim_more_topic_game_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_swim_more_topic_game is invalid. Received: "
                            + tag);
                }
                return newBinding("LayoutSwimMoreTopicGameBindingImpl", dataBindingComponent, view);
            case 407:
                if (!"layout/layout_topic_comment_replay_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_topic_comment_replay is invalid. Received: "
                            + tag);
                }
                return newBinding("LayoutTopicCommentReplayBindingImpl", dataBindingComponent, view);
            case 408:
                if (!"layout/layout_trans_recycler_view_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_trans_recycler_view_item is invalid. Received: "
                            + tag);
                }
                return newBinding("LayoutTransRecyclerViewItemBindingImpl", dataBindingComponent, view);
            case 409:
                if (!"layout/layout_twice_reason_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_twice_reason_item is invalid. Received: " + tag);
                }
                return newBinding("LayoutTwiceReasonItemBindingImpl", dataBindingComponent, view);
            case 410:
                if (!"layout/layout_version_info_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_version_info_item is invalid. Received: " + tag);
                }
                return newBinding("LayoutVersionInfoItemBindingImpl", dataBindingComponent, view);
            case 411:
                if (!"layout/layout_vote_content_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_vote_content is invalid. Received: " + tag);
                }
                return newBinding("LayoutVoteContentBindingImpl", dataBindingComponent, view);
            case 412:
                if (!"layout/layout_vote_content_nim_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_vote_content_nim is invalid. Received: " + tag);
                }
                return newBinding("LayoutVoteContentNimBindingImpl", dataBindingComponent, view);
            case 413:
                if (!"layout/layout_vote_window_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_vote_window is invalid. Received: " + tag);
                }
                return newBinding("LayoutVoteWindowBindingImpl", dataBindingComponent, view);
            case 414:
                if (!"layout/layout_wefare_double_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_wefare_double_item is invalid. Received: "
                            + tag);
                }
                return newBinding("LayoutWefareDoubleItemBindingImpl", dataBindingComponent, view);
            case 415:
                if (!"layout/layout_wefare_odd_number_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_wefare_odd_number_item is invalid. Received: "
                            + tag);
                }
                return newBinding("LayoutWefareOddNumberItemBindingImpl", dataBindingComponent, view);
            case 416:
                if (!"layout/layout_wefare_title_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_wefare_title_item is invalid. Received: " + tag);
                }
                return newBinding("LayoutWefareTitleItemBindingImpl", dataBindingComponent, view);
            case 417:
                if (!"layout/money_card_main_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for money_card_main_activity is invalid. Received: " + tag);
                }
                return newBinding("MoneyCardMainActivityBindingImpl", dataBindingComponent, view);
            case 418:
                if (!"layout/money_card_purchase_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for money_card_purchase_fragment is invalid. Received: "
                            + tag);
                }
                return newBinding("MoneyCardPurchaseFragmentBindingImpl", dataBindingComponent, view);
            case 419:
                if (!"layout/money_card_sign_in_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for money_card_sign_in_fragment is invalid. Received: "
                            + tag);
                }
                return newBinding("MoneyCardSignInFragmentBindingImpl", dataBindingComponent, view);
            case 420:
                if (!"layout/my_game_top_merge_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for my_game_top_merge is invalid. Received: " + tag);
                }
                return newBinding("MyGameTopMergeBindingImpl", dataBindingComponent, view);
            case 421:
                if (!"layout/my_playing_game_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for my_playing_game_item is invalid. Received: " + tag);
                }
                return newBinding("MyPlayingGameItemBindingImpl", dataBindingComponent, view);
            case 422:
                if (!"layout/my_playing_game_time_merge_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for my_playing_game_time_merge is invalid. Received: "
                            + tag);
                }
                return newBinding("MyPlayingGameTimeMergeBindingImpl", dataBindingComponent, view);
            case 423:
                if (!"layout/network_emoji_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for network_emoji_item is invalid. Received: " + tag);
                }
                return newBinding("NetworkEmojiItemBindingImpl", dataBindingComponent, view);
            case 424:
                if (!"layout/new_card_collect_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for new_card_collect_list is invalid. Received: " + tag);
                }
                return newBinding("NewCardCollectListBindingImpl", dataBindingComponent, view);
            case 425:
                if (!"layout/new_card_swipe_shell_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for new_card_swipe_shell is invalid. Received: " + tag);
                }
                return newBinding("NewCardSwipeShellBindingImpl", dataBindingComponent, view);
            case 426:
                if (!"layout/new_label_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for new_label_layout is invalid. Received: " + tag);
                }
                return newBinding("NewLabelLayoutBindingImpl", dataBindingComponent, view);
            case 427:
                if (!"layout/new_layout_merge_share_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for new_layout_merge_share is invalid. Received: " + tag);
                }
                return newBinding("NewLayoutMergeShareBindingImpl", dataBindingComponent, view);
            case 428:
                if (!"layout/nim_activity_group_memberlist_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_activity_group_memberlist is invalid. Received: "
                            + tag);
                }
                return newBinding("NimActivityGroupMemberlistBindingImpl", dataBindingComponent, view);
            case 429:
                if (!"layout/nim_activity_group_notice_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_activity_group_notice_list is invalid. Received: "
                            + tag);
                }
                return newBinding("NimActivityGroupNoticeListBindingImpl", dataBindingComponent, view);
            case 430:
                if (!"layout/nim_activity_group_setting_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_activity_group_setting is invalid. Received: "
                            + tag);
                }
                return newBinding("NimActivityGroupSettingBindingImpl", dataBindingComponent, view);
            case 431:
                if (!"layout/nim_article_link_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_article_link_item is invalid. Received: " + tag);
                }
                // Codes 431 and 432 both wrap the view so that newBinding picks the array
                // constructor. Their branches in the View[] overload pass the caller's array
                // instead and use the same tag literals.
                return newBinding("NimArticleLinkItemBindingImpl", dataBindingComponent, new View[]{view});
            case 432:
                if (!"layout/nim_attach_sub_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_attach_sub_item is invalid. Received: " + tag);
                }
                // The class for code 432 is looked up with an array argument. If
                // NimAttachSubItemBindingImpl declared only a single-View constructor,
                // getConstructor would throw, and the failure would arrive wrapped in a
                // RuntimeException.
                return newBinding("NimAttachSubItemBindingImpl", dataBindingComponent, new View[]{view});
            case 433:
                if (!"layout/nim_chart_bottom_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_chart_bottom is invalid. Received: " + tag);
                }
                return newBinding("NimChartBottomBindingImpl", dataBindingComponent, view);
            case 434:
                if (!"layout/nim_chart_emoji_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_chart_emoji is invalid. Received: " + tag);
                }
                return newBinding("NimChartEmojiBindingImpl", dataBindingComponent, view);
            case 435:
                if (!"layout/nim_chart_input_bar_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_chart_input_bar is invalid. Received: " + tag);
                }
                return newBinding("NimChartInputBarBindingImpl", dataBindingComponent, view);
            case 436:
                if (!"layout/nim_chart_kit_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_chart_kit is invalid. Received: " + tag);
                }
                return newBinding("NimChartKitBindingImpl", dataBindingComponent, view);
            case 437:
                if (!"layout/nim_chart_title_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_chart_title is invalid. Received: " + tag);
                }
                return newBinding("NimChartTitleBindingImpl", dataBindingComponent, view);
            case 438:
                if (!"layout/nim_chart_top_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_chart_top is invalid. Received: " + tag);
                }
                return newBinding("NimChartTopBindingImpl", dataBindingComponent, view);
            case 439:
                if (!"layout/nim_emoji_img_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_emoji_img_item is invalid. Received: " + tag);
                }
                // Code 439 is another array case; the same tag literal
                // 'layout/nim_emoji_img_item_0' is checked again in the View[] overload.
                return newBinding("NimEmojiImgItemBindingImpl", dataBindingComponent, new View[]{view});
            case 440:
                if (!"layout/nim_fetch_more_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_fetch_more_item is invalid. Received: " + tag);
                }
                return newBinding("NimFetchMoreItemBindingImpl", dataBindingComponent, view);
            case 441:
                if (!"layout/nim_gone_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_gone_item is invalid. Received: " + tag);
                }
                return newBinding("NimGoneItemBindingImpl", dataBindingComponent, view);
            case 442:
                if (!"layout/nim_group_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_group_item is invalid. Received: " + tag);
                }
                return newBinding("NimGroupItemBindingImpl", dataBindingComponent, view);
            case 443:
                if (!"layout/nim_img_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_img_item is invalid. Received: " + tag);
                }
                // Code 443 is the last array case of this helper. 442 / 50 = 8 keeps it here.
                return newBinding("NimImgItemBindingImpl", dataBindingComponent, new View[]{view});
            case 444:
                if (!"layout/nim_item_emoji_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_item_emoji is invalid. Received: " + tag);
                }
                return newBinding("NimItemEmojiBindingImpl", dataBindingComponent, view);
            case 445:
                if (!"layout/nim_item_group_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_item_group is invalid. Received: " + tag);
                }
                return newBinding("NimItemGroupBindingImpl", dataBindingComponent, view);
            case 446:
                if (!"layout/nim_item_group_member_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_item_group_member is invalid. Received: " + tag);
                }
                return newBinding("NimItemGroupMemberBindingImpl", dataBindingComponent, view);
            case 447:
                if (!"layout/nim_item_group_notice_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_item_group_notice is invalid. Received: " + tag);
                }
                return newBinding("NimItemGroupNoticeBindingImpl", dataBindingComponent, view);
            case 448:
                if (!"layout/nim_item_kit_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_item_kit is invalid. Received: " + tag);
                }
                return newBinding("NimItemKitBindingImpl", dataBindingComponent, view);
            case 449:
                if (!"layout/nim_item_operator_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_item_operator is invalid. Received: " + tag);
                }
                return newBinding("NimItemOperatorBindingImpl", dataBindingComponent, view);
            case 450:
                if (!"layout/nim_item_reply_add_emoji_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_item_reply_add_emoji is invalid. Received: " + tag);
                }
                return newBinding("NimItemReplyAddEmojiBindingImpl", dataBindingComponent, view);
            // default returns null for any code outside 401 to 450. The other helpers reach the
            // same result by falling out of their switch.
            default:
                return null;
        }
    }

  /**
   * Maps a localized layout id to the matching generated binding implementation,
   * validating the view's tag for each.
   */
  public final ViewDataBinding createBindingFor451To500(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case pairs one layout id with one expected tag string and one binding class. The ids
    // run contiguously from 451 to 489. Changing an id, a tag or a class alone breaks that
    // pairing: the wrong id lands in default and yields null, and the wrong tag throws. Adding a
    // layout means adding a case with all three kept consistent.
    switch(localizedLayoutId) {
      // (451 - 1) / 50 = 9 routes code 451 here. nim_item_reply_emoji is the first layout of this
      // block and follows nim_item_reply_add_emoji at 450 in the previous helper.
      case 451: {
        if ("layout/nim_item_reply_emoji_0".equals(tag)) {
          return newBinding("NimItemReplyEmojiBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_reply_emoji is invalid. Received: " + tag);
      }
      case 452: {
        if ("layout/nim_item_reply_load_emoji_0".equals(tag)) {
          return newBinding("NimItemReplyLoadEmojiBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_reply_load_emoji is invalid. Received: " + tag);
      }
      case 453: {
        if ("layout/nim_item_report_type_0".equals(tag)) {
          return newBinding("NimItemReportTypeBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_report_type is invalid. Received: " + tag);
      }
      case 454: {
        if ("layout/nim_item_topic_reply_message_0".equals(tag)) {
          return newBinding("NimItemTopicReplyMessageBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_topic_reply_message is invalid. Received: " + tag);
      }
      case 455: {
        if ("layout/nim_item_userinfo_left_0".equals(tag)) {
          return newBinding("NimItemUserinfoLeftBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_userinfo_left is invalid. Received: " + tag);
      }
      case 456: {
        if ("layout/nim_item_userinfo_right_0".equals(tag)) {
          return newBinding("NimItemUserinfoRightBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_userinfo_right is invalid. Received: " + tag);
      }
      case 457: {
        if ("layout/nim_item_vote_option_0".equals(tag)) {
          return newBinding("NimItemVoteOptionBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_vote_option is invalid. Received: " + tag);
      }
      case 458: {
        if ("layout/nim_link_item_0".equals(tag)) {
          // Code 458 is the only case in this helper that wraps the view in an array. The View[]
          // overload's branch for 458 checks the same tag and passes all of the caller's views.
          return newBinding("NimLinkItemBindingImpl", component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for nim_link_item is invalid. Received: " + tag);
      }
      case 459: {
        if ("layout/nim_notification_item_0".equals(tag)) {
          return newBinding("NimNotificationItemBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for nim_notification_item is invalid. Received: " + tag);
      }
      case 460: {
        if ("layout/nim_pop_more_operator_0".equals(tag)) {
          return newBinding("NimPopMoreOperatorBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for nim_pop_more_operator is invalid. Received: " + tag);
      }
      case 461: {
        if ("layout/nim_setting_member_item_0".equals(tag)) {
          return newBinding("NimSettingMemberItemBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for nim_setting_member_item is invalid. Received: " + tag);
      }
      case 462: {
        if ("layout/personal_center_top_bar_0".equals(tag)) {
          return newBinding("PersonalCenterTopBarBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for personal_center_top_bar is invalid. Received: " + tag);
      }
      case 463: {
        if ("layout/pop_article_type_list_0".equals(tag)) {
          return newBinding("PopArticleTypeListBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for pop_article_type_list is invalid. Received: " + tag);
      }
      case 464: {
        if ("layout/pop_down_tip_0".equals(tag)) {
          return newBinding("PopDownTipBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for pop_down_tip is invalid. Received: " + tag);
      }
      case 465: {
        if ("layout/pop_sign_in_payment_0".equals(tag)) {
          return newBinding("PopSignInPaymentBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for pop_sign_in_payment is invalid. Received: " + tag);
      }
      case 466: {
        if ("layout/pop_status_select_option_0".equals(tag)) {
          return newBinding("PopStatusSelectOptionBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for pop_status_select_option is invalid. Received: " + tag);
      }
      case 467: {
        if ("layout/quality_game_albel_layout_0".equals(tag)) {
          return newBinding("QualityGameAlbelLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for quality_game_albel_layout is invalid. Received: " + tag);
      }
      case 468: {
        if ("layout/red_envelope_msg_item_0".equals(tag)) {
          return newBinding("RedEnvelopeMsgItemBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for red_envelope_msg_item is invalid. Received: " + tag);
      }
      case 469: {
        if ("layout/red_envelope_top_notification_0".equals(tag)) {
          return newBinding("RedEnvelopeTopNotificationBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for red_envelope_top_notification is invalid. Received: " + tag);
      }
      case 470: {
        if ("layout/search_layout_0".equals(tag)) {
          return newBinding("SearchLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
      }
      case 471: {
        if ("layout/sort_item_common_layout_0".equals(tag)) {
          return newBinding("SortItemCommonLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for sort_item_common_layout is invalid. Received: " + tag);
      }
      case 472: {
        if ("layout/tab_subject_label_layout_0".equals(tag)) {
          return newBinding("TabSubjectLabelLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for tab_subject_label_layout is invalid. Received: " + tag);
      }
      case 473: {
        if ("layout/tag_hot_community_0".equals(tag)) {
          return newBinding("TagHotCommunityBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for tag_hot_community is invalid. Received: " + tag);
      }
      case 474: {
        if ("layout/tbb_item_0".equals(tag)) {
          return newBinding("TbbItemBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for tbb_item is invalid. Received: " + tag);
      }
      case 475: {
        if ("layout/topic_full_message_header_0".equals(tag)) {
          return newBinding("TopicFullMessageHeaderBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for topic_full_message_header is invalid. Received: " + tag);
      }
      case 476: {
        if ("layout/topic_message_header_0".equals(tag)) {
          return newBinding("TopicMessageHeaderBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for topic_message_header is invalid. Received: " + tag);
      }
      case 477: {
        if ("layout/topic_no_comment_load_more_0".equals(tag)) {
          return newBinding("TopicNoCommentLoadMoreBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for topic_no_comment_load_more is invalid. Received: " + tag);
      }
      case 478: {
        if ("layout/video_prepare_card_bg_0".equals(tag)) {
          return newBinding("VideoPrepareCardBgBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for video_prepare_card_bg is invalid. Received: " + tag);
      }
      case 479: {
        if ("layout/view_chat_question_guide_0".equals(tag)) {
          return newBinding("ViewChatQuestionGuideBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_question_guide is invalid. Received: " + tag);
      }
      case 480: {
        if ("layout/view_cloud_hook_loading_0".equals(tag)) {
          return newBinding("ViewCloudHookLoadingBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for view_cloud_hook_loading is invalid. Received: " + tag);
      }
      case 481: {
        if ("layout/view_community_detail_refresh_header_0".equals(tag)) {
          return newBinding("ViewCommunityDetailRefreshHeaderBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for view_community_detail_refresh_header is invalid. Received: " + tag);
      }
      // Case 482 ends the cases whose names rise in alphabetical order. The later cases, 483 to
      // 495, follow the order of their puts in layoutCodes instead.
      case 482: {
        if ("layout/view_nim_question_0".equals(tag)) {
          return newBinding("ViewNimQuestionBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for view_nim_question is invalid. Received: " + tag);
      }
      case 483: {
        if ("layout/activity_ve_cloud_brironor_0".equals(tag)) {
          return newBinding("ActivityVeCloudGameBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ve_cloud_brironor is invalid. Received: " + tag);
      }
      case 484: {
        if ("layout/fragment_voucher_0".equals(tag)) {
          return newBinding("FragmentVoucherBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher is invalid. Received: " + tag);
      }
      case 485: {
        if ("layout/item_slide_card_content_single_0".equals(tag)) {
          return newBinding("ItemSlideCardContentSingleBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_slide_card_content_single is invalid. Received: " + tag);
      }
      case 486: {
        if ("layout/layout_game_info_version_0".equals(tag)) {
          return newBinding("LayoutGameInfoVersionBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_version is invalid. Received: " + tag);
      }
      case 487: {
        if ("layout/layout_my_voucher_tab_0".equals(tag)) {
          return newBinding("LayoutMyVoucherTabBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_voucher_tab is invalid. Received: " + tag);
      }
      case 488: {
        if ("layout/layout_new_game_item_v2_0".equals(tag)) {
          return newBinding("LayoutNewGameItemV2BindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_game_item_v2 is invalid. Received: " + tag);
      }
      case 489: {
        if ("layout/layout_red_packet_result_voucher_0".equals(tag)) {
          return newBinding("LayoutRedPacketResultVoucherBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for layout_red_packet_result_voucher is invalid. Received: " + tag);
      }
      case 490: {
        if ("layout/pop_voucher_desc_0".equals(tag)) {
          return newBinding("PopVoucherDescBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for pop_voucher_desc is invalid. Received: " + tag);
      }
      case 491: {
        if ("layout/item_balance_voucher_detail_0".equals(tag)) {
          return newBinding("ItemBalanceVoucherDetailBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_balance_voucher_detail is invalid. Received: " + tag);
      }
      case 492: {
        // include_red_envelope_gift at 492 shares its name prefix with the layouts at 156 to 158,
        // but its code places it in this helper. The helper a case lives in is fixed by its code
        // alone.
        if ("layout/include_red_envelope_gift_0".equals(tag)) {
          return newBinding("IncludeRedEnvelopeGiftBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for include_red_envelope_gift is invalid. Received: " + tag);
      }
      case 493: {
        // nim_item_userinfo at 493, together with nim_item_userinfo_left and
        // nim_item_userinfo_right at 455 and 456, gives three separate tags. The shorter tag does
        // not match the longer ones, and the longer ones do not match it.
        if ("layout/nim_item_userinfo_0".equals(tag)) {
          return newBinding("NimItemUserinfoBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for nim_item_userinfo is invalid. Received: " + tag);
      }
      case 494: {
        if ("layout/item_foreshow_voucher_0".equals(tag)) {
          return newBinding("ItemForeshowVoucherBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_foreshow_voucher is invalid. Received: " + tag);
      }
      case 495: {
        // Case 495 is the highest case and the last layout in layoutCodes; (495 - 1) / 50 = 9.
        if ("layout/layout_texture_explain_dialog_0".equals(tag)) {
          return newBinding("LayoutTextureExplainDialogBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for layout_texture_explain_dialog is invalid. Received: " + tag);
      }
      // An id outside 451 to 495 returns null instead of throwing. Callers must treat null as "no
      // binding from this mapper", not as a failed tag check. Only a known id paired with a wrong
      // tag raises an exception.
      default:
        return null;
    }
  }

  /**
   * Builds a layout's binding by the name of its class in com.dalsalor.yiyuan.databinding. The
   * binding classes come into the build one by one, so the mapper names them rather than linking
   * to them; one that is not in the build gives null, the answer for a layout this mapper does not
   * know. A binding's constructor that throws passes its exception on unchanged.
   */
  private static ViewDataBinding newBinding(String simpleName, DataBindingComponent component, Object views) {
    // Four outcomes are possible: a binding; null for a missing class; the binding constructor's
    // own RuntimeException, unwrapped; or a RuntimeException wrapping any other reflective
    // failure.
    try {
      // Class.forName with one argument uses this class's loader and initializes the class on
      // first use. The full name is built from a fixed package prefix, so a binding class in any
      // other package cannot be reached through this method.
      Class<?> cls = Class.forName("com.dalsalor.yiyuan.databinding." + simpleName);
      // The choice depends on the runtime type of views: a View[] selects the array constructor,
      // and anything else selects the single-View one. A null views value is not a View[], so it
      // would select View.class and pass null as the view.
      Class<?> viewType = views instanceof View[] ? View[].class : View.class;
      // getConstructor finds only public constructors whose parameter types match exactly.
      // newInstance receives views as one argument; a View[] is not spread into separate
      // arguments, because the varargs array holds exactly component and views. The cast throws
      // ClassCastException, which no catch here handles, if the named class is not a
      // ViewDataBinding.
      return (ViewDataBinding) cls.getConstructor(DataBindingComponent.class, viewType).newInstance(component, views);
    } catch (ClassNotFoundException e) {
      // Returning null here instead of failing makes a layout whose binding class is not in the
      // build behave like a layout this mapper does not map. Callers cannot tell the two cases
      // apart from the result.
      return null;
    } catch (java.lang.reflect.InvocationTargetException e) {
      // InvocationTargetException wraps whatever the binding constructor threw. getCause extracts
      // it, so callers see the real failure rather than the reflection wrapper.
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        // A RuntimeException from the constructor, such as a NullPointerException, leaves this
        // method as the same object with its own stack trace.
        throw (RuntimeException) cause;
      }
      // Any cause that is not a RuntimeException, whether a checked exception or an Error, is
      // wrapped in a new RuntimeException that carries it as the cause.
      throw new RuntimeException(cause);
    } catch (ReflectiveOperationException e) {
      // This catch follows the two narrower ones, so it sees only the remaining reflective
      // failures. These include NoSuchMethodException when no public constructor has the chosen
      // parameter types, IllegalAccessException and InstantiationException. ClassNotFoundException
      // and InvocationTargetException are subtypes of ReflectiveOperationException, which is why
      // they must be caught first.
      throw new RuntimeException(e);
    }
  }


  /**
   * Entry point for a single root view. The layoutId received is an R.layout resource id. The
   * method converts it to the internal code, checks that the view has a tag, and dispatches to the
   * helper for that code's block of fifty.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get with one argument returns 0 when the resource id has no entry, so a
    // layout unknown to this mapper yields 0 here rather than an exception.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Every stored code is 1 or more, so this test passes exactly for the layouts listed in
    // layoutCodes. For any other id the method skips the tag check and returns null at the end.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. The helpers compare it with the expected
      // 'layout/<name>_0' string for the code.
      Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected before dispatch with a plain RuntimeException, which differs from
        // the IllegalArgumentException the helpers throw for a tag that is present but wrong. The
        // null check comes after the code lookup, so an unknown layout with an untagged view still
        // returns null.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles one block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers codes 1 to 50. For example, code 37 gives 36 / 50 = 0.
        case 0: {
          return createBindingForLayout(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers codes 51 to 100. For example, code 77 gives 76 / 50 = 1.
        case 1: {
          return createBindingFor51To100(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 2 covers codes 101 to 150; code 140 gives 139 / 50 = 2.
        case 2: {
          return createBindingFor101To150(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 3 covers codes 151 to 200; code 153 gives 152 / 50 = 3. Code 153 is also one of
        // the array-rooted layouts, but a single view still arrives here.
        case 3: {
          return createBindingFor151To200(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 4 covers codes 201 to 250, handled by createBindingByLayoutId; code 221 gives
        // 220 / 50 = 4.
        case 4: {
          return createBindingByLayoutId(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 5 covers codes 251 to 300; code 299 gives 298 / 50 = 5.
        case 5: {
          return createBindingFor251To300(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 6 covers codes 301 to 350, handled by createBinding; code 343 gives 342 / 50 =
        // 6.
        case 6: {
          return createBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 7 covers codes 351 to 400, handled by createLayoutBinding; code 381 gives 380 /
        // 50 = 7.
        case 7: {
          return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 8 covers codes 401 to 450; code 431 gives 430 / 50 = 8.
        case 8: {
          return createBindingFor401To450(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 9 covers codes 451 to 500. The highest current code, 495, gives 494 / 50 = 9.
        case 9: {
          return createBindingFor451To500(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, or when the quotient has no case. With codes ending at 495
    // the quotient never exceeds 9, and a helper's null result is returned above rather than here.
    return null;
  }

    /**
     * Entry point for layouts whose binding is built from several root views. It shares
     * layoutCodes with the single-view overload but handles only ten codes: 153, 299, 343, 367,
     * 376, 431, 432, 439, 443 and 458. Any other known code returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before anything else, so the read of views[0] below
        // never goes out of bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        // The same lookup as in the single-view overload: a resource id that is not in layoutCodes
        // gives 0 and skips every branch below.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is examined. Tags on views[1] and later are not checked
            // here.
            Object tag = views[0].getTag();
            if (tag == null) {
                // As in the single-view overload, a missing tag is a plain RuntimeException thrown
                // before any code is compared, while a wrong tag for a matched code is an
                // IllegalArgumentException.
                throw new RuntimeException("view must have a tag");
            }
            // Each branch compares the code, then the tag, then passes the whole array to
            // newBinding, which chooses the View[] constructor because views is a View[]. The same
            // tag literals appear in the single-view cases for these codes, which wrap a lone view
            // into an array instead.
            if (localizedLayoutId == 153) {
                if (!"layout/gamers_circle_title_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for gamers_circle_title_layout is invalid. Received: "
                            + tag);
                }
                return newBinding("GamersCircleTitleLayoutBindingImpl", dataBindingComponent, views);
            }
            // The order of these branches carries no meaning. The codes are distinct, so at most
            // one branch can match, and testing 431 and 432 after 458 changes nothing.
            if (localizedLayoutId == 299) {
                if (!"layout/item_recommend_game_list_game_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recommend_game_list_game is invalid. Received: "
                            + tag);
                }
                return newBinding("ItemRecommendGameListGameBindingImpl", dataBindingComponent, views);
            }
            // Trace for code 343 with two views: if views[0] carries 'layout/layout_cancel_ok_0',
            // LayoutCancelOkBindingImpl is built from both views. If views[0] has another tag, the
            // branch throws, even when the second view is tagged correctly.
            if (localizedLayoutId == 343) {
                if (!"layout/layout_cancel_ok_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_cancel_ok is invalid. Received: " + tag);
                }
                return newBinding("LayoutCancelOkBindingImpl", dataBindingComponent, views);
            }
            // Code 367 has a twin case in createLayoutBinding. Both accept the same tag and name
            // the same class, but this branch hands over every root view the caller supplied.
            if (localizedLayoutId == 367) {
                if (!"layout/layout_game_info_bottom_recomm_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_game_info_bottom_recomm is invalid. Received: "
                            + tag);
                }
                return newBinding("LayoutGameInfoBottomRecommBindingImpl", dataBindingComponent, views);
            }
            // Code 376 is the second array-rooted layout from the 351 to 400 block. Its tag
            // literal here must stay identical to the one in createLayoutBinding.
            if (localizedLayoutId == 376) {
                if (!"layout/layout_game_info_online_welfare_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_game_info_online_welfare is invalid. Received: "
                            + tag);
                }
                return newBinding("LayoutGameInfoOnlineWelfareBindingImpl", dataBindingComponent, views);
            }
            // Code 439 passes the full array. Its single-view twin in createBindingFor401To450
            // would build the same class from a one-element array.
            if (localizedLayoutId == 439) {
                if (!"layout/nim_emoji_img_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_emoji_img_item is invalid. Received: " + tag);
                }
                return newBinding("NimEmojiImgItemBindingImpl", dataBindingComponent, views);
            }
            // Code 443 follows the same pattern: the tag check on views[0], then the whole array
            // passed to the array constructor.
            if (localizedLayoutId == 443) {
                if (!"layout/nim_img_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_img_item is invalid. Received: " + tag);
                }
                return newBinding("NimImgItemBindingImpl", dataBindingComponent, views);
            }
            // Code 458 is the only array-rooted layout from the final block. Its single-view twin
            // sits in createBindingFor451To500.
            if (localizedLayoutId == 458) {
                if (!"layout/nim_link_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_link_item is invalid. Received: " + tag);
                }
                return newBinding("NimLinkItemBindingImpl", dataBindingComponent, views);
            }
            // Codes 431 and 432 come last among the branches. Their position does not affect the
            // result, because each branch tests a single distinct code.
            if (localizedLayoutId == 431) {
                if (!"layout/nim_article_link_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_article_link_item is invalid. Received: "
                            + tag);
                }
                return newBinding("NimArticleLinkItemBindingImpl", dataBindingComponent, views);
            }
            // The tag for 432 is compared in full, so a view from nim_article_link_item, code 431,
            // arriving with code 432 throws instead of building the wrong class.
            if (localizedLayoutId == 432) {
                if (!"layout/nim_attach_sub_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for nim_attach_sub_item is invalid. Received: "
                            + tag);
                }
                return newBinding("NimAttachSubItemBindingImpl", dataBindingComponent, views);
            }
        }
        // Reached for unknown layouts and for every known code outside the ten branches above. For
        // example, code 28 for activity_main returns null here, because that layout is served only
        // by the single-view overload.
        return null;
    }

  /**
   * Turns a root tag back into its R.layout id, the reverse of the tag checks in the helpers. The
   * id returned is the key getDataBinder then looks up in layoutCodes. For example,
   * 'layout/gamers_circle_title_layout_0' leads to code 153 there.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup. HashMap would accept a null key, but none is
    // stored, so the early return gives the same 0 without a lookup.
    if (tag == null) {
      return 0;
    }
    // get returns a boxed Integer, or null for an unknown tag. The value is held as Integer so
    // that null can be tested before unboxing.
    Integer tmpVal = LayoutIds.sKeys.get(tag);
    // 0 serves as the not-found value. This works because Android resource ids are never 0, so a
    // found id cannot be mistaken for a miss.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a data binding variable by its numeric id in BindingVariableNames. The
   * first call initializes that nested class and fills its array.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so an id below 0 or above 210 yields
    // null rather than an exception. Id 0 gives '_all', and id 207 gives 'vm'.
    String tmpVal = BindingVariableNames.variableNames.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of four other modules. A new list is built on every call and sized for
   * exactly four entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the androidx databinding base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each dependency mapper is a class that is also named DataBinderMapperImpl, so all of them
    // are written with full package names. This avoids clashing with this class and with each
    // other.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.game.sdk.DataBinderMapperImpl());
    result.add(new com.norteria.webgame.DataBinderMapperImpl());
    return result;
  }

  // Maps data binding variable ids to their variable names.
  public static class BindingVariableNames {
    /**
     * Capacity 211 equals the 211 puts, ids 0 through 210, so the backing arrays are sized once.
     * The final modifier fixes only the reference. The array is filled on first access to this
     * nested class, not when the outer mapper loads.
     */
    public static final SparseArray<String> variableNames = new SparseArray<>(211);

    static {
      // Id 0, '_all', is the name androidx data binding reserves for notifying every property at
      // once.
      variableNames.put(0, "_all");
      // Ids then follow the names in character order, with capitals sorting before lower case. For
      // example, 'isTop' at 88 precedes 'isTop3' at 89, and 'itemSelected' at 92 precedes
      // 'itemclidk' at 93.
      variableNames.put(1, "actMsg");
      variableNames.put(2, "alpha1");
      variableNames.put(3, "alpha2");
      variableNames.put(4, "alpha3");
      variableNames.put(5, "authority");
      variableNames.put(6, "barClick");
      variableNames.put(7, "bean");
      variableNames.put(8, "bindPhone");
      variableNames.put(9, "bindWeChat");
      variableNames.put(10, "bottomDirection");
      variableNames.put(11, "btnDesc");
      variableNames.put(12, "canSelectImg");
      variableNames.put(13, "canSet");
      variableNames.put(14, "canShowMore");
      variableNames.put(15, "canShowTableIcon");
      variableNames.put(16, "canUseRole");
      variableNames.put(17, "click");
      variableNames.put(18, "clickListener");
      variableNames.put(19, "commentCount");
      variableNames.put(20, "content");
      variableNames.put(21, "controlBehaviorBean");
      variableNames.put(22, "data");
      variableNames.put(23, "dataBean");
      variableNames.put(24, "defaultSuffixBg");
      variableNames.put(25, "des");
      variableNames.put(26, "desc");
      variableNames.put(27, "deviceInfo");
      variableNames.put(28, "discountBean");
      variableNames.put(29, "emojiUtil");
      variableNames.put(30, "empty");
      variableNames.put(31, "emptyUrl");
      variableNames.put(32, "endPosition");
      variableNames.put(33, "entrance");
      variableNames.put(34, "footerString");
      variableNames.put(35, "footerVisibility");
      variableNames.put(36, "fullClick");
      variableNames.put(37, "game");
      variableNames.put(38, "gameBean");
      variableNames.put(39, "gameIcon");
      variableNames.put(40, "gameInfo");
      variableNames.put(41, "gameRoleInfo");
      variableNames.put(42, "gameTimeStatus");
      variableNames.put(43, "gapVisible");
      variableNames.put(44, "gift");
      variableNames.put(45, "giftString");
      // 'group_prefix' and 'group_suffix' contain underscores. The stored text must match the
      // variable name exactly, because this array is the only source of names that
      // convertBrIdToString uses.
      variableNames.put(46, "group_prefix");
      variableNames.put(47, "group_suffix");
      variableNames.put(48, "hasFree");
      variableNames.put(49, "hasImg");
      variableNames.put(50, "hasLinkJump");
      variableNames.put(51, "hasMoreAccount");
      variableNames.put(52, "haveImg");
      variableNames.put(53, "headImg1");
      variableNames.put(54, "headImg2");
      variableNames.put(55, "headImg3");
      variableNames.put(56, "headerString");
      variableNames.put(57, "hiddenHotRecomm");
      variableNames.put(58, "img");
      variableNames.put(59, "imgCount");
      variableNames.put(60, "imgUrl");
      variableNames.put(61, "imgVisible");
      variableNames.put(62, "info");
      variableNames.put(63, "isAudio");
      variableNames.put(64, "isEmpty");
      variableNames.put(65, "isExpand");
      variableNames.put(66, "isFloatLeft");
      variableNames.put(67, "isFollowed");
      variableNames.put(68, "isGameDetail");
      variableNames.put(69, "isGoneMessage");
      variableNames.put(70, "isHot");
      variableNames.put(71, "isLeft");
      variableNames.put(72, "isLoading");
      variableNames.put(73, "isLogin");
      variableNames.put(74, "isManager");
      variableNames.put(75, "isMine");
      variableNames.put(76, "isMoreMessage");
      variableNames.put(77, "isNewGame");
      variableNames.put(78, "isNotOnline");
      variableNames.put(79, "isOldGift");
      variableNames.put(80, "isOnlineMode");
      variableNames.put(81, "isPhoto");
      variableNames.put(82, "isSelect");
      variableNames.put(83, "isSelectAccount");
      variableNames.put(84, "isSelectOnline");
      variableNames.put(85, "isShowIconTittle");
      variableNames.put(86, "isStorage");
      variableNames.put(87, "isSubItem");
      variableNames.put(88, "isTop");
      variableNames.put(89, "isTop3");
      variableNames.put(90, "isVideo");
      variableNames.put(91, "item");
      variableNames.put(92, "itemSelected");
      variableNames.put(93, "itemclidk");
      variableNames.put(94, "level_value");
      variableNames.put(95, "likeCount");
      variableNames.put(96, "link");
      variableNames.put(97, "loadFinish");
      variableNames.put(98, "mainTitle");
      variableNames.put(99, "member");
      variableNames.put(100, "messageNum");
      variableNames.put(101, "modelVisibility");
      variableNames.put(102, "msgType");
      variableNames.put(103, "myGameResult");
      variableNames.put(104, "name");
      variableNames.put(105, "needLoginOrOutVisitor");
      variableNames.put(106, "negativeText");
      variableNames.put(107, "newMessage");
      variableNames.put(108, "nick");
      variableNames.put(109, "nimbean");
      variableNames.put(110, "num");
      variableNames.put(111, "onClick");
      variableNames.put(112, "onItemClick");
      variableNames.put(113, "onlyOneImg");
      variableNames.put(114, "openNotify");
      variableNames.put(115, "openQuestion");
      variableNames.put(116, "playGameTime");
      variableNames.put(117, "playingTime");
      variableNames.put(118, "positiveText");
      variableNames.put(119, "profile");
      variableNames.put(120, "rankTips");
      variableNames.put(121, "redPoint");
      variableNames.put(122, "result");
      variableNames.put(123, "role");
      variableNames.put(124, "search");
      variableNames.put(125, "select");
      variableNames.put(126, "selectFollow");
      variableNames.put(127, "selectIndex");
      variableNames.put(128, "selected");
      variableNames.put(129, "showAllEmoji");
      variableNames.put(130, "showAnswerIcon");
      variableNames.put(131, "showAnswerNum");
      variableNames.put(132, "showAtTips");
      variableNames.put(133, "showAutoDownTips");
      variableNames.put(134, "showBanner");
      variableNames.put(135, "showBannerIndicator");
      variableNames.put(136, "showBelowView");
      variableNames.put(137, "showBottom");
      variableNames.put(138, "showChangeGame");
      variableNames.put(139, "showCloudHook");
      variableNames.put(140, "showComment");
      variableNames.put(141, "showContent");
      variableNames.put(142, "showCopy");
      variableNames.put(143, "showCreatePostIcon");
      variableNames.put(144, "showDelete");
      variableNames.put(145, "showEmojiEnter");
      variableNames.put(146, "showEmpty");
      variableNames.put(147, "showEmptyComment");
      variableNames.put(148, "showFollow");
      variableNames.put(149, "showGetTip");
      variableNames.put(150, "showGift648");
      variableNames.put(151, "showGroup");
      variableNames.put(152, "showImgCount");
      variableNames.put(153, "showIndex");
      variableNames.put(154, "showInputTip");
      variableNames.put(155, "showItem");
      variableNames.put(156, "showLoading");
      variableNames.put(157, "showMore");
      variableNames.put(158, "showNewReplyTips");
      variableNames.put(159, "showOpenServerString");
      variableNames.put(160, "showPicOrVideo");
      variableNames.put(161, "showPlayingGameStatus");
      variableNames.put(162, "showReplay");
      variableNames.put(163, "showReplayNum");
      variableNames.put(164, "showRoot");
      variableNames.put(165, "showSend");
      variableNames.put(166, "showShape");
      variableNames.put(167, "showShortGiftLeft");
      variableNames.put(168, "showShortGiftTip");
      variableNames.put(169, "showSplit");
      variableNames.put(170, "showStatus");
      variableNames.put(171, "showSub");
      variableNames.put(172, "showSubItem");
      variableNames.put(173, "showTab");
      variableNames.put(174, "showTabLayout");
      variableNames.put(175, "showTime");
      variableNames.put(176, "showTip1");
      variableNames.put(177, "showTitle");
      variableNames.put(178, "showTitleLayout");
      variableNames.put(179, "showTop");
      variableNames.put(180, "showType");
      variableNames.put(181, "showUnRead");
      variableNames.put(182, "showWelfareIcon");
      variableNames.put(183, "singleImg");
      variableNames.put(184, "subItemContent");
      variableNames.put(185, "text");
      variableNames.put(186, "textMessage");
      variableNames.put(187, "timeBean");
      variableNames.put(188, "tip");
      variableNames.put(189, "title");
      variableNames.put(190, "titleAlpha");
      variableNames.put(191, "titleIcon");
      variableNames.put(192, "titleVM");
      variableNames.put(193, "topAlpha");
      variableNames.put(194, "topicTitleVisibility");
      variableNames.put(195, "tvRecommend");
      variableNames.put(196, "type");
      variableNames.put(197, "typeBean");
      variableNames.put(198, "unRead");
      variableNames.put(199, "url");
      variableNames.put(200, "user");
      variableNames.put(201, "userCenterMessage");
      variableNames.put(202, "userInfo");
      variableNames.put(203, "userNewWelfareType");
      variableNames.put(204, "userTitleBean");
      // 'userInfo' at 202 and 'userinfo' at 205 are separate variables whose names differ only in
      // case. A lookup by id returns exactly one of them.
      variableNames.put(205, "userinfo");
      variableNames.put(206, "viewModel");
      variableNames.put(207, "vm");
      variableNames.put(208, "voteBg");
      variableNames.put(209, "welfareMessage");
      // Id 210 is the last entry. A new variable needs a put here, and the capacity should be
      // raised to match, or the array grows once while it is filled.
      variableNames.put(210, "wikiBean");
    }
  }

  /**
   * Holds the reverse table from root tag text to R.layout id, read only by getLayoutId. As a
   * nested static class, it fills its map when LayoutIds is first used, on the first call to
   * getLayoutId, not when the outer mapper class loads.
   */
  public static class LayoutIds {
    /**
     * The capacity 489 equals the number of put calls in the static block. With HashMap's default
     * load factor of 0.75, the table is rounded up to 512 buckets, which gives a resize threshold
     * of 384. The 385th put therefore doubles the table to 1024 once during initialization. Keep
     * this argument in step with the entry count when layouts are added or removed; a stale value
     * changes only sizing, never lookup results. Values are boxed Integers, and get returns null
     * for an unknown tag, so unboxing that result straight into an int throws
     * NullPointerException.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(489);
    static {
      // Each key is "layout/" plus the layout resource name plus "_0", and each value is the
      // matching field of com.norteria.yiyuan.R.layout. For example, the tag
      // "layout/act_coupon_list_0" resolves to R.layout.act_coupon_list. A key must match the tag
      // text exactly, including case and every underscore. The R class is named in full because it
      // lives in a different package from this class. Removing a layout resource removes its R
      // field, so its entry here must go too or this file stops compiling. Keys must stay unique:
      // a second put with the same key silently replaces the earlier id, leaving fewer entries
      // than put calls.
      sKeys.put("layout/a_sdk_at_tips_pull_0", com.norteria.yiyuan.R.layout.a_sdk_at_tips_pull);
      // act_cloud_on_hook is the second put here and has code 2 in layoutCodes. In the entries
      // checked, the nth key here belongs to the layout whose code is n.
      sKeys.put("layout/act_cloud_on_hook_0", com.norteria.yiyuan.R.layout.act_cloud_on_hook);
      sKeys.put("layout/act_coupon_list_0", com.norteria.yiyuan.R.layout.act_coupon_list);
      sKeys.put("layout/act_edit_post_0", com.norteria.yiyuan.R.layout.act_edit_post);
      sKeys.put("layout/act_emoji_collect_manager_0", com.norteria.yiyuan.R.layout.act_emoji_collect_manager);
      sKeys.put("layout/act_emoji_detail_0", com.norteria.yiyuan.R.layout.act_emoji_detail);
      sKeys.put("layout/act_full_advertising_0", com.norteria.yiyuan.R.layout.act_full_advertising);
      sKeys.put("layout/act_game_info_tag_0", com.norteria.yiyuan.R.layout.act_game_info_tag);
      sKeys.put("layout/act_game_rank_info_tag_0", com.norteria.yiyuan.R.layout.act_game_rank_info_tag);
      sKeys.put("layout/act_group_games_0", com.norteria.yiyuan.R.layout.act_group_games);
      sKeys.put("layout/act_group_nick_setting_0", com.norteria.yiyuan.R.layout.act_group_nick_setting);
      sKeys.put("layout/act_message_replay_0", com.norteria.yiyuan.R.layout.act_message_replay);
      sKeys.put("layout/act_my_group_0", com.norteria.yiyuan.R.layout.act_my_group);
      sKeys.put("layout/act_nim_chart_community_0", com.norteria.yiyuan.R.layout.act_nim_chart_community);
      sKeys.put("layout/act_nim_chart_room_0", com.norteria.yiyuan.R.layout.act_nim_chart_room);
      sKeys.put("layout/act_nim_chart_room_v2_0", com.norteria.yiyuan.R.layout.act_nim_chart_room_v2);
      sKeys.put("layout/act_topic_parent_0", com.norteria.yiyuan.R.layout.act_topic_parent);
      sKeys.put("layout/act_topic_parent2_0", com.norteria.yiyuan.R.layout.act_topic_parent2);
      sKeys.put("layout/act_vote_0", com.norteria.yiyuan.R.layout.act_vote);
      sKeys.put("layout/activity_account_safe_0", com.norteria.yiyuan.R.layout.activity_account_safe);
      sKeys.put("layout/activity_classify_0", com.norteria.yiyuan.R.layout.activity_classify);
      sKeys.put("layout/activity_community_detail_0", com.norteria.yiyuan.R.layout.activity_community_detail);
      sKeys.put("layout/activity_community_topic_search_0", com.norteria.yiyuan.R.layout.activity_community_topic_search);
      sKeys.put("layout/activity_discover_pager_0", com.norteria.yiyuan.R.layout.activity_discover_pager);
      sKeys.put("layout/activity_dzhf_0", com.norteria.yiyuan.R.layout.activity_dzhf);
      sKeys.put("layout/activity_gamers_circle_0", com.norteria.yiyuan.R.layout.activity_gamers_circle);
      sKeys.put("layout/activity_join_rebate_info_0", com.norteria.yiyuan.R.layout.activity_join_rebate_info);
      // Round trip for activity_main: getLayoutId('layout/activity_main_0') returns
      // R.layout.activity_main, layoutCodes maps that id to 28, and (28 - 1) / 50 = 0 picks
      // createBindingForLayout, where case 28 accepts the same tag.
      sKeys.put("layout/activity_main_0", com.norteria.yiyuan.R.layout.activity_main);
      sKeys.put("layout/activity_message_0", com.norteria.yiyuan.R.layout.activity_message);
      sKeys.put("layout/activity_message_assistant_0", com.norteria.yiyuan.R.layout.activity_message_assistant);
      sKeys.put("layout/activity_message_center_0", com.norteria.yiyuan.R.layout.activity_message_center);
      sKeys.put("layout/activity_message_detail_0", com.norteria.yiyuan.R.layout.activity_message_detail);
      sKeys.put("layout/activity_message_interactive_0", com.norteria.yiyuan.R.layout.activity_message_interactive);
      sKeys.put("layout/activity_message_official_0", com.norteria.yiyuan.R.layout.activity_message_official);
      sKeys.put("layout/activity_message_setting_0", com.norteria.yiyuan.R.layout.activity_message_setting);
      sKeys.put("layout/activity_new_game_topic_0", com.norteria.yiyuan.R.layout.activity_new_game_topic);
      sKeys.put("layout/activity_new_open_ser_0", com.norteria.yiyuan.R.layout.activity_new_open_ser);
      sKeys.put("layout/activity_personal_center_0", com.norteria.yiyuan.R.layout.activity_personal_center);
      sKeys.put("layout/activity_red_envelope_details_0", com.norteria.yiyuan.R.layout.activity_red_envelope_details);
      sKeys.put("layout/activity_search_0", com.norteria.yiyuan.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.norteria.yiyuan.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_server_notfy_0", com.norteria.yiyuan.R.layout.activity_setting_server_notfy);
      sKeys.put("layout/activity_splash_0", com.norteria.yiyuan.R.layout.activity_splash);
      sKeys.put("layout/activity_userinfo_0", com.norteria.yiyuan.R.layout.activity_userinfo);
      sKeys.put("layout/activity_wechat_web_pay_0", com.norteria.yiyuan.R.layout.activity_wechat_web_pay);
      sKeys.put("layout/card_new_game_0", com.norteria.yiyuan.R.layout.card_new_game);
      sKeys.put("layout/common_red_envelope_layout_0", com.norteria.yiyuan.R.layout.common_red_envelope_layout);
      sKeys.put("layout/community_reply_bottom_button_layout_0", com.norteria.yiyuan.R.layout.community_reply_bottom_button_layout);
      sKeys.put("layout/dialog_account_switch_0", com.norteria.yiyuan.R.layout.dialog_account_switch);
      sKeys.put("layout/dialog_act_launch_game_0", com.norteria.yiyuan.R.layout.dialog_act_launch_game);
      sKeys.put("layout/dialog_bottomhead_0", com.norteria.yiyuan.R.layout.dialog_bottomhead);
      sKeys.put("layout/dialog_chat_activity_0", com.norteria.yiyuan.R.layout.dialog_chat_activity);
      sKeys.put("layout/dialog_chat_slide_gude_layout_0", com.norteria.yiyuan.R.layout.dialog_chat_slide_gude_layout);
      sKeys.put("layout/dialog_choice_mode_picker_0", com.norteria.yiyuan.R.layout.dialog_choice_mode_picker);
      sKeys.put("layout/dialog_classify_pager_all_tag_0", com.norteria.yiyuan.R.layout.dialog_classify_pager_all_tag);
      sKeys.put("layout/dialog_cloud_on_hook_game_list_0", com.norteria.yiyuan.R.layout.dialog_cloud_on_hook_game_list);
      sKeys.put("layout/dialog_cloud_welfare_time_0", com.norteria.yiyuan.R.layout.dialog_cloud_welfare_time);
      sKeys.put("layout/dialog_comment_0", com.norteria.yiyuan.R.layout.dialog_comment);
      sKeys.put("layout/dialog_comment_has_gfit_0", com.norteria.yiyuan.R.layout.dialog_comment_has_gfit);
      sKeys.put("layout/dialog_common_alert_0", com.norteria.yiyuan.R.layout.dialog_common_alert);
      sKeys.put("layout/dialog_common_share_0", com.norteria.yiyuan.R.layout.dialog_common_share);
      sKeys.put("layout/dialog_common_tip_know_0", com.norteria.yiyuan.R.layout.dialog_common_tip_know);
      sKeys.put("layout/dialog_community_notice_0", com.norteria.yiyuan.R.layout.dialog_community_notice);
      sKeys.put("layout/dialog_complete_new_user_task_0", com.norteria.yiyuan.R.layout.dialog_complete_new_user_task);
      sKeys.put("layout/dialog_fullscreen_video_0", com.norteria.yiyuan.R.layout.dialog_fullscreen_video);
      sKeys.put("layout/dialog_game_info_old_online_welfare_0", com.norteria.yiyuan.R.layout.dialog_game_info_old_online_welfare);
      sKeys.put("layout/dialog_game_info_open_service_0", com.norteria.yiyuan.R.layout.dialog_game_info_open_service);
      sKeys.put("layout/dialog_game_introduct_0", com.norteria.yiyuan.R.layout.dialog_game_introduct);
      sKeys.put("layout/dialog_get_new_user_gift_0", com.norteria.yiyuan.R.layout.dialog_get_new_user_gift);
      sKeys.put("layout/dialog_launch_game_0", com.norteria.yiyuan.R.layout.dialog_launch_game);
      sKeys.put("layout/dialog_logout_confirm_0", com.norteria.yiyuan.R.layout.dialog_logout_confirm);
      sKeys.put("layout/dialog_member_title_card_0", com.norteria.yiyuan.R.layout.dialog_member_title_card);
      sKeys.put("layout/dialog_not_join_game_0", com.norteria.yiyuan.R.layout.dialog_not_join_game);
      sKeys.put("layout/dialog_open_red_packet_0", com.norteria.yiyuan.R.layout.dialog_open_red_packet);
      sKeys.put("layout/dialog_permission_audio_setting_0", com.norteria.yiyuan.R.layout.dialog_permission_audio_setting);
      sKeys.put("layout/dialog_permission_auth_0", com.norteria.yiyuan.R.layout.dialog_permission_auth);
      sKeys.put("layout/dialog_playing_h5_game_0", com.norteria.yiyuan.R.layout.dialog_playing_h5_game);
      sKeys.put("layout/dialog_protocol_update_0", com.norteria.yiyuan.R.layout.dialog_protocol_update);
      sKeys.put("layout/dialog_question_0", com.norteria.yiyuan.R.layout.dialog_question);
      sKeys.put("layout/dialog_recharge_gift_0", com.norteria.yiyuan.R.layout.dialog_recharge_gift);
      sKeys.put("layout/dialog_reserve_bind_tip_0", com.norteria.yiyuan.R.layout.dialog_reserve_bind_tip);
      sKeys.put("layout/dialog_reserve_game_tip_0", com.norteria.yiyuan.R.layout.dialog_reserve_game_tip);
      sKeys.put("layout/dialog_result_648_gift_0", com.norteria.yiyuan.R.layout.dialog_result_648_gift);
      sKeys.put("layout/dialog_result_red_packet_0", com.norteria.yiyuan.R.layout.dialog_result_red_packet);
      sKeys.put("layout/dialog_sdk_back_0", com.norteria.yiyuan.R.layout.dialog_sdk_back);
      sKeys.put("layout/dialog_select_account_0", com.norteria.yiyuan.R.layout.dialog_select_account);
      sKeys.put("layout/dialog_select_role_0", com.norteria.yiyuan.R.layout.dialog_select_role);
      sKeys.put("layout/dialog_set_bubble_0", com.norteria.yiyuan.R.layout.dialog_set_bubble);
      sKeys.put("layout/dialog_set_signature_0", com.norteria.yiyuan.R.layout.dialog_set_signature);
      sKeys.put("layout/dialog_shape_to_group_0", com.norteria.yiyuan.R.layout.dialog_shape_to_group);
      sKeys.put("layout/dialog_share_app_0", com.norteria.yiyuan.R.layout.dialog_share_app);
      sKeys.put("layout/dialog_share_group_0", com.norteria.yiyuan.R.layout.dialog_share_group);
      sKeys.put("layout/dialog_share_group_status_0", com.norteria.yiyuan.R.layout.dialog_share_group_status);
      sKeys.put("layout/dialog_single_title_0", com.norteria.yiyuan.R.layout.dialog_single_title);
      sKeys.put("layout/dialog_small_game_gift_code_0", com.norteria.yiyuan.R.layout.dialog_small_game_gift_code);
      sKeys.put("layout/dialog_splash_0", com.norteria.yiyuan.R.layout.dialog_splash);
      sKeys.put("layout/dialog_tip_enter_small_game_0", com.norteria.yiyuan.R.layout.dialog_tip_enter_small_game);
      sKeys.put("layout/dialog_tip_permission_setting_0", com.norteria.yiyuan.R.layout.dialog_tip_permission_setting);
      sKeys.put("layout/dialog_un_support_game_0", com.norteria.yiyuan.R.layout.dialog_un_support_game);
      sKeys.put("layout/dialog_version_welfare_0", com.norteria.yiyuan.R.layout.dialog_version_welfare);
      sKeys.put("layout/dialog_vote_date_picker_0", com.norteria.yiyuan.R.layout.dialog_vote_date_picker);
      sKeys.put("layout/emoji_sys_model_item_0", com.norteria.yiyuan.R.layout.emoji_sys_model_item);
      sKeys.put("layout/f_showpre_0", com.norteria.yiyuan.R.layout.f_showpre);
      sKeys.put("layout/float_down_view_0", com.norteria.yiyuan.R.layout.float_down_view);
      sKeys.put("layout/float_small_game_0", com.norteria.yiyuan.R.layout.float_small_game);
      sKeys.put("layout/float_view_game_downloading_0", com.norteria.yiyuan.R.layout.float_view_game_downloading);
      sKeys.put("layout/float_view_game_install_tip_0", com.norteria.yiyuan.R.layout.float_view_game_install_tip);
      sKeys.put("layout/float_view_online_game_0", com.norteria.yiyuan.R.layout.float_view_online_game);
      sKeys.put("layout/float_web_game_entrance_0", com.norteria.yiyuan.R.layout.float_web_game_entrance);
      sKeys.put("layout/fragment_choice_game_0", com.norteria.yiyuan.R.layout.fragment_choice_game);
      sKeys.put("layout/fragment_choiceness_item_0", com.norteria.yiyuan.R.layout.fragment_choiceness_item);
      sKeys.put("layout/fragment_classify_tag_0", com.norteria.yiyuan.R.layout.fragment_classify_tag);
      sKeys.put("layout/fragment_community_article_0", com.norteria.yiyuan.R.layout.fragment_community_article);
      sKeys.put("layout/fragment_community_circle_0", com.norteria.yiyuan.R.layout.fragment_community_circle);
      sKeys.put("layout/fragment_community_detail_0", com.norteria.yiyuan.R.layout.fragment_community_detail);
      sKeys.put("layout/fragment_community_detail_content_0", com.norteria.yiyuan.R.layout.fragment_community_detail_content);
      sKeys.put("layout/fragment_community_forum_0", com.norteria.yiyuan.R.layout.fragment_community_forum);
      sKeys.put("layout/fragment_community_main_0", com.norteria.yiyuan.R.layout.fragment_community_main);
      sKeys.put("layout/fragment_daily_post_0", com.norteria.yiyuan.R.layout.fragment_daily_post);
      sKeys.put("layout/fragment_discover_layout_0", com.norteria.yiyuan.R.layout.fragment_discover_layout);
      sKeys.put("layout/fragment_game_info_0", com.norteria.yiyuan.R.layout.fragment_game_info);
      sKeys.put("layout/fragment_game_reserve_0", com.norteria.yiyuan.R.layout.fragment_game_reserve);
      sKeys.put("layout/fragment_gift_detail_0", com.norteria.yiyuan.R.layout.fragment_gift_detail);
      sKeys.put("layout/fragment_gift_list_0", com.norteria.yiyuan.R.layout.fragment_gift_list);
      sKeys.put("layout/fragment_home_4_0", com.norteria.yiyuan.R.layout.fragment_home_4);
      sKeys.put("layout/fragment_logout_apply_0", com.norteria.yiyuan.R.layout.fragment_logout_apply);
      sKeys.put("layout/fragment_logout_confirm_0", com.norteria.yiyuan.R.layout.fragment_logout_confirm);
      sKeys.put("layout/fragment_logout_result_0", com.norteria.yiyuan.R.layout.fragment_logout_result);
      sKeys.put("layout/fragment_money_card_0", com.norteria.yiyuan.R.layout.fragment_money_card);
      sKeys.put("layout/fragment_my_2_0", com.norteria.yiyuan.R.layout.fragment_my_2);
      sKeys.put("layout/fragment_new_fan_0", com.norteria.yiyuan.R.layout.fragment_new_fan);
      sKeys.put("layout/fragment_new_topic_full_0", com.norteria.yiyuan.R.layout.fragment_new_topic_full);
      sKeys.put("layout/fragment_personal_files_0", com.norteria.yiyuan.R.layout.fragment_personal_files);
      sKeys.put("layout/fragment_recommend_main_0", com.norteria.yiyuan.R.layout.fragment_recommend_main);
      sKeys.put("layout/fragment_start_vip_0", com.norteria.yiyuan.R.layout.fragment_start_vip);
      sKeys.put("layout/fragment_strategy_post_0", com.norteria.yiyuan.R.layout.fragment_strategy_post);
      sKeys.put("layout/fragment_topic_0", com.norteria.yiyuan.R.layout.fragment_topic);
      sKeys.put("layout/fragment_topic_full_0", com.norteria.yiyuan.R.layout.fragment_topic_full);
      sKeys.put("layout/fragment_topic_full_root_0", com.norteria.yiyuan.R.layout.fragment_topic_full_root);
      sKeys.put("layout/game_info_comment_img_0", com.norteria.yiyuan.R.layout.game_info_comment_img);
      sKeys.put("layout/game_info_rank_tag_game_item_0", com.norteria.yiyuan.R.layout.game_info_rank_tag_game_item);
      sKeys.put("layout/game_info_tag_game_item_0", com.norteria.yiyuan.R.layout.game_info_tag_game_item);
      sKeys.put("layout/gameinfo_advertisement_0", com.norteria.yiyuan.R.layout.gameinfo_advertisement);
      sKeys.put("layout/gameinfo_comment_0", com.norteria.yiyuan.R.layout.gameinfo_comment);
      sKeys.put("layout/gameinfo_info_v2_0", com.norteria.yiyuan.R.layout.gameinfo_info_v2);
      sKeys.put("layout/gameinfo_item_0", com.norteria.yiyuan.R.layout.gameinfo_item);
      sKeys.put("layout/gameinfo_item_score_0", com.norteria.yiyuan.R.layout.gameinfo_item_score);
      sKeys.put("layout/gameinfo_item_score_game_label_0", com.norteria.yiyuan.R.layout.gameinfo_item_score_game_label);
      sKeys.put("layout/gameinfo_item_transfer_0", com.norteria.yiyuan.R.layout.gameinfo_item_transfer);
      sKeys.put("layout/gameinfo_sublayout_0", com.norteria.yiyuan.R.layout.gameinfo_sublayout);
      sKeys.put("layout/gameinfo_sublayout_v2_0", com.norteria.yiyuan.R.layout.gameinfo_sublayout_v2);
      sKeys.put("layout/gameinfo_top_bar_v2_0", com.norteria.yiyuan.R.layout.gameinfo_top_bar_v2);
      // gamers_circle_title_layout is the 153rd put.
      // getLayoutId('layout/gamers_circle_title_layout_0') returns
      // R.layout.gamers_circle_title_layout. getDataBinder then reads 153 from layoutCodes, and
      // (153 - 1) / 50 = 3 picks createBindingFor151To200, or the 153 branch when an array of
      // views is given.
      sKeys.put("layout/gamers_circle_title_layout_0", com.norteria.yiyuan.R.layout.gamers_circle_title_layout);
      sKeys.put("layout/image_forum_admin_0", com.norteria.yiyuan.R.layout.image_forum_admin);
      sKeys.put("layout/include_nim_login_0", com.norteria.yiyuan.R.layout.include_nim_login);
      sKeys.put("layout/include_red_envelope_coin_0", com.norteria.yiyuan.R.layout.include_red_envelope_coin);
      sKeys.put("layout/include_red_envelope_score_0", com.norteria.yiyuan.R.layout.include_red_envelope_score);
      sKeys.put("layout/include_red_envelope_voucher_0", com.norteria.yiyuan.R.layout.include_red_envelope_voucher);
      sKeys.put("layout/item_account_select_0", com.norteria.yiyuan.R.layout.item_account_select);
      sKeys.put("layout/item_advert_0", com.norteria.yiyuan.R.layout.item_advert);
      sKeys.put("layout/item_article_img_0", com.norteria.yiyuan.R.layout.item_article_img);
      sKeys.put("layout/item_chart_bubble_dress_0", com.norteria.yiyuan.R.layout.item_chart_bubble_dress);
      sKeys.put("layout/item_chat_activity_0", com.norteria.yiyuan.R.layout.item_chat_activity);
      sKeys.put("layout/item_chat_activity_red_packet_0", com.norteria.yiyuan.R.layout.item_chat_activity_red_packet);
      sKeys.put("layout/item_chat_community_top_0", com.norteria.yiyuan.R.layout.item_chat_community_top);
      sKeys.put("layout/item_class_layout_0", com.norteria.yiyuan.R.layout.item_class_layout);
      sKeys.put("layout/item_class_layout_top_0", com.norteria.yiyuan.R.layout.item_class_layout_top);
      sKeys.put("layout/item_class_selected_layout_0", com.norteria.yiyuan.R.layout.item_class_selected_layout);
      sKeys.put("layout/item_classify_nav_card_content_layout_0", com.norteria.yiyuan.R.layout.item_classify_nav_card_content_layout);
      sKeys.put("layout/item_classify_nav_card_layout_0", com.norteria.yiyuan.R.layout.item_classify_nav_card_layout);
      sKeys.put("layout/item_classify_tag_0", com.norteria.yiyuan.R.layout.item_classify_tag);
      sKeys.put("layout/item_classify_tag_title_0", com.norteria.yiyuan.R.layout.item_classify_tag_title);
      sKeys.put("layout/item_cloud_devices_indicator_0", com.norteria.yiyuan.R.layout.item_cloud_devices_indicator);
      sKeys.put("layout/item_cloud_brironor_0", com.norteria.yiyuan.R.layout.item_cloud_brironor);
      sKeys.put("layout/item_cloud_on_hook_0", com.norteria.yiyuan.R.layout.item_cloud_on_hook);
      sKeys.put("layout/item_cloud_search_game_0", com.norteria.yiyuan.R.layout.item_cloud_search_game);
      sKeys.put("layout/item_comment_add_img_0", com.norteria.yiyuan.R.layout.item_comment_add_img);
      sKeys.put("layout/item_common_share_0", com.norteria.yiyuan.R.layout.item_common_share);
      sKeys.put("layout/item_community_article_0", com.norteria.yiyuan.R.layout.item_community_article);
      sKeys.put("layout/item_community_article_img_0", com.norteria.yiyuan.R.layout.item_community_article_img);
      sKeys.put("layout/item_community_article_vote_0", com.norteria.yiyuan.R.layout.item_community_article_vote);
      sKeys.put("layout/item_community_banner_0", com.norteria.yiyuan.R.layout.item_community_banner);
      sKeys.put("layout/item_community_banner_indicator_0", com.norteria.yiyuan.R.layout.item_community_banner_indicator);
      sKeys.put("layout/item_community_circle_0", com.norteria.yiyuan.R.layout.item_community_circle);
      sKeys.put("layout/item_community_detail_content_pic_0", com.norteria.yiyuan.R.layout.item_community_detail_content_pic);
      sKeys.put("layout/item_community_nim_0", com.norteria.yiyuan.R.layout.item_community_nim);
      sKeys.put("layout/item_community_notice_0", com.norteria.yiyuan.R.layout.item_community_notice);
      sKeys.put("layout/item_custom_nim_common_0", com.norteria.yiyuan.R.layout.item_custom_nim_common);
      sKeys.put("layout/item_custom_nim_link_msg_0", com.norteria.yiyuan.R.layout.item_custom_nim_link_msg);
      sKeys.put("layout/item_custom_rich_text_msg_0", com.norteria.yiyuan.R.layout.item_custom_rich_text_msg);
      sKeys.put("layout/item_custom_wiki_individual_0", com.norteria.yiyuan.R.layout.item_custom_wiki_individual);
      sKeys.put("layout/item_dzhf_0", com.norteria.yiyuan.R.layout.item_dzhf);
      sKeys.put("layout/item_edit_daily_img_add_0", com.norteria.yiyuan.R.layout.item_edit_daily_img_add);
      sKeys.put("layout/item_edit_daily_img_img_0", com.norteria.yiyuan.R.layout.item_edit_daily_img_img);
      sKeys.put("layout/item_edit_recommend_community_0", com.norteria.yiyuan.R.layout.item_edit_recommend_community);
      sKeys.put("layout/item_edit_top_community_0", com.norteria.yiyuan.R.layout.item_edit_top_community);
      sKeys.put("layout/item_edit_top_placeholder_0", com.norteria.yiyuan.R.layout.item_edit_top_placeholder);
      sKeys.put("layout/item_emoji_common_0", com.norteria.yiyuan.R.layout.item_emoji_common);
      sKeys.put("layout/item_emoji_list_manger_0", com.norteria.yiyuan.R.layout.item_emoji_list_manger);
      sKeys.put("layout/item_enter_group_tip_0", com.norteria.yiyuan.R.layout.item_enter_group_tip);
      sKeys.put("layout/item_expend_more_0", com.norteria.yiyuan.R.layout.item_expend_more);
      sKeys.put("layout/item_focus_game_0", com.norteria.yiyuan.R.layout.item_focus_game);
      sKeys.put("layout/item_forum_community_top_0", com.norteria.yiyuan.R.layout.item_forum_community_top);
      sKeys.put("layout/item_game_accont_0", com.norteria.yiyuan.R.layout.item_game_accont);
      sKeys.put("layout/item_game_comment_img_0", com.norteria.yiyuan.R.layout.item_game_comment_img);
      sKeys.put("layout/item_game_community_content_0", com.norteria.yiyuan.R.layout.item_game_community_content);
      sKeys.put("layout/item_game_info_new_banner_video_0", com.norteria.yiyuan.R.layout.item_game_info_new_banner_video);
      sKeys.put("layout/item_game_recommend_tag_0", com.norteria.yiyuan.R.layout.item_game_recommend_tag);
      sKeys.put("layout/item_game_reserve_0", com.norteria.yiyuan.R.layout.item_game_reserve);
      sKeys.put("layout/item_game_reserve_title_0", com.norteria.yiyuan.R.layout.item_game_reserve_title);
      sKeys.put("layout/item_game_server_0", com.norteria.yiyuan.R.layout.item_game_server);
      sKeys.put("layout/item_game_server_content_0", com.norteria.yiyuan.R.layout.item_game_server_content);
      sKeys.put("layout/item_game_tag_0", com.norteria.yiyuan.R.layout.item_game_tag);
      sKeys.put("layout/item_game_topic_0", com.norteria.yiyuan.R.layout.item_game_topic);
      sKeys.put("layout/item_game_topic_header_0", com.norteria.yiyuan.R.layout.item_game_topic_header);
      sKeys.put("layout/item_game_topic_top_0", com.norteria.yiyuan.R.layout.item_game_topic_top);
      sKeys.put("layout/item_game_welfare_content_0", com.norteria.yiyuan.R.layout.item_game_welfare_content);
      sKeys.put("layout/item_game_welfare_title_0", com.norteria.yiyuan.R.layout.item_game_welfare_title);
      sKeys.put("layout/item_gameinfo_comment_0", com.norteria.yiyuan.R.layout.item_gameinfo_comment);
      sKeys.put("layout/item_gameinfo_replay_0", com.norteria.yiyuan.R.layout.item_gameinfo_replay);
      sKeys.put("layout/item_gift_0", com.norteria.yiyuan.R.layout.item_gift);
      // Keys are compared through hashCode and equals, so 'layout/item_gift_0' and
      // 'layout/item_gift1_0', which differ by one character, occupy separate entries and return
      // different ids.
      sKeys.put("layout/item_gift1_0", com.norteria.yiyuan.R.layout.item_gift1);
      sKeys.put("layout/item_gift_detail_code_0", com.norteria.yiyuan.R.layout.item_gift_detail_code);
      sKeys.put("layout/item_head_frame_dress_0", com.norteria.yiyuan.R.layout.item_head_frame_dress);
      sKeys.put("layout/item_home_express_0", com.norteria.yiyuan.R.layout.item_home_express);
      sKeys.put("layout/item_hot_search_0", com.norteria.yiyuan.R.layout.item_hot_search);
      sKeys.put("layout/item_img_0", com.norteria.yiyuan.R.layout.item_img);
      sKeys.put("layout/item_import_game_welfare_content_0", com.norteria.yiyuan.R.layout.item_import_game_welfare_content);
      sKeys.put("layout/item_interactive_0", com.norteria.yiyuan.R.layout.item_interactive);
      sKeys.put("layout/item_interactive_new_0", com.norteria.yiyuan.R.layout.item_interactive_new);
      sKeys.put("layout/item_label_normal_0", com.norteria.yiyuan.R.layout.item_label_normal);
      sKeys.put("layout/item_medal_0", com.norteria.yiyuan.R.layout.item_medal);
      sKeys.put("layout/item_member_title_0", com.norteria.yiyuan.R.layout.item_member_title);
      sKeys.put("layout/item_message_0", com.norteria.yiyuan.R.layout.item_message);
      sKeys.put("layout/item_message_assistant_0", com.norteria.yiyuan.R.layout.item_message_assistant);
      sKeys.put("layout/item_message_center_0", com.norteria.yiyuan.R.layout.item_message_center);
      sKeys.put("layout/item_message_replay_0", com.norteria.yiyuan.R.layout.item_message_replay);
      sKeys.put("layout/item_message_setting_0", com.norteria.yiyuan.R.layout.item_message_setting);
      sKeys.put("layout/item_money_card_purchase_price_0", com.norteria.yiyuan.R.layout.item_money_card_purchase_price);
      sKeys.put("layout/item_money_card_sign_in_0", com.norteria.yiyuan.R.layout.item_money_card_sign_in);
      sKeys.put("layout/item_mute_time_0", com.norteria.yiyuan.R.layout.item_mute_time);
      sKeys.put("layout/item_my_circle_0", com.norteria.yiyuan.R.layout.item_my_circle);
      sKeys.put("layout/item_my_follow_games_0", com.norteria.yiyuan.R.layout.item_my_follow_games);
      sKeys.put("layout/item_my_following_member_0", com.norteria.yiyuan.R.layout.item_my_following_member);
      sKeys.put("layout/item_my_game_info_0", com.norteria.yiyuan.R.layout.item_my_game_info);
      sKeys.put("layout/item_my_game_top_merge_0", com.norteria.yiyuan.R.layout.item_my_game_top_merge);
      sKeys.put("layout/item_my_gift_0", com.norteria.yiyuan.R.layout.item_my_gift);
      sKeys.put("layout/item_my_module_0", com.norteria.yiyuan.R.layout.item_my_module);
      sKeys.put("layout/item_my_option_0", com.norteria.yiyuan.R.layout.item_my_option);
      sKeys.put("layout/item_myvoucher_0", com.norteria.yiyuan.R.layout.item_myvoucher);
      sKeys.put("layout/item_new_fan_0", com.norteria.yiyuan.R.layout.item_new_fan);
      sKeys.put("layout/item_new_game_card_0", com.norteria.yiyuan.R.layout.item_new_game_card);
      sKeys.put("layout/item_new_game_sub_card_0", com.norteria.yiyuan.R.layout.item_new_game_sub_card);
      sKeys.put("layout/item_new_game_video_sub_card_0", com.norteria.yiyuan.R.layout.item_new_game_video_sub_card);
      sKeys.put("layout/item_new_select_class_layout_0", com.norteria.yiyuan.R.layout.item_new_select_class_layout);
      sKeys.put("layout/item_new_user_gift_0", com.norteria.yiyuan.R.layout.item_new_user_gift);
      sKeys.put("layout/item_nim_active_member_0", com.norteria.yiyuan.R.layout.item_nim_active_member);
      sKeys.put("layout/item_nim_question_0", com.norteria.yiyuan.R.layout.item_nim_question);
      sKeys.put("layout/item_nim_tab_tip_0", com.norteria.yiyuan.R.layout.item_nim_tab_tip);
      sKeys.put("layout/item_official_0", com.norteria.yiyuan.R.layout.item_official);
      sKeys.put("layout/item_official_choice_card_0", com.norteria.yiyuan.R.layout.item_official_choice_card);
      sKeys.put("layout/item_one_game_all_image_0", com.norteria.yiyuan.R.layout.item_one_game_all_image);
      sKeys.put("layout/item_one_game_all_video_0", com.norteria.yiyuan.R.layout.item_one_game_all_video);
      sKeys.put("layout/item_open_service_0", com.norteria.yiyuan.R.layout.item_open_service);
      sKeys.put("layout/item_open_service_game_0", com.norteria.yiyuan.R.layout.item_open_service_game);
      sKeys.put("layout/item_open_service_layout_0", com.norteria.yiyuan.R.layout.item_open_service_layout);
      sKeys.put("layout/item_opentest_layout_0", com.norteria.yiyuan.R.layout.item_opentest_layout);
      sKeys.put("layout/item_paging_footer_0", com.norteria.yiyuan.R.layout.item_paging_footer);
      sKeys.put("layout/item_personal_article_0", com.norteria.yiyuan.R.layout.item_personal_article);
      sKeys.put("layout/item_personal_comment_0", com.norteria.yiyuan.R.layout.item_personal_comment);
      sKeys.put("layout/item_personal_community_base_layout_0", com.norteria.yiyuan.R.layout.item_personal_community_base_layout);
      sKeys.put("layout/item_personal_community_collect_layout_0", com.norteria.yiyuan.R.layout.item_personal_community_collect_layout);
      sKeys.put("layout/item_personal_files_group_0", com.norteria.yiyuan.R.layout.item_personal_files_group);
      sKeys.put("layout/item_personal_files_play_0", com.norteria.yiyuan.R.layout.item_personal_files_play);
      sKeys.put("layout/item_personal_game_collect_layout_0", com.norteria.yiyuan.R.layout.item_personal_game_collect_layout);
      sKeys.put("layout/item_personal_label_layout_0", com.norteria.yiyuan.R.layout.item_personal_label_layout);
      sKeys.put("layout/item_personal_medal_layout_0", com.norteria.yiyuan.R.layout.item_personal_medal_layout);
      sKeys.put("layout/item_personal_replay_layout_0", com.norteria.yiyuan.R.layout.item_personal_replay_layout);
      sKeys.put("layout/item_personal_tag_0", com.norteria.yiyuan.R.layout.item_personal_tag);
      sKeys.put("layout/item_personal_vote_layout_0", com.norteria.yiyuan.R.layout.item_personal_vote_layout);
      sKeys.put("layout/item_personal_wiki_collect_layout_0", com.norteria.yiyuan.R.layout.item_personal_wiki_collect_layout);
      sKeys.put("layout/item_personal_wiki_tag_0", com.norteria.yiyuan.R.layout.item_personal_wiki_tag);
      sKeys.put("layout/item_playing_h5_game_0", com.norteria.yiyuan.R.layout.item_playing_h5_game);
      sKeys.put("layout/item_playing_icon_0", com.norteria.yiyuan.R.layout.item_playing_icon);
      sKeys.put("layout/item_pop_comment_0", com.norteria.yiyuan.R.layout.item_pop_comment);
      sKeys.put("layout/item_post_category_0", com.norteria.yiyuan.R.layout.item_post_category);
      sKeys.put("layout/item_post_category_header_0", com.norteria.yiyuan.R.layout.item_post_category_header);
      sKeys.put("layout/item_rank_card_0", com.norteria.yiyuan.R.layout.item_rank_card);
      sKeys.put("layout/item_rank_game_0", com.norteria.yiyuan.R.layout.item_rank_game);
      sKeys.put("layout/item_rank_group_0", com.norteria.yiyuan.R.layout.item_rank_group);
      sKeys.put("layout/item_rec_top_icon_list_0", com.norteria.yiyuan.R.layout.item_rec_top_icon_list);
      sKeys.put("layout/item_recharge_game_0", com.norteria.yiyuan.R.layout.item_recharge_game);
      sKeys.put("layout/item_recom_game_list_0", com.norteria.yiyuan.R.layout.item_recom_game_list);
      sKeys.put("layout/item_recom_game_list_bottom_item_0", com.norteria.yiyuan.R.layout.item_recom_game_list_bottom_item);
      sKeys.put("layout/item_recommend_active_card_0", com.norteria.yiyuan.R.layout.item_recommend_active_card);
      sKeys.put("layout/item_recommend_banner_0", com.norteria.yiyuan.R.layout.item_recommend_banner);
      sKeys.put("layout/item_recommend_circle_0", com.norteria.yiyuan.R.layout.item_recommend_circle);
      sKeys.put("layout/item_recommend_game_list_content_0", com.norteria.yiyuan.R.layout.item_recommend_game_list_content);
      sKeys.put("layout/item_recommend_game_list_game_0", com.norteria.yiyuan.R.layout.item_recommend_game_list_game);
      sKeys.put("layout/item_recommend_game_list_title_0", com.norteria.yiyuan.R.layout.item_recommend_game_list_title);
      sKeys.put("layout/item_recommend_half_active_0", com.norteria.yiyuan.R.layout.item_recommend_half_active);
      sKeys.put("layout/item_recommend_image_banner_0", com.norteria.yiyuan.R.layout.item_recommend_image_banner);
      sKeys.put("layout/item_recommend_image_new_banner_0", com.norteria.yiyuan.R.layout.item_recommend_image_new_banner);
      sKeys.put("layout/item_recommend_single_game_0", com.norteria.yiyuan.R.layout.item_recommend_single_game);
      sKeys.put("layout/item_recommend_single_game_video_0", com.norteria.yiyuan.R.layout.item_recommend_single_game_video);
      sKeys.put("layout/item_recommend_tip_0", com.norteria.yiyuan.R.layout.item_recommend_tip);
      sKeys.put("layout/item_recommend_video_banner_0", com.norteria.yiyuan.R.layout.item_recommend_video_banner);
      sKeys.put("layout/item_recommend_video_new_banner_0", com.norteria.yiyuan.R.layout.item_recommend_video_new_banner);
      sKeys.put("layout/item_red_envelope_details_0", com.norteria.yiyuan.R.layout.item_red_envelope_details);
      sKeys.put("layout/item_relate_game_0", com.norteria.yiyuan.R.layout.item_relate_game);
      sKeys.put("layout/item_reserve_games_0", com.norteria.yiyuan.R.layout.item_reserve_games);
      sKeys.put("layout/item_role_name_0", com.norteria.yiyuan.R.layout.item_role_name);
      sKeys.put("layout/item_role_select_0", com.norteria.yiyuan.R.layout.item_role_select);
      sKeys.put("layout/item_share_group_0", com.norteria.yiyuan.R.layout.item_share_group);
      sKeys.put("layout/item_share_nim_game_info_0", com.norteria.yiyuan.R.layout.item_share_nim_game_info);
      sKeys.put("layout/item_showp_0", com.norteria.yiyuan.R.layout.item_showp);
      sKeys.put("layout/item_slide_card_content_0", com.norteria.yiyuan.R.layout.item_slide_card_content);
      sKeys.put("layout/item_sort_hot_recomm_0", com.norteria.yiyuan.R.layout.item_sort_hot_recomm);
      sKeys.put("layout/item_sort_normal_class_layout_0", com.norteria.yiyuan.R.layout.item_sort_normal_class_layout);
      sKeys.put("layout/item_sub_comment_add_img_0", com.norteria.yiyuan.R.layout.item_sub_comment_add_img);
      sKeys.put("layout/item_swim_more_game_open_time_0", com.norteria.yiyuan.R.layout.item_swim_more_game_open_time);
      sKeys.put("layout/item_title_dialog_bottom_0", com.norteria.yiyuan.R.layout.item_title_dialog_bottom);
      sKeys.put("layout/item_title_level_entrance_0", com.norteria.yiyuan.R.layout.item_title_level_entrance);
      sKeys.put("layout/item_topic_message_0", com.norteria.yiyuan.R.layout.item_topic_message);
      sKeys.put("layout/item_topic_search_view_0", com.norteria.yiyuan.R.layout.item_topic_search_view);
      sKeys.put("layout/item_video_topic_0", com.norteria.yiyuan.R.layout.item_video_topic);
      sKeys.put("layout/item_vip_price_0", com.norteria.yiyuan.R.layout.item_vip_price);
      sKeys.put("layout/item_vote_add_option_0", com.norteria.yiyuan.R.layout.item_vote_add_option);
      sKeys.put("layout/item_vote_option_0", com.norteria.yiyuan.R.layout.item_vote_option);
      sKeys.put("layout/item_voucher_0", com.norteria.yiyuan.R.layout.item_voucher);
      sKeys.put("layout/item_voucherdetail_0", com.norteria.yiyuan.R.layout.item_voucherdetail);
      sKeys.put("layout/item_welfare_add_img_0", com.norteria.yiyuan.R.layout.item_welfare_add_img);
      sKeys.put("layout/item_welfare_content_0", com.norteria.yiyuan.R.layout.item_welfare_content);
      sKeys.put("layout/item_welfare_detail_img_0", com.norteria.yiyuan.R.layout.item_welfare_detail_img);
      sKeys.put("layout/item_welfare_prize_content_0", com.norteria.yiyuan.R.layout.item_welfare_prize_content);
      sKeys.put("layout/item_welfare_prize_title_0", com.norteria.yiyuan.R.layout.item_welfare_prize_title);
      sKeys.put("layout/item_welfare_topic_0", com.norteria.yiyuan.R.layout.item_welfare_topic);
      sKeys.put("layout/item_wiki_individual_link_0", com.norteria.yiyuan.R.layout.item_wiki_individual_link);
      sKeys.put("layout/item_xyfl_0", com.norteria.yiyuan.R.layout.item_xyfl);
      sKeys.put("layout/layout_banner_card_video_view_0", com.norteria.yiyuan.R.layout.layout_banner_card_video_view);
      sKeys.put("layout/layout_behavior_manager_0", com.norteria.yiyuan.R.layout.layout_behavior_manager);
      sKeys.put("layout/layout_bottom_emoji_reply_0", com.norteria.yiyuan.R.layout.layout_bottom_emoji_reply);
      // This tag is one of the ten checked by both getDataBinder overloads. The id it resolves to
      // is the same whether the caller then binds one root view or an array.
      sKeys.put("layout/layout_cancel_ok_0", com.norteria.yiyuan.R.layout.layout_cancel_ok);
      sKeys.put("layout/layout_card_recommend_game_info_0", com.norteria.yiyuan.R.layout.layout_card_recommend_game_info);
      sKeys.put("layout/layout_chat_activity_bar_0", com.norteria.yiyuan.R.layout.layout_chat_activity_bar);
      sKeys.put("layout/layout_circle_name_item_0", com.norteria.yiyuan.R.layout.layout_circle_name_item);
      sKeys.put("layout/layout_circle_spot_0", com.norteria.yiyuan.R.layout.layout_circle_spot);
      sKeys.put("layout/layout_circle_tips_0", com.norteria.yiyuan.R.layout.layout_circle_tips);
      sKeys.put("layout/layout_classify_tag_0", com.norteria.yiyuan.R.layout.layout_classify_tag);
      sKeys.put("layout/layout_community_content_0", com.norteria.yiyuan.R.layout.layout_community_content);
      sKeys.put("layout/layout_community_detail_user_info_0", com.norteria.yiyuan.R.layout.layout_community_detail_user_info);
      sKeys.put("layout/layout_community_functional_module_0", com.norteria.yiyuan.R.layout.layout_community_functional_module);
      sKeys.put("layout/layout_custom_tab_0", com.norteria.yiyuan.R.layout.layout_custom_tab);
      sKeys.put("layout/layout_discover_body_game_0", com.norteria.yiyuan.R.layout.layout_discover_body_game);
      sKeys.put("layout/layout_discover_body_item_0", com.norteria.yiyuan.R.layout.layout_discover_body_item);
      sKeys.put("layout/layout_discover_bottom_game_0", com.norteria.yiyuan.R.layout.layout_discover_bottom_game);
      sKeys.put("layout/layout_discover_bottom_item_0", com.norteria.yiyuan.R.layout.layout_discover_bottom_item);
      sKeys.put("layout/layout_discover_game_item_0", com.norteria.yiyuan.R.layout.layout_discover_game_item);
      sKeys.put("layout/layout_discover_head_game_0", com.norteria.yiyuan.R.layout.layout_discover_head_game);
      sKeys.put("layout/layout_discover_head_item_0", com.norteria.yiyuan.R.layout.layout_discover_head_item);
      sKeys.put("layout/layout_div_e0e0e0_0", com.norteria.yiyuan.R.layout.layout_div_e0e0e0);
      sKeys.put("layout/layout_div_f4f4f5_0", com.norteria.yiyuan.R.layout.layout_div_f4f4f5);
      sKeys.put("layout/layout_down_tips_looper_main_0", com.norteria.yiyuan.R.layout.layout_down_tips_looper_main);
      sKeys.put("layout/layout_find_game_tip_0", com.norteria.yiyuan.R.layout.layout_find_game_tip);
      sKeys.put("layout/layout_fixation_looper_tips_item_0", com.norteria.yiyuan.R.layout.layout_fixation_looper_tips_item);
      sKeys.put("layout/layout_game_gift_item_0", com.norteria.yiyuan.R.layout.layout_game_gift_item);
      sKeys.put("layout/layout_game_info_bottom_recomm_0", com.norteria.yiyuan.R.layout.layout_game_info_bottom_recomm);
      sKeys.put("layout/layout_game_info_comment_img_item_0", com.norteria.yiyuan.R.layout.layout_game_info_comment_img_item);
      sKeys.put("layout/layout_game_info_exclusive_welfare_0", com.norteria.yiyuan.R.layout.layout_game_info_exclusive_welfare);
      sKeys.put("layout/layout_game_info_forum_0", com.norteria.yiyuan.R.layout.layout_game_info_forum);
      sKeys.put("layout/layout_game_info_include_0", com.norteria.yiyuan.R.layout.layout_game_info_include);
      sKeys.put("layout/layout_game_info_indeicator_0", com.norteria.yiyuan.R.layout.layout_game_info_indeicator);
      sKeys.put("layout/layout_game_info_land_banner_img_0", com.norteria.yiyuan.R.layout.layout_game_info_land_banner_img);
      sKeys.put("layout/layout_game_info_new_online_welfare_item_0", com.norteria.yiyuan.R.layout.layout_game_info_new_online_welfare_item);
      sKeys.put("layout/layout_game_info_normal_tag_0", com.norteria.yiyuan.R.layout.layout_game_info_normal_tag);
      sKeys.put("layout/layout_game_info_online_welfare_0", com.norteria.yiyuan.R.layout.layout_game_info_online_welfare);
      sKeys.put("layout/layout_game_info_play_evaluate_0", com.norteria.yiyuan.R.layout.layout_game_info_play_evaluate);
      sKeys.put("layout/layout_game_info_portrait_banner_0", com.norteria.yiyuan.R.layout.layout_game_info_portrait_banner);
      sKeys.put("layout/layout_game_info_rank_tag_0", com.norteria.yiyuan.R.layout.layout_game_info_rank_tag);
      sKeys.put("layout/layout_game_recommend_msg_0", com.norteria.yiyuan.R.layout.layout_game_recommend_msg);
      // The key keeps the double underscore, matching the tag literal in case 381. A tag spelled
      // with a single underscore would miss here and make getLayoutId return 0.
      sKeys.put("layout/layout_game_server_list__item_0", com.norteria.yiyuan.R.layout.layout_game_server_list__item);
      sKeys.put("layout/layout_game_share_0", com.norteria.yiyuan.R.layout.layout_game_share);
      sKeys.put("layout/layout_gameinfo_banner_indicator_0", com.norteria.yiyuan.R.layout.layout_gameinfo_banner_indicator);
      sKeys.put("layout/layout_global_reward_0", com.norteria.yiyuan.R.layout.layout_global_reward);
      sKeys.put("layout/layout_h5_game_0", com.norteria.yiyuan.R.layout.layout_h5_game);
      sKeys.put("layout/layout_hot_comment_individual_horn_0", com.norteria.yiyuan.R.layout.layout_hot_comment_individual_horn);
      sKeys.put("layout/layout_item_user_title_0", com.norteria.yiyuan.R.layout.layout_item_user_title);
      sKeys.put("layout/layout_level_system_0", com.norteria.yiyuan.R.layout.layout_level_system);
      sKeys.put("layout/layout_manager_difference_circle_dialog_0", com.norteria.yiyuan.R.layout.layout_manager_difference_circle_dialog);
      sKeys.put("layout/layout_mine_pager_medal_default_0", com.norteria.yiyuan.R.layout.layout_mine_pager_medal_default);
      sKeys.put("layout/layout_more_tag_0", com.norteria.yiyuan.R.layout.layout_more_tag);
      sKeys.put("layout/layout_new_classify_tag_0", com.norteria.yiyuan.R.layout.layout_new_classify_tag);
      sKeys.put("layout/layout_new_custom_tab_0", com.norteria.yiyuan.R.layout.layout_new_custom_tab);
      sKeys.put("layout/layout_new_game_item_0", com.norteria.yiyuan.R.layout.layout_new_game_item);
      sKeys.put("layout/layout_nine_palace_grid_picture_0", com.norteria.yiyuan.R.layout.layout_nine_palace_grid_picture);
      sKeys.put("layout/layout_no_more_search_bottom_0", com.norteria.yiyuan.R.layout.layout_no_more_search_bottom);
      sKeys.put("layout/layout_personal_base_game_evaluate_0", com.norteria.yiyuan.R.layout.layout_personal_base_game_evaluate);
      sKeys.put("layout/layout_rank_head_tips_0", com.norteria.yiyuan.R.layout.layout_rank_head_tips);
      sKeys.put("layout/layout_recent_update_0", com.norteria.yiyuan.R.layout.layout_recent_update);
      sKeys.put("layout/layout_reply_common_emoji_item_0", com.norteria.yiyuan.R.layout.layout_reply_common_emoji_item);
      sKeys.put("layout/layout_reply_emoji_0", com.norteria.yiyuan.R.layout.layout_reply_emoji);
      sKeys.put("layout/layout_search_hot_same_body_0", com.norteria.yiyuan.R.layout.layout_search_hot_same_body);
      sKeys.put("layout/layout_search_recomm_same_type_game_0", com.norteria.yiyuan.R.layout.layout_search_recomm_same_type_game);
      sKeys.put("layout/layout_share_manager_twice_dialog_0", com.norteria.yiyuan.R.layout.layout_share_manager_twice_dialog);
      sKeys.put("layout/layout_single_topic_game_0", com.norteria.yiyuan.R.layout.layout_single_topic_game);
      sKeys.put("layout/layout_swim_more_topic_game_0", com.norteria.yiyuan.R.layout.layout_swim_more_topic_game);
      sKeys.put("layout/layout_topic_comment_replay_0", com.norteria.yiyuan.R.layout.layout_topic_comment_replay);
      sKeys.put("layout/layout_trans_recycler_view_item_0", com.norteria.yiyuan.R.layout.layout_trans_recycler_view_item);
      sKeys.put("layout/layout_twice_reason_item_0", com.norteria.yiyuan.R.layout.layout_twice_reason_item);
      sKeys.put("layout/layout_version_info_item_0", com.norteria.yiyuan.R.layout.layout_version_info_item);
      sKeys.put("layout/layout_vote_content_0", com.norteria.yiyuan.R.layout.layout_vote_content);
      sKeys.put("layout/layout_vote_content_nim_0", com.norteria.yiyuan.R.layout.layout_vote_content_nim);
      sKeys.put("layout/layout_vote_window_0", com.norteria.yiyuan.R.layout.layout_vote_window);
      sKeys.put("layout/layout_wefare_double_item_0", com.norteria.yiyuan.R.layout.layout_wefare_double_item);
      sKeys.put("layout/layout_wefare_odd_number_item_0", com.norteria.yiyuan.R.layout.layout_wefare_odd_number_item);
      sKeys.put("layout/layout_wefare_title_item_0", com.norteria.yiyuan.R.layout.layout_wefare_title_item);
      sKeys.put("layout/money_card_main_activity_0", com.norteria.yiyuan.R.layout.money_card_main_activity);
      sKeys.put("layout/money_card_purchase_fragment_0", com.norteria.yiyuan.R.layout.money_card_purchase_fragment);
      sKeys.put("layout/money_card_sign_in_fragment_0", com.norteria.yiyuan.R.layout.money_card_sign_in_fragment);
      sKeys.put("layout/my_game_top_merge_0", com.norteria.yiyuan.R.layout.my_game_top_merge);
      sKeys.put("layout/my_playing_game_item_0", com.norteria.yiyuan.R.layout.my_playing_game_item);
      sKeys.put("layout/my_playing_game_time_merge_0", com.norteria.yiyuan.R.layout.my_playing_game_time_merge);
      sKeys.put("layout/network_emoji_item_0", com.norteria.yiyuan.R.layout.network_emoji_item);
      sKeys.put("layout/new_card_collect_list_0", com.norteria.yiyuan.R.layout.new_card_collect_list);
      sKeys.put("layout/new_card_swipe_shell_0", com.norteria.yiyuan.R.layout.new_card_swipe_shell);
      sKeys.put("layout/new_label_layout_0", com.norteria.yiyuan.R.layout.new_label_layout);
      sKeys.put("layout/new_layout_merge_share_0", com.norteria.yiyuan.R.layout.new_layout_merge_share);
      sKeys.put("layout/nim_activity_group_memberlist_0", com.norteria.yiyuan.R.layout.nim_activity_group_memberlist);
      sKeys.put("layout/nim_activity_group_notice_list_0", com.norteria.yiyuan.R.layout.nim_activity_group_notice_list);
      sKeys.put("layout/nim_activity_group_setting_0", com.norteria.yiyuan.R.layout.nim_activity_group_setting);
      sKeys.put("layout/nim_article_link_item_0", com.norteria.yiyuan.R.layout.nim_article_link_item);
      sKeys.put("layout/nim_attach_sub_item_0", com.norteria.yiyuan.R.layout.nim_attach_sub_item);
      sKeys.put("layout/nim_chart_bottom_0", com.norteria.yiyuan.R.layout.nim_chart_bottom);
      sKeys.put("layout/nim_chart_emoji_0", com.norteria.yiyuan.R.layout.nim_chart_emoji);
      sKeys.put("layout/nim_chart_input_bar_0", com.norteria.yiyuan.R.layout.nim_chart_input_bar);
      sKeys.put("layout/nim_chart_kit_0", com.norteria.yiyuan.R.layout.nim_chart_kit);
      sKeys.put("layout/nim_chart_title_0", com.norteria.yiyuan.R.layout.nim_chart_title);
      sKeys.put("layout/nim_chart_top_0", com.norteria.yiyuan.R.layout.nim_chart_top);
      sKeys.put("layout/nim_emoji_img_item_0", com.norteria.yiyuan.R.layout.nim_emoji_img_item);
      sKeys.put("layout/nim_fetch_more_item_0", com.norteria.yiyuan.R.layout.nim_fetch_more_item);
      sKeys.put("layout/nim_gone_item_0", com.norteria.yiyuan.R.layout.nim_gone_item);
      sKeys.put("layout/nim_group_item_0", com.norteria.yiyuan.R.layout.nim_group_item);
      sKeys.put("layout/nim_img_item_0", com.norteria.yiyuan.R.layout.nim_img_item);
      sKeys.put("layout/nim_item_emoji_0", com.norteria.yiyuan.R.layout.nim_item_emoji);
      sKeys.put("layout/nim_item_group_0", com.norteria.yiyuan.R.layout.nim_item_group);
      sKeys.put("layout/nim_item_group_member_0", com.norteria.yiyuan.R.layout.nim_item_group_member);
      sKeys.put("layout/nim_item_group_notice_0", com.norteria.yiyuan.R.layout.nim_item_group_notice);
      sKeys.put("layout/nim_item_kit_0", com.norteria.yiyuan.R.layout.nim_item_kit);
      sKeys.put("layout/nim_item_operator_0", com.norteria.yiyuan.R.layout.nim_item_operator);
      sKeys.put("layout/nim_item_reply_add_emoji_0", com.norteria.yiyuan.R.layout.nim_item_reply_add_emoji);
      sKeys.put("layout/nim_item_reply_emoji_0", com.norteria.yiyuan.R.layout.nim_item_reply_emoji);
      sKeys.put("layout/nim_item_reply_load_emoji_0", com.norteria.yiyuan.R.layout.nim_item_reply_load_emoji);
      sKeys.put("layout/nim_item_report_type_0", com.norteria.yiyuan.R.layout.nim_item_report_type);
      sKeys.put("layout/nim_item_topic_reply_message_0", com.norteria.yiyuan.R.layout.nim_item_topic_reply_message);
      sKeys.put("layout/nim_item_userinfo_left_0", com.norteria.yiyuan.R.layout.nim_item_userinfo_left);
      sKeys.put("layout/nim_item_userinfo_right_0", com.norteria.yiyuan.R.layout.nim_item_userinfo_right);
      sKeys.put("layout/nim_item_vote_option_0", com.norteria.yiyuan.R.layout.nim_item_vote_option);
      sKeys.put("layout/nim_link_item_0", com.norteria.yiyuan.R.layout.nim_link_item);
      sKeys.put("layout/nim_notification_item_0", com.norteria.yiyuan.R.layout.nim_notification_item);
      sKeys.put("layout/nim_pop_more_operator_0", com.norteria.yiyuan.R.layout.nim_pop_more_operator);
      sKeys.put("layout/nim_setting_member_item_0", com.norteria.yiyuan.R.layout.nim_setting_member_item);
      sKeys.put("layout/personal_center_top_bar_0", com.norteria.yiyuan.R.layout.personal_center_top_bar);
      sKeys.put("layout/pop_article_type_list_0", com.norteria.yiyuan.R.layout.pop_article_type_list);
      sKeys.put("layout/pop_down_tip_0", com.norteria.yiyuan.R.layout.pop_down_tip);
      sKeys.put("layout/pop_sign_in_payment_0", com.norteria.yiyuan.R.layout.pop_sign_in_payment);
      sKeys.put("layout/pop_status_select_option_0", com.norteria.yiyuan.R.layout.pop_status_select_option);
      sKeys.put("layout/quality_game_albel_layout_0", com.norteria.yiyuan.R.layout.quality_game_albel_layout);
      sKeys.put("layout/red_envelope_msg_item_0", com.norteria.yiyuan.R.layout.red_envelope_msg_item);
      sKeys.put("layout/red_envelope_top_notification_0", com.norteria.yiyuan.R.layout.red_envelope_top_notification);
      sKeys.put("layout/search_layout_0", com.norteria.yiyuan.R.layout.search_layout);
      sKeys.put("layout/sort_item_common_layout_0", com.norteria.yiyuan.R.layout.sort_item_common_layout);
      sKeys.put("layout/tab_subject_label_layout_0", com.norteria.yiyuan.R.layout.tab_subject_label_layout);
      sKeys.put("layout/tag_hot_community_0", com.norteria.yiyuan.R.layout.tag_hot_community);
      sKeys.put("layout/tbb_item_0", com.norteria.yiyuan.R.layout.tbb_item);
      sKeys.put("layout/topic_full_message_header_0", com.norteria.yiyuan.R.layout.topic_full_message_header);
      sKeys.put("layout/topic_message_header_0", com.norteria.yiyuan.R.layout.topic_message_header);
      sKeys.put("layout/topic_no_comment_load_more_0", com.norteria.yiyuan.R.layout.topic_no_comment_load_more);
      sKeys.put("layout/video_prepare_card_bg_0", com.norteria.yiyuan.R.layout.video_prepare_card_bg);
      sKeys.put("layout/view_chat_question_guide_0", com.norteria.yiyuan.R.layout.view_chat_question_guide);
      sKeys.put("layout/view_cloud_hook_loading_0", com.norteria.yiyuan.R.layout.view_cloud_hook_loading);
      sKeys.put("layout/view_community_detail_refresh_header_0", com.norteria.yiyuan.R.layout.view_community_detail_refresh_header);
      // view_nim_question is the 482nd put, matching its code 482 in layoutCodes.
      sKeys.put("layout/view_nim_question_0", com.norteria.yiyuan.R.layout.view_nim_question);
      // The keys from here on follow the appended order of codes 483 to 495, so the position of
      // each put still matches its layout's code.
      sKeys.put("layout/activity_ve_cloud_brironor_0", com.norteria.yiyuan.R.layout.activity_ve_cloud_brironor);
      sKeys.put("layout/fragment_voucher_0", com.norteria.yiyuan.R.layout.fragment_voucher);
      sKeys.put("layout/item_slide_card_content_single_0", com.norteria.yiyuan.R.layout.item_slide_card_content_single);
      sKeys.put("layout/layout_game_info_version_0", com.norteria.yiyuan.R.layout.layout_game_info_version);
      sKeys.put("layout/layout_my_voucher_tab_0", com.norteria.yiyuan.R.layout.layout_my_voucher_tab);
      sKeys.put("layout/layout_new_game_item_v2_0", com.norteria.yiyuan.R.layout.layout_new_game_item_v2);
      sKeys.put("layout/layout_red_packet_result_voucher_0", com.norteria.yiyuan.R.layout.layout_red_packet_result_voucher);
      sKeys.put("layout/pop_voucher_desc_0", com.norteria.yiyuan.R.layout.pop_voucher_desc);
      sKeys.put("layout/item_balance_voucher_detail_0", com.norteria.yiyuan.R.layout.item_balance_voucher_detail);
      sKeys.put("layout/include_red_envelope_gift_0", com.norteria.yiyuan.R.layout.include_red_envelope_gift);
      sKeys.put("layout/nim_item_userinfo_0", com.norteria.yiyuan.R.layout.nim_item_userinfo);
      sKeys.put("layout/item_foreshow_voucher_0", com.norteria.yiyuan.R.layout.item_foreshow_voucher);
      // layout_texture_explain_dialog is the 495th and last key, matching code 495, the highest
      // code in layoutCodes.
      sKeys.put("layout/layout_texture_explain_dialog_0", com.norteria.yiyuan.R.layout.layout_texture_explain_dialog);
    }
  }
}
