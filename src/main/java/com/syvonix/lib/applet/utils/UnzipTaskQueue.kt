package com.syvonix.lib.applet.utils

import app.async.this_.UnzipTask

/**
 * The extractions under way, by task key (UnzipTask.toString()): a task asked for while an equal
 * one runs waits in its list and hears the same outcome.
 */
object UnzipTaskQueue {

    private val lock = Any()

    private val tasks = HashMap<String, MutableList<UnzipTask>>()

    @JvmStatic
    fun lock(): Any = lock

    @JvmStatic
    fun tasks(): MutableMap<String, MutableList<UnzipTask>> = tasks
}
