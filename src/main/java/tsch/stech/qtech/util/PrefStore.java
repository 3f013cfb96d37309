/*
 * Static typed getters and setters for strings, ints, longs, booleans and string sets over one
 * MMKV instance named by storeName. Each call looks the instance up again with mmkvWithID, and
 * each put goes through a SharedPreferences-style editor and returns the commit result. Except in
 * migrateFromSharedPreferences, the Context parameters are never read, so the WithContext variants
 * behave like the context-free ones. Getters without an explicit default return -1 for numbers,
 * false for booleans and null for strings.
 */
package tsch.stech.qtech.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

public class PrefStore {

  /**
   * Names both the MMKV instance and the legacy SharedPreferences file migrated into it; changing
   * it points every call at a different store.
   */
  public static String storeName = "YiYuan_SharedPreference";

  /**
   * Reads the stored set, an empty set when absent, adds the value and writes the whole set back;
   * adding a value already present leaves it unchanged. Returns true regardless of the commit
   * result.
   */
  public static boolean addToStringSet(String key, String value){
    Set<String> get = getStringSet2(key);
    get.add(value);

    MMKV mmkv = MMKV.mmkvWithID(storeName);
    SharedPreferences.Editor editor = mmkv.edit();
    editor.putStringSet(key, get);
    editor.commit();
    return true;
  }


  /**
   * The context argument is unused; this writes exactly as putInt does.
   */
  public static boolean putIntWithContext(Context context, String key, int value) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    SharedPreferences.Editor editor = mmkv.edit();
    editor.putInt(key, value);
    return editor.commit();
  }

  public static boolean putStringWithContext(Context context, String key, String value) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    SharedPreferences.Editor editor = mmkv.edit();
    editor.putString(key, value);
    return editor.commit();
  }

  public static boolean putString(String key, String value) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    SharedPreferences.Editor editor = mmkv.edit();
    editor.putString(key, value);
    return editor.commit();
  }

  /**
   * Null when the key is absent.
   */
  public static String getString3(String key) {
    return getStringOrDefault(key, null);
  }
  public static long getLongWithContext(Context context, String key) {
    return getLongOrDefaultWithContext(context, key, -1L);
  }

  public static boolean putInt(String key, int value) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    SharedPreferences.Editor editor = mmkv.edit();
    editor.putInt(key, value);
    return editor.commit();
  }

  /**
   * A second call imports nothing once the source file has been cleared by the first.
   */
  public static void migrateFromSharedPreferences(Context context) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    SharedPreferences sharedPreferences = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
    mmkv.importFromSharedPreferences(sharedPreferences);
    // it will migrate all the information from sharedPreferences to mmkv, and then clearAll on sharedPreferences
    sharedPreferences.edit().clear().apply();
  }

  public static boolean putLongWithContext(Context context, String key, long value) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    SharedPreferences.Editor editor = mmkv.edit();
    editor.putLong(key, value);
    return editor.commit();
  }

  public static String getStringOrDefault(String key, String defValue) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    return mmkv.getString(key, defValue);
  }

  public static boolean putBooleanWithContext(Context context, String key, boolean value) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    SharedPreferences.Editor editor = mmkv.edit();
    editor.putBoolean(key, value);
    return editor.commit();
  }

  public static String getStringOrDefaultWithContext(Context context, String key, String defValue) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
   return mmkv.getString(key, defValue);
  }

  public static int getInt2(String key, int defValue) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    return mmkv.getInt(key, defValue);

  }

  /**
   * Returns -1 when the key is absent.
   */
  public static long getLong2(String key) {
    return getLongWithDefault(key, -1L);
  }

  public static long getLongWithDefault(String key, long defValue) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    return mmkv.getLong(key, defValue);
  }



  /**
   * Same read as getBoolean with one argument, defaulting to false.
   */
  public static boolean getBoolean2(String key) {
    return getBooleanOrDefault(key, false);
  }

  public static boolean getBooleanWithContext(Context context, String key) {
    return getBooleanWithContextDefault(context, key, false);
  }

  /** The same reads under the names the home screens use. */
  public static boolean getFlagWithContext(Context context, String key) {
    return getBooleanWithContext(context, key);
  }

  public static boolean getBooleanWithContextOrDefault(Context context, String key, boolean defValue) {
    return getBooleanWithContextDefault(context, key, defValue);
  }



  /**
   * Returns -1 when the key is absent, so a stored -1 cannot be told apart from a missing key.
   */
  public static int getIntOrNegative(String key) {
    return getInt2(key, -1);
  }

  public static boolean getBooleanWithContextDefault(Context context, String key, boolean defValue) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    return mmkv.getBoolean(key, defValue);
  }

  public static String getStringWithContext(Context context, String key) {
    return getStringOrDefaultWithContext(context, key, null);
  }

  public static int getIntWithContext(Context context, String key, int defValue) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    return mmkv.getInt(key, defValue);
  }

  public static boolean getBoolean(String key) {
    return getBooleanOrDefault(key, false);
  }

  public static boolean getBoolean(String key, boolean defValue) {
    return getBooleanOrDefault(key, defValue);
  }

  public static boolean getBooleanOrDefault(String key, boolean defValue) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    return mmkv.getBoolean(key, defValue);
  }

  /**
   * Returns a raw Set; an absent key gives a new empty HashSet, which addToStringSet adds to.
   */
  public static Set getStringSet2(String key) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    return mmkv.getStringSet(key, new HashSet<String>());
  }

  public static boolean putLong(String key, long value) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    SharedPreferences.Editor editor = mmkv.edit();
    editor.putLong(key, value);
    return editor.commit();
  }

  public static boolean putBoolean(String key, boolean value) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    SharedPreferences.Editor editor = mmkv.edit();
    editor.putBoolean(key, value);
    return editor.commit();
  }

  public static long getLongOrDefaultWithContext(Context context, String key, long defValue) {
    MMKV mmkv = MMKV.mmkvWithID(storeName);
    return mmkv.getLong(key, defValue);
  }
}
