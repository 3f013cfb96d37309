/*
 * Keeps one VideoCache for the whole process, capped at 512 MB and built from the app context the
 * first time PlayerHolder.holder is read.
 */
package media.player.ui.tab.widget.cache.holder

import com.dalsalor.yiyuan.app.BTApp
import tsch.ech.sq.VideoCache

class PlayerHolder {

    val player: VideoCache =  VideoCache.Builder(BTApp.getContext())
        .maxCacheSize(536870912L) // 512 MB
        .build()

    companion object {
        val holder: PlayerHolder
            get() = Holder.playerHolder
    }

    private object Holder {
        internal val playerHolder = PlayerHolder()
    }

}
