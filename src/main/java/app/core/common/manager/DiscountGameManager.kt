/*
 * Holds one discount-game config that is cached in memory, optionally persisted as JSON in
 * preferences, and pushed to observers through a LiveData. saveConfig updates the cache and
 * notifies observers. loadConfig fills the cache from preferences only while the cache is empty,
 * so every getter reads the last saved config. The pending flag is only stored and returned here.
 */
package app.core.common.manager

import androidx.lifecycle.MutableLiveData
import tsch.stech.qtech.util.PrefStore
import app.core.common.util.isValid
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.init.DiscountGameConfig
import com.dalsalor.yiyuan.utils.GsonUtils

object DiscountGameManager {

    private const val SP_KEY_DISCOUNT_GAME_CONFIG = "key_discount_game_config"

    private var cachedConfig: DiscountGameConfig? = null
    private val configLiveData: MutableLiveData<DiscountGameConfig?> = SingleLiveEvent()

    private var pending: Boolean = false

    fun getPendingFlag(): Boolean = pending

    fun setPendingFlag(flag: Boolean) {
        pending = flag
    }

    fun hasConfig(): Boolean = loadConfig() != null

    fun getGameId(): Int = loadConfig()?.gameId ?: 0

    fun activityIcon(): String = loadConfig()?.activityIcon.orEmpty()

    fun liveConfig(): MutableLiveData<DiscountGameConfig?> = configLiveData

    fun isEntranceDismissed(): Boolean = loadConfig()?.dismissEntrance() == true

    fun saveConfig(atomic: Boolean, config: DiscountGameConfig) {
        cachedConfig = config
        // With atomic false the config lives only in memory and is lost when the process ends; a
        // JSON string that fails isValid is not written either.
        if (atomic) {
            val json = GsonUtils.toJson(config)
            if (json.isValid()) {
                PrefStore.putString(SP_KEY_DISCOUNT_GAME_CONFIG, json)
            }
        }
        configLiveData.postValue(config)
    }

    fun loadConfig(): DiscountGameConfig? {
        // Once a config is cached, later changes to the stored preference are not reread.
        if (cachedConfig == null) {
            val json = PrefStore.getStringOrDefault(SP_KEY_DISCOUNT_GAME_CONFIG, null)
            if (json.isValid()) {
                cachedConfig = GsonUtils.fromJson(json, DiscountGameConfig::class.java)
            }
        }
        return cachedConfig
    }
}
