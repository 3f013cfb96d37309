package com.dalsalor.yiyuan.provider

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * 应用的 FileProvider：把下载目录（外部或内部 files 下的 download）和缓存里的文件
 * 以 content:// 交给安装器等其他应用。路径表在 res/xml/yy_file_paths.xml。
 */
class YYFileProvider : FileProvider() {

    companion object {
        /** 与清单里 provider 的 authorities 一致 */
        @JvmStatic
        fun authority(context: Context): String = context.packageName + ".fileprovider"

        @JvmStatic
        fun getUriForFile(context: Context, file: File): Uri =
            getUriForFile(context, authority(context), file)
    }
}
