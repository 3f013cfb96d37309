/*
 * Holds 211 int constants, numbered from 0 to 210 with no gaps or repeats, with names that run in
 * strict ASCII order. Each name's value is its position in that sorted list. Any code that keeps
 * one slot per id, such as an array indexed by these values, needs exactly 211 entries. The class
 * has no methods or state beyond these fields.
 */
package com.norteria.webgame;

public class BR {
    /**
     * Gets 0 because '_' sorts before every lowercase letter and every other name here begins with
     * a lowercase letter.
     */
    public static final int _all = 0;
    public static final int actMsg = 1;
    /**
     * Numbered names sort by their digit, so alpha1 to alpha3 take 2, 3 and 4.
     */
    public static final int alpha1 = 2;
    public static final int alpha2 = 3;
    public static final int alpha3 = 4;
    /**
     * As public static final int fields with constant values, these are compile-time constants
     * that Java copies into any class that reads them, so changing a value only takes effect in
     * users that are recompiled.
     */
    public static final int authority = 5;
    public static final int barClick = 6;
    public static final int bean = 7;
    public static final int bindPhone = 8;
    public static final int bindWeChat = 9;
    /**
     * Comparison is character by character: "bottomDirection" comes before "btnDesc" because 'o'
     * sorts before 't'.
     */
    public static final int bottomDirection = 10;
    public static final int btnDesc = 11;
    public static final int canSelectImg = 12;
    public static final int canSet = 13;
    public static final int canShowMore = 14;
    public static final int canShowTableIcon = 15;
    public static final int canUseRole = 16;
    public static final int click = 17;
    public static final int clickListener = 18;
    public static final int commentCount = 19;
    public static final int content = 20;
    public static final int controlBehaviorBean = 21;
    public static final int data = 22;
    public static final int dataBean = 23;
    public static final int defaultSuffixBg = 24;
    /**
     * A name that is a prefix of another sorts first, so des is 25 and desc is 26.
     */
    public static final int des = 25;
    public static final int desc = 26;
    public static final int deviceInfo = 27;
    public static final int discountBean = 28;
    public static final int emojiUtil = 29;
    public static final int empty = 30;
    public static final int emptyUrl = 31;
    public static final int endPosition = 32;
    public static final int entrance = 33;
    public static final int footerString = 34;
    public static final int footerVisibility = 35;
    public static final int fullClick = 36;
    public static final int game = 37;
    public static final int gameBean = 38;
    public static final int gameIcon = 39;
    public static final int gameInfo = 40;
    public static final int gameRoleInfo = 41;
    /**
     * "gameTimeStatus" comes before "gapVisible" because the third letters 'm' and 'p' decide it.
     */
    public static final int gameTimeStatus = 42;
    public static final int gapVisible = 43;
    public static final int gift = 44;
    public static final int giftString = 45;
    /**
     * The underscore is just another character in the comparison, and group_prefix comes before
     * group_suffix because 'p' sorts before 's'.
     */
    public static final int group_prefix = 46;
    public static final int group_suffix = 47;
    /**
     * Inserting a name in the middle of this order would renumber every later constant by one, so
     * any stored or serialized id would then point at a different name.
     */
    public static final int hasFree = 48;
    public static final int hasImg = 49;
    public static final int hasLinkJump = 50;
    public static final int hasMoreAccount = 51;
    /**
     * hasImg and haveImg are separate entries; at the third letter 's' sorts before 'v', which
     * gives 49 and 52.
     */
    public static final int haveImg = 52;
    public static final int headImg1 = 53;
    public static final int headImg2 = 54;
    public static final int headImg3 = 55;
    public static final int headerString = 56;
    public static final int hiddenHotRecomm = 57;
    /**
     * img, imgCount, imgUrl and imgVisible follow one another because each longer name extends the
     * shorter one.
     */
    public static final int img = 58;
    public static final int imgCount = 59;
    public static final int imgUrl = 60;
    public static final int imgVisible = 61;
    public static final int info = 62;
    public static final int isAudio = 63;
    public static final int isEmpty = 64;
    public static final int isExpand = 65;
    public static final int isFloatLeft = 66;
    public static final int isFollowed = 67;
    public static final int isGameDetail = 68;
    public static final int isGoneMessage = 69;
    public static final int isHot = 70;
    public static final int isLeft = 71;
    public static final int isLoading = 72;
    public static final int isLogin = 73;
    public static final int isManager = 74;
    public static final int isMine = 75;
    public static final int isMoreMessage = 76;
    public static final int isNewGame = 77;
    public static final int isNotOnline = 78;
    public static final int isOldGift = 79;
    public static final int isOnlineMode = 80;
    public static final int isPhoto = 81;
    public static final int isSelect = 82;
    public static final int isSelectAccount = 83;
    public static final int isSelectOnline = 84;
    public static final int isShowIconTittle = 85;
    public static final int isStorage = 86;
    public static final int isSubItem = 87;
    /**
     * isTop and isTop3 take adjacent values 88 and 89, since the shorter name is a prefix of the
     * longer one.
     */
    public static final int isTop = 88;
    public static final int isTop3 = 89;
    public static final int isVideo = 90;
    public static final int item = 91;
    public static final int itemSelected = 92;
    public static final int itemclidk = 93;
    public static final int level_value = 94;
    public static final int likeCount = 95;
    public static final int link = 96;
    public static final int loadFinish = 97;
    public static final int mainTitle = 98;
    public static final int member = 99;
    public static final int messageNum = 100;
    public static final int modelVisibility = 101;
    public static final int msgType = 102;
    public static final int myGameResult = 103;
    public static final int name = 104;
    public static final int needLoginOrOutVisitor = 105;
    public static final int negativeText = 106;
    public static final int newMessage = 107;
    /**
     * "nick" sorts before "nimbean" because 'c' sorts before 'm' at the third letter.
     */
    public static final int nick = 108;
    public static final int nimbean = 109;
    public static final int num = 110;
    public static final int onClick = 111;
    public static final int onItemClick = 112;
    public static final int onlyOneImg = 113;
    public static final int openNotify = 114;
    public static final int openQuestion = 115;
    public static final int playGameTime = 116;
    public static final int playingTime = 117;
    public static final int positiveText = 118;
    public static final int profile = 119;
    public static final int rankTips = 120;
    public static final int redPoint = 121;
    public static final int result = 122;
    public static final int role = 123;
    public static final int search = 124;
    /**
     * Uppercase letters sort before lowercase ones, so selectFollow (126) and selectIndex (127)
     * come before selected (128): 'F' and 'I' come ahead of 'e'.
     */
    public static final int select = 125;
    public static final int selectFollow = 126;
    public static final int selectIndex = 127;
    public static final int selected = 128;
    /**
     * The names beginning with "show" fill one unbroken run from 129 to 182, which is 54 ids.
     */
    public static final int showAllEmoji = 129;
    public static final int showAnswerIcon = 130;
    public static final int showAnswerNum = 131;
    public static final int showAtTips = 132;
    public static final int showAutoDownTips = 133;
    public static final int showBanner = 134;
    public static final int showBannerIndicator = 135;
    public static final int showBelowView = 136;
    public static final int showBottom = 137;
    public static final int showChangeGame = 138;
    public static final int showCloudHook = 139;
    public static final int showComment = 140;
    public static final int showContent = 141;
    public static final int showCopy = 142;
    public static final int showCreatePostIcon = 143;
    public static final int showDelete = 144;
    public static final int showEmojiEnter = 145;
    public static final int showEmpty = 146;
    public static final int showEmptyComment = 147;
    public static final int showFollow = 148;
    public static final int showGetTip = 149;
    public static final int showGift648 = 150;
    public static final int showGroup = 151;
    public static final int showImgCount = 152;
    public static final int showIndex = 153;
    public static final int showInputTip = 154;
    public static final int showItem = 155;
    public static final int showLoading = 156;
    public static final int showMore = 157;
    public static final int showNewReplyTips = 158;
    public static final int showOpenServerString = 159;
    public static final int showPicOrVideo = 160;
    public static final int showPlayingGameStatus = 161;
    public static final int showReplay = 162;
    public static final int showReplayNum = 163;
    public static final int showRoot = 164;
    public static final int showSend = 165;
    public static final int showShape = 166;
    public static final int showShortGiftLeft = 167;
    public static final int showShortGiftTip = 168;
    public static final int showSplit = 169;
    public static final int showStatus = 170;
    public static final int showSub = 171;
    public static final int showSubItem = 172;
    public static final int showTab = 173;
    public static final int showTabLayout = 174;
    public static final int showTime = 175;
    /**
     * "showTip1" comes before "showTitle" because 'p' sorts before 't' at the seventh letter.
     */
    public static final int showTip1 = 176;
    public static final int showTitle = 177;
    public static final int showTitleLayout = 178;
    public static final int showTop = 179;
    public static final int showType = 180;
    /**
     * The earlier names with the same prefix are placed like this: "showTitleLayout" follows
     * "showTitle" because it extends it, and "showTop" follows because 'o' sorts after 'i'.
     */
    public static final int showUnRead = 181;
    public static final int showWelfareIcon = 182;
    public static final int singleImg = 183;
    public static final int subItemContent = 184;
    public static final int text = 185;
    public static final int textMessage = 186;
    public static final int timeBean = 187;
    public static final int tip = 188;
    /**
     * "tip" (188) comes before "title" (189), and titleAlpha, titleIcon and titleVM follow title
     * as extensions of it.
     */
    public static final int title = 189;
    public static final int titleAlpha = 190;
    public static final int titleIcon = 191;
    public static final int titleVM = 192;
    public static final int topAlpha = 193;
    public static final int topicTitleVisibility = 194;
    public static final int tvRecommend = 195;
    public static final int type = 196;
    public static final int typeBean = 197;
    public static final int unRead = 198;
    public static final int url = 199;
    public static final int user = 200;
    public static final int userCenterMessage = 201;
    /**
     * userInfo (202) and userinfo (205) are separate fields because Java names are case-sensitive,
     * and the uppercase 'I' places userInfo three slots earlier.
     */
    public static final int userInfo = 202;
    public static final int userNewWelfareType = 203;
    public static final int userTitleBean = 204;
    public static final int userinfo = 205;
    public static final int viewModel = 206;
    /**
     * "viewModel" comes before "vm" because 'i' sorts before 'm' at the second letter.
     */
    public static final int vm = 207;
    public static final int voteBg = 208;
    public static final int welfareMessage = 209;
    public static final int wikiBean = 210;
}
