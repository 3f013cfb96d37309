package com.syvonix.lib.applet.cache

import android.content.Context
import com.syvonix.lib.applet.rest.model.PrivacySetting

/**
 * The applets' privacy settings as the store last gave them, one per applet.
 */
class PrivacySettingStore(context: Context) : ListFileStore<PrivacySetting>(context) {

    override val directory: String = "privacy_setting"

    override fun parseEntity(content: String): PrivacySetting? = gson.fromJson(content, PrivacySetting::class.java)

    override fun getId(entity: PrivacySetting): String = entity.appId.orEmpty()
}
