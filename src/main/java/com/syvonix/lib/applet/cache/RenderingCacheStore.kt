package com.syvonix.lib.applet.cache

import android.content.Context

/**
 * The last rendered content of applet pages, shown while a page loads again; one file per applet
 * page, under the applet's folder.
 */
class RenderingCacheStore(context: Context) : EntityFileStore<RenderingCacheStore.RenderingCache>(context) {

    data class RenderingCache(val appId: String, val path: String, val content: String)

    override val directory: String = "rendering_cache"

    override fun fileNameOf(entity: RenderingCache): String = entity.path.replace('/', '_')

    override fun getExtra(entity: RenderingCache): String = entity.appId

    override fun parse(content: String): RenderingCache? = gson.fromJson(content, RenderingCache::class.java)
}
