/*
 * Keeps a whole list in one file named "data" inside the subclass directory, with one separately
 * encoded JSON entity per line. saveAll writes the encoded entities joined by newlines. readList
 * decodes and parses line by line, dropping blank lines and entries that parseEntity rejects.
 * update and the remove methods read the full list through all, change it in memory and rewrite
 * the file with saveAll, while append adds a single line without reading.
 */
package com.syvonix.lib.applet.cache

import android.content.Context

/**
 * 列表文件存储
 */
abstract class ListFileStore<T>(
        context: Context,
) : EntityFileStore<List<T>>(context) {

    /**
     * 这个列表的文件名。
     */
    protected val fileName = "data"

    override fun fileNameOf(entity: List<T>): String {
        return fileName
    }

    override fun serialize(entity: List<T>): String {
        return entity.joinToString(separator = "\n") {
            gson.toJson(it)
        }
    }

    open fun serializeEntity(entity: T): String {
        return gson.toJson(entity)
    }

    override fun parse(content: String): List<T> {
        return content.split("\n")
                .filter { it.isNotEmpty() }
                .mapNotNull {
                    parseEntity(content = it)
                }
    }

    protected abstract fun parseEntity(content: String): T?

    abstract fun getId(entity: T): String

    @Synchronized
    fun update(entity: T) {
        // An entity with the same getId is replaced and the new one goes last, so [a, b, c]
        // updated with b' becomes [a, c, b'].
        val involvedList = (all ?: emptyList()).toMutableList()

        // 删除旧的
        involvedList.removeAll {
            getId(it) == getId(entity)
        }

        // 添加最新的
        involvedList.add(entity)

        // 保存到文件
        saveAll(involvedList)
    }

    @Synchronized
    fun removeIf(predicate: (T) -> Boolean) {
        val involvedList = (all ?: emptyList()).toMutableList()

        // 删除符合的实体
        involvedList.removeAll(predicate)

        // 保存到文件
        saveAll(involvedList)
    }

    @Synchronized
    fun removeByEntityId(id: String) {
        val involvedList = (all ?: emptyList()).toMutableList()

        // 删除符合的实体
        involvedList.removeAll {
            getId(it) == id
        }

        // 保存到文件
        saveAll(involvedList)
    }

    @Synchronized
    fun removeAll(entity: List<T>) {
        val involvedList = (all ?: emptyList()).toMutableList()

        // 删除符合的实体
        involvedList.removeAll {
            // Matching is by getId, not equality; the id list is rebuilt for each stored entity.
            entity.map { getId(it) }.contains(getId(it))
        }

        // 保存到文件
        saveAll(involvedList)
    }

    @Synchronized
    open fun append(entity: T) {
        val file = getFile(fileName)
        ensureFile(file)
        // Nothing is checked for duplicates, so appending an id already present leaves both lines,
        // and all returns both.
        file.appendText(encode(content = gson.toJson(entity)) + "\n")
    }

    @Synchronized
    open fun deleteAll() {
        // Removes every file named "data" under the directory, including any in subfolders.
        removeById(id = fileName)
    }

    @Synchronized
    open fun saveAll(entity: List<T>) {
        val file = getFile(fileNameOf(entity = entity))
        ensureFile(file)
        // An empty list writes a lone newline, which readList reads back as an empty list rather
        // than null.
        file.writeText(entity.joinToString(separator = "\n") {
            encode(serializeEntity(it))
        } + "\n")
    }

    @Synchronized
    open fun readList(id: String): List<T>? {
        val file = getFile(id)
        if (!file.exists()) {
            return null
        }
        return file.readLines().filter { it.isNotBlank() }.mapNotNull {
            parseEntity(content = decode(it))
        }
    }

    open val all: List<T>?
        @Synchronized
        get() {
            // Null only when the data file does not exist.
            return readList(fileName)
        }

}
