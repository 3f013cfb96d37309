package com.dalsalor.yiyuan.utils.oaid

import android.content.Context

/** Where OAIdManager keeps the OAID it found; read gives null when none is kept. */
interface OAIdCache {
    fun read(context: Context): String?
    fun save(context: Context, oaid: String?)
}
