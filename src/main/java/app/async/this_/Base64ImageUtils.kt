package app.async.this_

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 验证字符串是否为有效的Base64图片数据
 *
 * @param base64String Base64字符串（可能包含前缀）
 * @return true表示是有效的Base64图片数据，false表示无效
 */
fun isValidBase64Image(base64String: String?): Boolean {
    // 检查空或空白字符串
    if (base64String.isNullOrBlank()) {
        // For example, "data:image/png;base64,QUJD" passes. A bare base64 body fails because its
        // header is the whole string.
        return false
    }

    // 取出"base64,"之前的前缀部分
    val header = base64String.substringBefore("base64,")

    // 验证前缀是否以图片MIME类型开头并以";"结尾
    return header.startsWith("data:image/") && header.endsWith(";")
}

/**
 * 将Base64字符串解码后写入文件
 *
 * @param base64String Base64格式的图片数据字符串
 * @param filePath 目标文件保存路径
 * @return 写入的文件，参数为空时返回null
 */
fun saveBase64ToFile(base64String: String?, filePath: String?): File? {
    // 空参数检查
    if (base64String.isNullOrBlank()) {
        return null
    }
    if (filePath.isNullOrBlank()) {
        return null
    }

    var outputStream: FileOutputStream? = null
    var file: File? =null
    // The whole string is decoded as-is. A data URI prefix is not stripped here, so callers pass
    // the body, e.g. from getBase64Data.
    return try {



        // 创建文件对象
        file = File(filePath)
        // 文件不存在时创建
        if (!file.exists()) {
            // createNewFile throws IOException when the parent directory is missing. That
            // exception is caught below.
            file.createNewFile()
        }
        // Base64解码
        val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
        // 写入文件
        outputStream = FileOutputStream(file)
        outputStream.write(decodedBytes)
        file

    } catch (e: Exception) {
        // 打印异常堆栈
        e.printStackTrace()
        // null is returned on failure, so a non-null result means the bytes were written. The file
        // may still exist but be empty.
        null
    } finally {
        // 关闭输出流
        closeStream(outputStream)
    }
}

/**
 * 将Bitmap转换为Base64字符串
 *
 * @param bitmap 图片Bitmap对象
 * @return 带data URI前缀的Base64格式数据，bitmap为空或转换失败时返回null
 */
fun bitmapToBase64(bitmap: Bitmap?): String? {
    // 空检查
    if (bitmap == null) {
        return null
    }

    // 创建字节流
    val byteArrayOutputStream = ByteArrayOutputStream()

    return try {



        // 将Bitmap压缩为PNG格式并写入字节流
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        byteArrayOutputStream.flush()
        // Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns the
        // data.
        byteArrayOutputStream.close()

        "data:image/png;base64," +
                Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)

    } catch (e: IOException) {
        // 记录异常并返回null
        e.printStackTrace()
        null
    } finally {
        try {
            byteArrayOutputStream.flush()
            byteArrayOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}


/**
 * 获取data URI中Base64编码的数据部分
 * @param base64String 带前缀的Base64图片字符串
 */
fun getBase64Data(base64String: String?): String {
    // Invalid input gives "" rather than null. For example, "data:image/png;base64,QUJD" gives
    // "QUJD".
    return if (!isValidBase64Image(base64String)) "" else base64String!!.substringAfter(";base64,")
}
