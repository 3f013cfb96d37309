package com.dalsalor.yiyuan;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper for the data binding library. Only the variable id table is shown here, kept in a nested
 * holder class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps data binding variable ids to their variable names.
  public static class BindingVariableNames {
    /**
     * Capacity 211 matches the entry count exactly: ids 0 through 210 are contiguous, so the array
     * never grows. Adding a name means raising this number too, or the array resizes once.
     */
    public static final SparseArray<String> variableNames = new SparseArray<>(211);

    static {
      // Id 0 is reserved by the data binding library for "_all", the id that signals that every
      // bound property changed. Real variable names start at 1.
      variableNames.put(0, "_all");
      // From here on, names follow ASCII order, where uppercase sorts before lowercase, and each
      // id is its position in that order. Inserting a new name in the middle shifts the id of
      // every later name, so any code holding numeric ids must change with it.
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
      // Lookups are case-sensitive and underscores count. "group_prefix" and "level_value" are
      // used as written and are not camel-cased anywhere.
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
      // "itemclidk" is a distinct variable name, spelled exactly as layouts must reference it.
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
      // "userInfo" (202) and "userinfo" (205) are separate variables with separate ids. They
      // differ only by case, which is why "userNewWelfareType" and "userTitleBean" sort between
      // them.
      variableNames.put(201, "userCenterMessage");
      variableNames.put(202, "userInfo");
      variableNames.put(203, "userNewWelfareType");
      variableNames.put(204, "userTitleBean");
      variableNames.put(205, "userinfo");
      variableNames.put(206, "viewModel");
      variableNames.put(207, "vm");
      variableNames.put(208, "voteBg");
      variableNames.put(209, "welfareMessage");
      variableNames.put(210, "wikiBean");
    }
  }
}
