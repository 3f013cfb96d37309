package com.chad.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Data-binding mapper of the adapter library (com.chad.library): it declares no binding layouts of its own, so it maps no
// layout and only names its binding variables.
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(211);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actMsg");
      sKeys.put(2, "alpha1");
      sKeys.put(3, "alpha2");
      sKeys.put(4, "alpha3");
      sKeys.put(5, "authority");
      sKeys.put(6, "barClick");
      sKeys.put(7, "bean");
      sKeys.put(8, "bindPhone");
      sKeys.put(9, "bindWeChat");
      sKeys.put(10, "bottomDirection");
      sKeys.put(11, "btnDesc");
      sKeys.put(12, "canSelectImg");
      sKeys.put(13, "canSet");
      sKeys.put(14, "canShowMore");
      sKeys.put(15, "canShowTableIcon");
      sKeys.put(16, "canUseRole");
      sKeys.put(17, "click");
      sKeys.put(18, "clickListener");
      sKeys.put(19, "commentCount");
      sKeys.put(20, "content");
      sKeys.put(21, "controlBehaviorBean");
      sKeys.put(22, "data");
      sKeys.put(23, "dataBean");
      sKeys.put(24, "defaultSuffixBg");
      sKeys.put(25, "des");
      sKeys.put(26, "desc");
      sKeys.put(27, "deviceInfo");
      sKeys.put(28, "discountBean");
      sKeys.put(29, "emojiUtil");
      sKeys.put(30, "empty");
      sKeys.put(31, "emptyUrl");
      sKeys.put(32, "endPosition");
      sKeys.put(33, "entrance");
      sKeys.put(34, "footerString");
      sKeys.put(35, "footerVisibility");
      sKeys.put(36, "fullClick");
      sKeys.put(37, "game");
      sKeys.put(38, "gameBean");
      sKeys.put(39, "gameIcon");
      sKeys.put(40, "gameInfo");
      sKeys.put(41, "gameRoleInfo");
      sKeys.put(42, "gameTimeStatus");
      sKeys.put(43, "gapVisible");
      sKeys.put(44, "gift");
      sKeys.put(45, "giftString");
      sKeys.put(46, "group_prefix");
      sKeys.put(47, "group_suffix");
      sKeys.put(48, "hasFree");
      sKeys.put(49, "hasImg");
      sKeys.put(50, "hasLinkJump");
      sKeys.put(51, "hasMoreAccount");
      sKeys.put(52, "haveImg");
      sKeys.put(53, "headImg1");
      sKeys.put(54, "headImg2");
      sKeys.put(55, "headImg3");
      sKeys.put(56, "headerString");
      sKeys.put(57, "hiddenHotRecomm");
      sKeys.put(58, "img");
      sKeys.put(59, "imgCount");
      sKeys.put(60, "imgUrl");
      sKeys.put(61, "imgVisible");
      sKeys.put(62, "info");
      sKeys.put(63, "isAudio");
      sKeys.put(64, "isEmpty");
      sKeys.put(65, "isExpand");
      sKeys.put(66, "isFloatLeft");
      sKeys.put(67, "isFollowed");
      sKeys.put(68, "isGameDetail");
      sKeys.put(69, "isGoneMessage");
      sKeys.put(70, "isHot");
      sKeys.put(71, "isLeft");
      sKeys.put(72, "isLoading");
      sKeys.put(73, "isLogin");
      sKeys.put(74, "isManager");
      sKeys.put(75, "isMine");
      sKeys.put(76, "isMoreMessage");
      sKeys.put(77, "isNewGame");
      sKeys.put(78, "isNotOnline");
      sKeys.put(79, "isOldGift");
      sKeys.put(80, "isOnlineMode");
      sKeys.put(81, "isPhoto");
      sKeys.put(82, "isSelect");
      sKeys.put(83, "isSelectAccount");
      sKeys.put(84, "isSelectOnline");
      sKeys.put(85, "isShowIconTittle");
      sKeys.put(86, "isStorage");
      sKeys.put(87, "isSubItem");
      sKeys.put(88, "isTop");
      sKeys.put(89, "isTop3");
      sKeys.put(90, "isVideo");
      sKeys.put(91, "item");
      sKeys.put(92, "itemSelected");
      sKeys.put(93, "itemclidk");
      sKeys.put(94, "level_value");
      sKeys.put(95, "likeCount");
      sKeys.put(96, "link");
      sKeys.put(97, "loadFinish");
      sKeys.put(98, "mainTitle");
      sKeys.put(99, "member");
      sKeys.put(100, "messageNum");
      sKeys.put(101, "modelVisibility");
      sKeys.put(102, "msgType");
      sKeys.put(103, "myGameResult");
      sKeys.put(104, "name");
      sKeys.put(105, "needLoginOrOutVisitor");
      sKeys.put(106, "negativeText");
      sKeys.put(107, "newMessage");
      sKeys.put(108, "nick");
      sKeys.put(109, "nimbean");
      sKeys.put(110, "num");
      sKeys.put(111, "onClick");
      sKeys.put(112, "onItemClick");
      sKeys.put(113, "onlyOneImg");
      sKeys.put(114, "openNotify");
      sKeys.put(115, "openQuestion");
      sKeys.put(116, "playGameTime");
      sKeys.put(117, "playingTime");
      sKeys.put(118, "positiveText");
      sKeys.put(119, "profile");
      sKeys.put(120, "rankTips");
      sKeys.put(121, "redPoint");
      sKeys.put(122, "result");
      sKeys.put(123, "role");
      sKeys.put(124, "search");
      sKeys.put(125, "select");
      sKeys.put(126, "selectFollow");
      sKeys.put(127, "selectIndex");
      sKeys.put(128, "selected");
      sKeys.put(129, "showAllEmoji");
      sKeys.put(130, "showAnswerIcon");
      sKeys.put(131, "showAnswerNum");
      sKeys.put(132, "showAtTips");
      sKeys.put(133, "showAutoDownTips");
      sKeys.put(134, "showBanner");
      sKeys.put(135, "showBannerIndicator");
      sKeys.put(136, "showBelowView");
      sKeys.put(137, "showBottom");
      sKeys.put(138, "showChangeGame");
      sKeys.put(139, "showCloudHook");
      sKeys.put(140, "showComment");
      sKeys.put(141, "showContent");
      sKeys.put(142, "showCopy");
      sKeys.put(143, "showCreatePostIcon");
      sKeys.put(144, "showDelete");
      sKeys.put(145, "showEmojiEnter");
      sKeys.put(146, "showEmpty");
      sKeys.put(147, "showEmptyComment");
      sKeys.put(148, "showFollow");
      sKeys.put(149, "showGetTip");
      sKeys.put(150, "showGift648");
      sKeys.put(151, "showGroup");
      sKeys.put(152, "showImgCount");
      sKeys.put(153, "showIndex");
      sKeys.put(154, "showInputTip");
      sKeys.put(155, "showItem");
      sKeys.put(156, "showLoading");
      sKeys.put(157, "showMore");
      sKeys.put(158, "showNewReplyTips");
      sKeys.put(159, "showOpenServerString");
      sKeys.put(160, "showPicOrVideo");
      sKeys.put(161, "showPlayingGameStatus");
      sKeys.put(162, "showReplay");
      sKeys.put(163, "showReplayNum");
      sKeys.put(164, "showRoot");
      sKeys.put(165, "showSend");
      sKeys.put(166, "showShape");
      sKeys.put(167, "showShortGiftLeft");
      sKeys.put(168, "showShortGiftTip");
      sKeys.put(169, "showSplit");
      sKeys.put(170, "showStatus");
      sKeys.put(171, "showSub");
      sKeys.put(172, "showSubItem");
      sKeys.put(173, "showTab");
      sKeys.put(174, "showTabLayout");
      sKeys.put(175, "showTime");
      sKeys.put(176, "showTip1");
      sKeys.put(177, "showTitle");
      sKeys.put(178, "showTitleLayout");
      sKeys.put(179, "showTop");
      sKeys.put(180, "showType");
      sKeys.put(181, "showUnRead");
      sKeys.put(182, "showWelfareIcon");
      sKeys.put(183, "singleImg");
      sKeys.put(184, "subItemContent");
      sKeys.put(185, "text");
      sKeys.put(186, "textMessage");
      sKeys.put(187, "timeBean");
      sKeys.put(188, "tip");
      sKeys.put(189, "title");
      sKeys.put(190, "titleAlpha");
      sKeys.put(191, "titleIcon");
      sKeys.put(192, "titleVM");
      sKeys.put(193, "topAlpha");
      sKeys.put(194, "topicTitleVisibility");
      sKeys.put(195, "tvRecommend");
      sKeys.put(196, "type");
      sKeys.put(197, "typeBean");
      sKeys.put(198, "unRead");
      sKeys.put(199, "url");
      sKeys.put(200, "user");
      sKeys.put(201, "userCenterMessage");
      sKeys.put(202, "userInfo");
      sKeys.put(203, "userNewWelfareType");
      sKeys.put(204, "userTitleBean");
      sKeys.put(205, "userinfo");
      sKeys.put(206, "viewModel");
      sKeys.put(207, "vm");
      sKeys.put(208, "voteBg");
      sKeys.put(209, "welfareMessage");
      sKeys.put(210, "wikiBean");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
