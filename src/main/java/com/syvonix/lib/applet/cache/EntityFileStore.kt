/*
 * Stores entities of one type as encoded JSON files under the app's files directory, one file per
 * entity at root/directory/[extra/]id. Saving runs an entity through serialize, then encode, and
 * writes it to the path built from fileNameOf and getExtra. Reading reverses this: file, then
 * decode, then parse. Subclasses supply the directory, file name and parser, and may override
 * serialize and getExtra. Every public operation is @Synchronized on the store instance, so calls
 * on one instance run one at a time.
 */
package com.syvonix.lib.applet.cache

import android.content.Context
import com.syvonix.lib.applet.utils.AppEnvironment
import com.syvonix.lib.applet.utils.DirectoryCleaner
import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.lib.applet.modules.common.gSon
import com.google.gson.Gson
import java.io.File

/**
 * 所有实体文件存储的泛型基类。
 */
abstract class EntityFileStore<T>(protected val context: Context) {
    protected val gson: Gson = gSon

    /**
     * 存储根目录，如 /{env}/store，位于 [Context.getFilesDir] 下。
     */
    protected val root: String by lazy(DefaultRootProvider)

    /**
     * 实体存储的目录，位于 [root] 下。
     */
    protected abstract val directory: String

    /**
     * 获取这个实体在这个目录下存储的文件名。
     */
    protected abstract fun fileNameOf(entity: T): String

    /**
     * T -> JSON
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun serialize(entity: T): String {
        return gson.toJson(entity)
    }

    /**
     * JSON -> T
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected abstract fun parse(content: String): T?

    protected open fun getExtra(entity: T): String? = null

    /**
     * 解密内容，缺少 __&SM&__ 前缀时先补上。
     */
    @Synchronized
    protected fun decode(content: String): String {
        var content = content
        // Bare text gets the marker prefix prepended, so both prefixed and bare stored content
        // reach the decoder in one form, and the length passed is that of the prefixed string.
        if (!content.startsWith("__&SM&__")) {
            content = "__&SM&__$content"
        }
        return FinoChatSDKCoreClient.getInstance().finoLicenseService().decodeSMContent(content, content.length)
    }

    @Synchronized
    protected fun encode(content: String): String {
        return FinoChatSDKCoreClient.getInstance().finoLicenseService().encodeSMContent(content, content.length)
    }

    @Synchronized
    open fun get(id: String): T? {
        // An empty id would resolve to the directory path itself, which exists but is not a
        // readable file.
        if (id.isEmpty()) {
            return null
        }
        return readEntity(getFile(id))
    }

    @Synchronized
    open fun getWithPath(id: String, extra: String?): T? {
        // A null or empty extra resolves to the same file as get(id); otherwise extra names a
        // subfolder.
        val file = getFile(id = id, extra = extra)
        return readEntity(file = file)
    }

    private fun readEntity(file: File): T? {
        if (!file.exists()) {
            return null
        }
        // A missing file yields null, and parse may also return null for content it rejects.
        return parse(content = decode(file.readText()))
    }

    @Synchronized
    open fun loadAll(): List<T>? {
        // Returns null when the directory is absent, and an empty list when it exists but holds
        // nothing parseable.
        val file = File(context.filesDir, "$root$directory")
        if (!file.isDirectory) {
            return null
        }
        val result = ArrayList<T>()

        // 递归读取这个文件夹下的所有文件
        fun collect(dir: File) {
            // A null from listFiles counts as an empty folder; files in extra subfolders are
            // included.
            dir.listFiles()?.forEach {
                if (it.isDirectory) {
                    collect(dir = it)
                } else {
                    readEntity(it)?.also {
                        result.add(it)
                    }
                }
            }
        }
        collect(file)
        return result
    }

    @Synchronized
    open fun save(entity: T) {
        // Because the path includes getExtra, an entity with an extra lands in a subfolder, where
        // get(id) won't find it; only getWithPath or loadAll will.
        val r = getFile(fileNameOf(entity), getExtra(entity))
        ensureFile(r)
        val content = encode(serialize(entity))
        r.writeText(content)
    }

    @Synchronized
    open fun removeById(id: String) {
        val dir = File(context.filesDir, root + directory)
        if (!dir.isDirectory) {
            return
        }
        // Deletes every file named id at any depth, so copies under all extra subfolders go
        // together.
        IdFileDeleter(id).delete(dir)
    }

    // 递归删除目录下所有文件名等于 id 的文件
    private class IdFileDeleter(private val id: String) {
        fun delete(dir: File) {
            dir.listFiles()?.forEach {
                if (it.isDirectory) {
                    delete(it)
                } else if (it.name == id) {
                    it.delete()
                }
            }
        }
    }

    @Synchronized
    open fun clear() {
        val dir = File(context.filesDir, root + directory)
        if (!dir.isDirectory) {
            return
        }
        DirectoryCleaner.clear(dir.absolutePath)
    }

    protected fun buildRelativePath(id: String, extra: String?): String {
        // For example, directory "applets", id "a1" and extra "v2" give "applets/v2/a1"; with no
        // extra, the result is "applets/a1".
        return if (extra.isNullOrEmpty()) {
            "$directory/$id"
        } else {
            "$directory/$extra/$id"
        }
    }

    protected fun getFile(id: String, extra: String? = null): File {
        val relativePath = buildRelativePath(id, extra)
        return File(context.filesDir, "$root/$relativePath")
    }

    private object DefaultRootProvider : () -> String {
        override fun invoke(): String {
            return "/" + AppEnvironment.name() + "/store"
        }
    }

    protected fun ensureFile(file: File) {
        // Parents are created first because createNewFile fails when the parent folder is missing.
        if (file.parentFile?.exists() != true) {
            // 父级文件夹不存在
            file.parentFile?.mkdirs()
        }
        if (!file.exists()) {
            file.createNewFile()
        }
    }
}
