/*
 * Reads an emoji XML asset with SAX, storing each Emoticon element's File attribute mapped to its
 * Tag attribute in a lazily created map. It also finds bracketed tokens in message text with
 * emojiRegex and resolves each through EmojiTagManager, by tag first and then by label. One shared
 * instance is reached through INSTANCE or getInstance().
 */
package com.dalsalor.yiyuan.main.chat.model.emoji

import android.content.Context
import com.dalsalor.yiyuan.help.EmojiTagManager
import java.util.regex.Pattern
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

class EmojiXmlLoader {

    /**
     * Only Emoticon elements are read; a later element with the same File value replaces the
     * earlier Tag.
     */
    private inner class EmojiTagHandler : DefaultHandler() {

        override fun startElement(uri: String?, localName: String, qName: String?, attributes: Attributes) {
            if (localName == "Emoticon") {
                val tag = attributes.getValue(uri, "Tag")
                val fileName = attributes.getValue(uri, "File")
                emojiTag[fileName] = tag
            }
        }

    }

    private val emojiTag: HashMap<String, String> by lazy {
        HashMap()
    }

    /**
     * Parsing runs on the calling thread, and repeated calls add to the same map.
     */
    fun loadEmojiXml(context: Context, assetPath: String) {
        val inputStream = context.assets.open(assetPath)
        // The platform's SAX parser (android.util.Xml.parse needs the native expat, which a JVM run lacks); namespace
        // aware so the handler gets local names as with Xml.parse.
        SAXParserFactory.newInstance().apply { isNamespaceAware = true }.newSAXParser().parse(inputStream, EmojiTagHandler())
    }

    // Only the first bracketed tag in the message is checked
    fun containsEmoji(message: String): Boolean {
        val pattern = Pattern.compile(emojiRegex)
        val matcher = pattern.matcher(message)
        if (matcher.find()) {
            val group = message.substring(matcher.start(), matcher.end())
            // The label lookup runs only when the tag lookup returns null.
            var emoji = EmojiTagManager.getInstance().getDownloadedEmojiByTag(group)
            if (emoji == null) {
                emoji = EmojiTagManager.getInstance().getDownloadedEmojiByLabel(group)
            }
            if (emoji != null) {
                return true
            }
        }
        return false
    }

    /** How many bracketed emoji ("[name]") the text holds. */
    fun getEmojiCount(message: String): Int = Regex(emojiRegex).findAll(message).count()

    /**
     * Ids go into an insertion-ordered set, so a repeated emoji adds its id once; text with no
     * resolved tokens gives an empty string.
     */
    fun extractEmojiIds(message: String): String {
        val pattern = Pattern.compile(emojiRegex)
        val matcher = pattern.matcher(message)
        val arrEmojiId = mutableSetOf<String>()
        while (matcher.find()) {
            val group = message.substring(matcher.start(), matcher.end())
            var emoji = EmojiTagManager.getInstance().getDownloadedEmojiByTag(group)
            if (emoji == null) {
                emoji = EmojiTagManager.getInstance().getDownloadedEmojiByLabel(group)
            }
            emoji?.run {
                arrEmojiId.add(this.emojiCommonId.toString())
            }
        }
        return arrEmojiId.joinTo(StringBuffer(), ",").toString()
    }

    /**
     * Matches "[", one to twenty characters other than "[", then "]". In "[smile][cry]" the run
     * stops before the second "[" and backs off to "smile", so there are two matches.
     */
    val emojiRegex: String
        get() = "\\[[^\\[]{1,20}\\]"

    companion object {

        val INSTANCE: EmojiXmlLoader by lazy { EmojiXmlLoader() }

        @JvmStatic
        fun getInstance(): EmojiXmlLoader = INSTANCE
    }
}
