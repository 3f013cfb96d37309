/*
 * Converts colour resources and colour text to ARGB ints. Text is parsed with or without a leading
 * '#', and parseColor chooses between the white fallback and a fallback colour given by the
 * caller.
 */
package tsch.stech.qtech.util

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import androidx.annotation.ColorRes
import com.dalsalor.yiyuan.utils.extension.ResExpFun

@SuppressLint("LogNotTimber")
class ColorUtils2 {

    companion object {

        @JvmStatic
        fun resToColor(@ColorRes colorRes: Int): Int {
            return ResExpFun.getColor(colorRes)
        }

        /**
         * 通过字符串类型颜色值转换成颜色值，如 #FFFFFF 或 FFFFFF，失败时返回白色
         */
        fun covertByString(colorStr: String?): Int {
            try {
                if (!TextUtils.isEmpty(colorStr)) {
                    // The length check stops a bare '#' from being parsed as it is; it then takes
                    // the no-'#' path as '##' and fails into the catch.
                    if (colorStr!!.startsWith("#") && colorStr.length > 1) {
                        return Color.parseColor(colorStr)
                    }
                    //用户有可能输入了没有"#"符号，这里也进行了处理
                    val color = Color.parseColor("#$colorStr")
                    // Text without '#' that parses to white is not returned here, but the
                    // fall-through below also yields white, so 'FFFFFF' still ends as white.
                    if (color != Color.WHITE) {
                        return color
                    }
                }
            } catch (ex: Exception) {
                // Color.parseColor throws IllegalArgumentException for unknown text such as 'XYZ',
                // which lands here and gives the white fallback.
                AppLogUtil.log("ColorCovertUtils", "covertByString: " + ex.message)
            }
            return Color.parseColor("#ffffff")
        }

        /**
         * 通过字符串类型颜色值转换成颜色值，如 #FFFFFF 或 FFFFFF，失败时使用 defaultColor（不带"#"）
         */
        /** A colour from its text ("#FFFFFF" or "FFFFFF"): [defaultColor] when given and the text fails, else white. */
        @JvmStatic
        @JvmOverloads
        fun parseColor(colorStr: String?, defaultColor: String? = null): Int =
            if (defaultColor == null) covertByString(colorStr) else covertByStringOrDefault(colorStr, defaultColor)

        fun covertByStringOrDefault(colorStr: String?, defaultColor: String): Int {
            try {
                if (!TextUtils.isEmpty(colorStr)) {
                    if (colorStr!!.startsWith("#") && colorStr.length > 1) {
                        return Color.parseColor(colorStr)
                    }
                    //用户有可能输入了没有"#"符号，这里也进行了处理
                    return Color.parseColor("#$colorStr")
                }
            } catch (ex: Exception) {
                AppLogUtil.log("ColorCovertUtils", "covertByString: " + ex.message)
            }
            // This call sits outside the try block, so a defaultColor that fails to parse throws
            // to the caller; defaultColor is taken without '#'.
            return Color.parseColor("#$defaultColor")
        }
    }
}
