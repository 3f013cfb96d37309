/*
 * Reads a game recommendation stored as JSON under the nim_discuss_game_recommend remote-extension
 * key of a text message, and highlights the game's tag in displayed text. Every reader applies the
 * same guard and then parses with Gson. A non-text message, a missing key or an unparsable value
 * yields false or null rather than an exception. highlightGameName builds on getGameName.
 */
package app.shared.core.ui.chat.message.recommend

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import app.core.common.util.ext.StringUtils2

object GameRecommendHelper {

    /**
     * 判断一条消息是否是游戏推荐消息
     */
    fun isGameRecommend(message: IMMessage): Boolean {
        if (message.msgType != MsgTypeEnum.text) {
            return false
        } else if (message.remoteExtension == null) {
            return false
        } else if (message.remoteExtension["nim_discuss_game_recommend"] == null) {
            return false
        }
        try {
            // A non-String value makes this cast throw, and the catch below turns that into a
            // false result.
            val ext = message.remoteExtension["nim_discuss_game_recommend"] as String
            if (GsonUtils.fromJson(ext, GameInfoBean::class.java) != null) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 获取游戏推荐消息内的游戏信息
     */
    fun getGameInfo(message: IMMessage): GameInfoBean? {
        if (message.msgType != MsgTypeEnum.text) {
            return null
        } else if (message.remoteExtension == null) {
            return null
        } else if (message.remoteExtension["nim_discuss_game_recommend"] == null) {
            return null
        }
        try {
            val ext = message.remoteExtension["nim_discuss_game_recommend"] as String
            // Unlike isGameRecommend, the parsed bean is returned directly, so a null parse also
            // gives null.
            return GsonUtils.fromJson(ext, GameInfoBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取游戏推荐消息内的游戏名称
     */
    fun getGameName(message: IMMessage): String? {
        if (message.msgType != MsgTypeEnum.text) {
            return null
        } else if (message.remoteExtension == null) {
            return null
        } else if (message.remoteExtension["nim_discuss_game_recommend"] == null) {
            return null
        }
        try {
            val ext = message.remoteExtension["nim_discuss_game_recommend"] as String
            // A parsed bean whose gameName is null also yields null.
            GsonUtils.fromJson(ext, GameInfoBean::class.java)?.let {
                return it.gameName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 处理内容中的游戏名称高亮显示
     */
    fun highlightGameName(message: IMMessage, string: SpannableString?): SpannableString? {
        // Without a game name the input is returned untouched, including a null input.
        val s = getGameName(message) ?: return string
        val gameName = "#$s"
        // Each match gets its own span objects, because setting one span instance again on a
        // Spannable moves it instead of adding a copy; for game name Go the pattern is #Go, so a
        // match at index 5 is styled over 5 to 8.
        StringUtils2.indicesOf(string.toString(), gameName).forEach {
            val boldSpan = StyleSpan(Typeface.BOLD) //加粗
            val colorSpan =
                ForegroundColorSpan(ResExpFun.getColor(R.color.appColor)) //高亮
            // SPAN_INCLUSIVE_INCLUSIVE makes text later typed at either edge of the tag inherit
            // the colour and bold style.
            string?.setSpan(
                colorSpan,
                it,
                it + gameName.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            string?.setSpan(
                boldSpan,
                it,
                it + gameName.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return string
    }
}
