/*
 * Static helpers around the signed-in user: reading login and user data from UserManager, checking
 * runtime permissions, detecting emulators, resolving the install channel and writing marker files
 * to external storage. onLoginData and onLoginSuccess store a new session and fan it out to
 * analytics, the push alias, the NimManager login, the heartbeat and two event buses; logout and
 * clearLoginData undo most of it. checkLoginOrPrompt ties the token check to the phone-auth
 * screen. hasBackupFile and writeRegistrationBackup check permission against appContext, which
 * initAppContext sets.
 */
package tsch.stech.qtech.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.help.EmojiTagManager;
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity;
import com.dalsalor.yiyuan.manager.AppHeartBeatManager;
import com.dalsalor.yiyuan.manager.ChannelManager;
import com.dalsalor.yiyuan.manager.GlobalDataManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UUIDManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.GsonUtils;
import app.core.common.util.ext.StringUtils2;
import com.bytedance.hume.readapk.HumeSDK;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.qiyukf.unicorn.api.Unicorn;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import tsch.stech.qtech.case_.h5.H5GameJumpUtils;
import core.app.common.event.user.LogoutEvent;
import core.app.common.event.user.LoginEvent;
import tsch.stech.qtech.visibility.ApiResponse2;
import tsch.stech.sq.analytics.AppState;

/** 用户登录与权限管理辅助类 */
public class LoginHelper {
  /**
   * Set by initAppContext; later calls keep the first value.
   */
  public static Context appContext;
  /**
   * Becomes true once writeBackupFile has filled the backup JSON, making later calls return at
   * once for the rest of the process.
   */
  public static boolean backupWritten = false;

  /**
   * True only when both external storage write and read are granted.
   */
  public static boolean hasStoragePermissions(Context context) {
    int writePermission =
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    int readPermission =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    return writePermission == PackageManager.PERMISSION_GRANTED
        && readPermission == PackageManager.PERMISSION_GRANTED;
  }

  public static String getUsername() {
    UserData userData = getUserData();
    // A missing user or user ID yields an empty string before the username is read.
    if (userData == null || TextUtils.isEmpty(userData.getId())) {
      return "";
    }
    return userData.getUsername();
  }

  public static void initAppContext(@NonNull Application application) {
    if (appContext == null) {
      appContext = application;
    }
  }

  public static boolean isAuthenticated() {
    UserData userData = getUserData();
    if (userData != null) {
      return userData.isAuth();
    }
    return false;
  }

  /**
   * Returns true on the first sign found: an x86 ABI, fingerprint, model, serial, manufacturer,
   * brand and device or product markers, a network operator named android, or no app able to
   * handle a dial intent.
   */
  public static boolean isRunningOnEmulator(Context context) {
    if (isX86Cpu()) return true;

    // Computed up front but used only in the final return.
    boolean hasTelUri = false;
    Intent intent = new Intent();
    intent.setData(Uri.parse("tel:123456"));
    intent.setAction(Intent.ACTION_DIAL);
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      hasTelUri = true;
    }

    String fingerprint = android.os.Build.FINGERPRINT;
    if (fingerprint.startsWith("generic")) return true;
    // Lower-casing makes the vbox and test-keys checks case-insensitive, while the generic prefix
    // check stays case-sensitive.
    if (fingerprint.toLowerCase().contains("vbox")) return true;
    if (fingerprint.toLowerCase().contains("test-keys")) return true;

    String model = Build.MODEL;
    if (model.contains("google_sdk")) return true;
    if (model.contains("Emulator")) return true;
    if (model.contains("MuMu")) return true;
    if (model.contains("virtual")) return true;

