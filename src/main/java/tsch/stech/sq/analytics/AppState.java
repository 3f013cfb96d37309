package tsch.stech.sq.analytics;

import android.content.Context;

import java.io.File;

/**
 * Process-wide flags, screen facts, storage roots and the preference keys the app reads and
 * writes through PrefStore.
 */
public class AppState {

    // Preference keys.
    public static final String KEY_AGREED = "key_agreed";
    public static final String KEY_LAW_AGREED = "key_law_agreed";
    public static final String KEY_CHANNEL = "key_channel";
    public static final String KEY_LOGIN_FLAG = "key_login_flag";
    public static final String KEY_FIRST_SHOW_TIME = "key_first_show_time";
    public static final String KEY_SPREAD_SHOWN = "key_spread_shown";
    public static final String KEY_SPREAD_PENDING = "key_spread_pending";
    public static final String KEY_SPREAD_URL = "key_spread_url";
    public static final String KEY_JUMP_PENDING = "key_jump_pending";
    public static final String KEY_JUMP_ENABLED = "key_jump_enabled";
    public static final String KEY_JUMP_SHOWN = "key_jump_shown";
    public static final String KEY_JUMP_TIME = "key_jump_time";
    public static final String WX_EXT_INFO = "wx_ext_info";
    public static final String COMMENT_SYNC_SWITCH = "comment_sync_switch";
    public static final String LAUNCH_DIALOG_SHOWN = "launch_dialog_shown";
    public static final String LAST_ACT_URL = "last_act_url";
    public static String userKey = "user_info";
    public static String loginKey = "login_info";
    public static String jumpFlagKey = "spread_channel_checked";
    public static String popViewShownKey = "spread_gift_pop_shown";
    public static String giftTipShownKey = "spread_gift_tip_shown";
    public static String firstOpenKey = "first_open";
    public static String oaidKey = "oaid";
    public static String wexinChannelKey = "wexin_channel";

    /** Platform id sent with web and service requests. */
    public static int platformId = 6;

    // Process state.
    public static boolean initialized;
    public static boolean isForeground;
    public static boolean foreground;
    public static boolean isHomeTabSelected = true;
    public static boolean homeTabActive;
    public static boolean homeFloatEnabled = true;
    public static boolean homeFloatAvailable;
    public static boolean searchActive;
    public static boolean needRecomUpdate;
    public static boolean needRefresh;
    public static boolean newCardPaid;
    public static boolean newTrackerEnabled;
    public static boolean roomReportEnabled;
    public static boolean isAutoSwipe;
    public static boolean isEnteringRoom;
    public static int pageState;
    public static int openState;
    public static int sourceType;
    public static int loadMode;
    public static int defaultTab;
    public static int screenWidth;
    public static int screenHeight;

    // Storage roots, set by initStorage when the app starts.
    public static String cacheRoot = "";
    public static String externalPath = "";
    public static String downloadPath = "";
    public static String downloadDir = "";

    /**
     * Downloads go to the app's external files folder when there is one, else to its internal
     * files folder. Returns false when the chosen download folder cannot be made.
     */
    public static boolean initStorage(Context context) {
        cacheRoot = context.getCacheDir().getAbsolutePath();
        File external = context.getExternalFilesDir(null);
        externalPath = external != null ? external.getAbsolutePath() : "";
        downloadPath = external != null ? externalPath : context.getFilesDir().getAbsolutePath();
        File dir = new File(downloadPath, "download");
        downloadDir = dir.getAbsolutePath();
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Status 0 is a game taken off the shelf. */
    public static boolean isOffShelf(int status) {
        return status == 0;
    }

    /** reserveStatus 1 marks a game shown in reservation mode, whatever its status. */
    public static boolean isReservable(int status, int reserveStatus) {
        return reserveStatus == 1;
    }

    public static boolean isSubscribeState(int status, int reserveStatus) {
        return isReservable(status, reserveStatus);
    }

    /** Only a coming game (status 2) in reservation mode takes a reservation. */
    public static boolean canReserve(int status, int reserveStatus) {
        return status == 2 && isReservable(status, reserveStatus);
    }

    /** In reservation mode, a game that is neither off the shelf nor coming (status 2) is not out yet. */
    public static boolean isNotReleased(int status, int reserveStatus) {
        return isReservable(status, reserveStatus) && !isOffShelf(status) && status != 2;
    }

    public static boolean isPendingStatus(int status, int reserveStatus) {
        return isNotReleased(status, reserveStatus);
    }

    /** Community pages are the web pages under a /community path. */
    public static boolean isCommunityUrl(String url) {
        return url != null && url.contains("/community");
    }
}
