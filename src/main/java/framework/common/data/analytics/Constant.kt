package framework.common.data.analytics

/** Keys of the values GlobalDataManager keeps in the preferences. */
object Constant {
    const val GET_OAID = "get_oaid"
    const val KEY_CACHE_ANDROID_ID = "key_cache_android_id"
}