    if (Build.SERIAL.equalsIgnoreCase("android")) return true;
    if (Build.MANUFACTURER.contains("Genymotion")) return true;
    if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) return true;
    if ("google_sdk".equals(Build.PRODUCT)) return true;

    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return manager.getNetworkOperatorName().toLowerCase().equals("android") || !hasTelUri;
  }

  /**
   * Writes the channel JSON plus guestId and packageName fields to a backup file, only with write
   * permission and only once per process. If a put throws, the flag stays false and the file is
   * still written with whatever was added.
   */
  public static void writeBackupFile(Context context) {
    if (backupWritten) return;
    int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    if (permission == PackageManager.PERMISSION_GRANTED) {
      File backup = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yxFan/", "yiyuan_backup");
      JSONObject root = parseChannelJson();
      String uuid = UUIDManager.Companion.getInstance().getUuid();
      try {
        root.put("guestId", "" + uuid);
        root.put("packageName", "com.norteria.yiyuan");
        backupWritten = true;
      } catch (JSONException e) {
        e.printStackTrace();
      }
      FileUtils.writeStringToFile(backup, root.toString());
    }
  }

  /**
   * An empty channel, invalid JSON or a missing spreadChannel field all yield an empty string.
   */
  public static String getSpreadChannel() {
    String json = ChannelManager.Companion.getInstance().getChannel();
    if (!TextUtils.isEmpty(json)) {
      try {
        JSONObject obj = new JSONObject(json);
        return obj.getString("spreadChannel");
      } catch (JSONException e) {
        return "";
      }
    }
    return "";
  }

  /**
   * Ignores the context and returns GlobalDataManager's getCachedAndroidId value.
   */
  public static String getGlobalData(Context context) {
    return GlobalDataManager.getInstance().getCachedAndroidId();
  }

  public static void jumpToPhoneAuth(Context context, boolean loginInvalid) {
    if (context == null) {
      return;
    }
    PhoneAuthActivity.jump(context, loginInvalid);
  }

  /** 构造推广渠道 JSON 字符串 */
  public static String buildSpreadChannelJson(String channel) {
    try {
      JSONObject json = new JSONObject();
      json.put("spreadChannel", channel);
      return json.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Reads the ro.product.cpu.abi property through Build's non-public getString by reflection; any
   * failure, including a null result, counts as not x86.
   */
  public static boolean isX86Cpu() {
    try {
      Class<?> classType = Build.class;
      Method get = classType.getDeclaredMethod("getString", String.class);
      get.setAccessible(true);
      Object os = new Build();
      String proAbi = (String) get.invoke(os, "ro.product.cpu.abi");
      return proAbi.contains("x86");
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  public static void onLoginData(@NonNull Context context, @NonNull LoginData loginData) {
    // The registration marker is written before the login data is saved.
    writeRegistrationBackup(loginData);
    UserManager.Companion.getInstance().saveLoginData(loginData);
  }

  public static boolean hasCameraPermission(Context context) {
    int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
    return result == PackageManager.PERMISSION_GRANTED;
  }

  public static String getToken() {
    LoginData loginData = getLoginData();
    // Both missing login data and an empty token give an empty string, so callers never receive
    // null.
    if (loginData == null || TextUtils.isEmpty(loginData.getToken())) {
      return "";
    }
    return loginData.getToken();
  }

  public static boolean isTokenValid() {
    return UserManager.Companion.getInstance().hasLoginToken();
  }

  /**
   * Ignores the context and returns the application-wide BTApp.isConnect flag.
   */
  public static boolean isConnected(Context context) {
    return BTApp.isConnect;
  }

  public static UserData getUserData() {
    return UserManager.Companion.getInstance().getUserData();
  }

  public static void logout(Context context) {
    // Clears the analytics user ID, then local login state only when a context is given; both
    // event buses get a logout notice so listeners on either are told.
    AbstractGrowingIO.getInstance().clearUserId();
    if (context != null) {
      clearLoginData(context);
    }
    EventBus.getDefault().post("login_out", "login_out");
    Unicorn.logout();
    AppHeartBeatManager.INSTANCE.stopHeartBeat();
    org.greenrobot.eventbus.EventBus.getDefault().post(new LogoutEvent());
  }

  public static String getYyToken() {
    LoginData loginData = getLoginData();
    if (loginData == null || TextUtils.isEmpty(loginData.getYyToken())) {
      return "";
    }
    return loginData.getYyToken();
  }

  public static String getAgent() {
    LoginData loginData = getLoginData();
    if (loginData == null || TextUtils.isEmpty(loginData.getAgent())) {
      return "";
    }
    return loginData.getAgent();
  }

  public static String getChannel() {
    return ChannelManager.Companion.getInstance().getChannel();
  }

  @SuppressLint("MissingPermission")
  public static String getDeviceId(Context context) {
    // Only on API 29 and below with READ_PHONE_STATE granted is the telephony device ID read;
    // otherwise, or on a null result, an empty string comes back.
    if (context != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
      String ret = "";
      int permissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
      if (permissionState == PackageManager.PERMISSION_GRANTED) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ret = manager.getDeviceId();
      }
      return ret == null ? "" : ret;
    }
    return "";
  }

  public static void handleApiResponse(String response) {
    ApiResponse2 apiResp = GsonUtils.Companion.fromJson(response, ApiResponse2.class);
    // Response code 1001 clears local login data; any other code or a null parse result leaves it
    // untouched.
    if (apiResp != null && apiResp.getCode() == 1001) {
      clearLoginData(BTApp.getContext());
    }
  }

  /**
   * Sets the analytics user ID, stores the user data, posts it as login_result_data, sets the push
   * alias to the username and persists the login flag. The NimManager login runs only with both
   * accid and IM token present and no kept-alive session; then the heartbeat starts and several
   * managers and the second bus are notified.
   */
  public static void onLoginSuccess(@NonNull Context context, @NonNull UserData userData) {
    AbstractGrowingIO.getInstance().setUserId(userData.getId());
    UserManager.Companion.getInstance().updateUserData(userData);
    EventBus.getDefault().post(userData, "login_result_data");
    JPushInterface.setAlias(context, 0, userData.getUsername());
    PrefStore.putBooleanWithContext(BTApp.getContext(), AppState.KEY_LOGIN_FLAG, true);
    if (!TextUtils.isEmpty(userData.getAccid()) && !TextUtils.isEmpty(userData.getImToken())) {
      if (!NimManager.Companion.getInstance().isKeepAlive()) {
        NimManager.Companion.getInstance().login(userData.getAccid(), userData.getImToken());
      }
    }
    AppHeartBeatManager.INSTANCE.startHeartBeat();
    H5GameJumpUtils.getInstance().onAuthChanged(false);
    EmojiTagManager.getInstance().reloadRecentEmojis();
    LoginStateManager.getInstance().onLoginStateChanged();
    org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent());
  }

  public static boolean isPhoneBound() {
    UserData userData = getUserData();
    if (userData != null) {
      return userData.bindPhone();
    }
    return false;
  }

  /**
   * Concatenates user ID, game ID, current milliseconds and a random number from 100000 to 999999;
   * e.g. user 42, game 7, time 1000 and 123456 give 4271000123456. An absent user contributes an
   * empty string.
   */
  public static String generateRequestId(int gameId) {
    Random rand = new Random();
    Integer fixedNum = rand.nextInt(900000) + 100000;
    return getUserId() + gameId + System.currentTimeMillis() + fixedNum;
  }

  /**
   * Always returns an object: empty when there is no channel or it is not valid JSON.
   */
  public static JSONObject parseChannelJson() {
    String content = getChannel();
    if (TextUtils.isEmpty(content)) {
      return new JSONObject();
    }
    try {
      return new JSONObject(content);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return new JSONObject();
  }

  /** The channel JSON under the name the home screen reads it by. */
  public static JSONObject getChannelInfo() {
    return parseChannelJson();
  }

  public static void saveUserData(@NonNull UserData userData) {
    UserManager.Companion.getInstance().updateUserData(userData);
  }

  public static String getMobile() {
    UserData userData = getUserData();
    // An empty string only when there is no user; otherwise whatever the user data holds.
    if (userData != null) {
      return userData.getMobile();
    }
    return "";
  }

  /**
   * True only with write permission and a non-empty marker file at the path
   * writeRegistrationBackup writes.
   */
  public static boolean hasBackupFile() {
    int permission =
        ContextCompat.checkSelfPermission(getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    if (permission == PackageManager.PERMISSION_GRANTED) {
      File backFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yxFan/", "abaaba");
      if (!backFile.exists()) {
        return false;
      }
      String content = AppUtils.readFileContent(backFile.getAbsolutePath());
      return !TextUtils.isEmpty(content);
    }
    return false;
  }

  /**
   * Logs out of NimManager only when it is not kept alive, and removes the push alias with
   * sequence 0.
   */
  public static void clearLoginData(Context context) {
    UserManager.Companion.getInstance().logout();
    NimManager.Companion.getInstance().logoutIfNotKeepAlive();
    JPushInterface.deleteAlias(context, 0);
  }

  public static boolean checkLoginValid() {
    // Without a stored token, login_out is posted before returning false, so each failed check
    // notifies listeners.
    if (UserManager.Companion.getInstance().hasLoginToken()) return true;
    EventBus.getDefault().post("login_out", "login_out");
    return false;
  }

  /**
   * Tries three sources in order: the channel saved in preferences, the HumeSDK channel wrapped as
   * spreadChannel JSON, then ChannelReader's parsed channel. Only the last is saved back; the text
   * null counts as empty.
   */
  public static String resolveChannel(Context context) {
    String orGenerateChannel = PrefStore.getStringWithContext(context, AppState.KEY_CHANNEL);
    if (!TextUtils.isEmpty(orGenerateChannel)) return orGenerateChannel;
    String chJson = HumeSDK.getChannel(BTApp.getContext());
    if (StringUtils2.isValidChannel(chJson)) {
      return buildSpreadChannelJson(chJson);
    }
    String content = ChannelReader.INSTANCE.readChannel(context);
    chJson = ChannelReader.INSTANCE.parseChannel(content);
    if (!TextUtils.isEmpty(chJson) && !TextUtils.equals("null", chJson)) {
      PrefStore.putStringWithContext(context, AppState.KEY_CHANNEL, chJson);
      return chJson;
    }
    return "";
  }

  public static LoginData getLoginData() {
    return UserManager.Companion.getInstance().getLoginData();
  }

  public static boolean hasPhoneStatePermissions(Context context) {
    int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
    int netStatePermission =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);
    return (permission == PackageManager.PERMISSION_GRANTED)
        && netStatePermission == PackageManager.PERMISSION_GRANTED;
  }

  public static boolean requireLogin(Context context) {
    // Same as checkLoginOrPrompt with loginInvalid false.
    return checkLoginOrPrompt(context, false);
  }

  public static void writeRegistrationBackup(@NonNull LoginData loginData) {
    // Only when isRegiest() is 1 and write permission is granted is the current time recorded in
    // the marker file that hasBackupFile checks.
    if (loginData.isRegiest() == 1) {
      int permission =
          ContextCompat.checkSelfPermission(getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
      if (permission == PackageManager.PERMISSION_GRANTED) {
        File registBack = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yxFan/", "abaaba");
        FileUtils.writeStringToFile(registBack, "" + System.currentTimeMillis());
      }
    }
  }

  public static String getUserId() {
    UserData userData = getUserData();
    if (userData == null || TextUtils.isEmpty(userData.getId())) {
      return "";
    }
    return userData.getId();
  }

  public static Context getAppContext() {
    return appContext;
  }

  /**
   * Opens phone auth when the token check fails; checkLoginValid has already posted login_out by
   * then.
   */
  public static boolean checkLoginOrPrompt(Context context, boolean loginInvalid) {
    boolean validToken = checkLoginValid();
    if (!validToken) {
      jumpToPhoneAuth(context, loginInvalid);
    }
    return validToken;
  }
}
