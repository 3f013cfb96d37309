package com.dalsalor.common.db

import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.util.Pair
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.sql.Connection
import java.sql.DriverManager
import java.sql.PreparedStatement
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock

/**
 * Room's SQLite layer over an in-memory JDBC SQLite, for tests on machines where Robolectric has no
 * native SQLite (Linux on Arm). One connection; a transaction holds the lock until it ends.
 */
class JdbcSQLiteFactory : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        Helper(configuration)

    private class Helper(val config: SupportSQLiteOpenHelper.Configuration) : SupportSQLiteOpenHelper {
        private var db: Db? = null
        override val databaseName: String? get() = config.name
        override fun setWriteAheadLoggingEnabled(enabled: Boolean) {}
        override val readableDatabase: SupportSQLiteDatabase get() = writableDatabase
        override val writableDatabase: SupportSQLiteDatabase
            @Synchronized get() = db ?: Db(DriverManager.getConnection("jdbc:sqlite::memory:")).also { open ->
                db = open
                val callback = config.callback
                callback.onConfigure(open)
                if (open.version == 0) {
                    open.beginTransaction()
                    try {
                        callback.onCreate(open)
                        open.version = callback.version
                        open.setTransactionSuccessful()
                    } finally {
                        open.endTransaction()
                    }
                }
                callback.onOpen(open)
            }
        override fun close() { db?.close() }
    }

    /** Bindings by 1-based index. */
    private open class Program(val sql: String) : SupportSQLiteProgram {
        val args = HashMap<Int, Any?>()
        override fun bindNull(index: Int) { args[index] = null }
        override fun bindLong(index: Int, value: Long) { args[index] = value }
        override fun bindDouble(index: Int, value: Double) { args[index] = value }
        override fun bindString(index: Int, value: String) { args[index] = value }
        override fun bindBlob(index: Int, value: ByteArray) { args[index] = value }
        override fun clearBindings() = args.clear()
        override fun close() {}
        fun bind(st: PreparedStatement): PreparedStatement {
            args.forEach { (i, v) -> st.setObject(i, v) }
            return st
        }
    }

    private class Db(val conn: Connection) : SupportSQLiteDatabase {
        private val lock = ReentrantLock()
        private var depth = 0
        private var failed = false
        private var successful = false
        private var open = true

        private fun <T> locked(block: () -> T): T {
            lock.lock()
            try { return block() } finally { lock.unlock() }
        }

        private fun prepare(sql: String, args: Array<out Any?>?) = conn.prepareStatement(sql).also { st ->
            args?.forEachIndexed { i, v -> st.setObject(i + 1, v) }
        }

        inner class Statement(sql: String) : Program(sql), SupportSQLiteStatement {
            override fun execute() { locked { bind(conn.prepareStatement(sql)).use { it.execute() } } }
            override fun executeUpdateDelete(): Int = locked { bind(conn.prepareStatement(sql)).use { it.executeUpdate() } }
            override fun executeInsert(): Long = locked {
                val changed = bind(conn.prepareStatement(sql)).use { it.executeUpdate() }
                if (changed == 0) -1L
                else conn.createStatement().use { s -> s.executeQuery("SELECT last_insert_rowid()").use { it.getLong(1) } }
            }
            override fun simpleQueryForLong(): Long = locked { bind(conn.prepareStatement(sql)).use { st -> st.executeQuery().use { it.getLong(1) } } }
            override fun simpleQueryForString(): String? = locked { bind(conn.prepareStatement(sql)).use { st -> st.executeQuery().use { it.getString(1) } } }
        }

        override fun compileStatement(sql: String): SupportSQLiteStatement = Statement(sql)

        private fun begin(mode: String) {
            lock.lock()
            if (depth++ == 0) {
                failed = false
                conn.createStatement().use { it.execute("BEGIN $mode") }
            } else if (!successful) {
                failed = true
            }
            successful = false
        }
        override fun beginTransaction() = begin("EXCLUSIVE")
        override fun beginTransactionNonExclusive() = begin("IMMEDIATE")
        override fun beginTransactionWithListener(transactionListener: SQLiteTransactionListener) = beginTransaction()
        override fun beginTransactionWithListenerNonExclusive(transactionListener: SQLiteTransactionListener) = beginTransactionNonExclusive()
        override fun setTransactionSuccessful() { successful = true }
        override fun endTransaction() {
            try {
                if (!successful) failed = true
                successful = false
                if (--depth == 0) conn.createStatement().use { it.execute(if (failed) "ROLLBACK" else "COMMIT") }
            } finally {
                lock.unlock()
            }
        }
        override fun inTransaction() = depth > 0
        override val isDbLockedByCurrentThread get() = lock.isHeldByCurrentThread
        override fun yieldIfContendedSafely() = false
        override fun yieldIfContendedSafely(sleepAfterYieldDelayMillis: Long) = false

        override var version: Int
            get() = query("PRAGMA user_version").use { it.moveToFirst(); it.getInt(0) }
            set(value) = execSQL("PRAGMA user_version = $value")

        override fun query(query: String): Cursor = query(SimpleSQLiteQuery(query))
        override fun query(query: String, bindArgs: Array<out Any?>): Cursor = query(SimpleSQLiteQuery(query, bindArgs))
        override fun query(query: SupportSQLiteQuery, cancellationSignal: CancellationSignal?): Cursor = query(query)
        override fun query(query: SupportSQLiteQuery): Cursor = locked {
            val program = Program(query.sql).also { query.bindTo(it) }
            program.bind(conn.prepareStatement(query.sql)).use { st ->
                st.executeQuery().use { rs ->
                    val meta = rs.metaData
                    val names = Array(meta.columnCount) { meta.getColumnLabel(it + 1) }
                    val cursor = MatrixCursor(names)
                    while (rs.next()) cursor.addRow(Array<Any?>(names.size) { rs.getObject(it + 1) })
                    cursor
                }
            }
        }

        override fun execSQL(sql: String) { locked { conn.createStatement().use { it.execute(sql) } } }
        override fun execSQL(sql: String, bindArgs: Array<out Any?>) { locked { prepare(sql, bindArgs).use { it.execute() } } }

        override val isReadOnly get() = false
        override val isOpen get() = open
        override fun needUpgrade(newVersion: Int) = newVersion > version
        override val path: String? get() = null
        override fun close() { open = false; conn.close() }
        override val isWriteAheadLoggingEnabled get() = false
        override val attachedDbs: List<Pair<String, String>>? get() = null
        override val isDatabaseIntegrityOk get() = true

        override val maximumSize: Long get() = no()
        override fun setMaximumSize(numBytes: Long): Long = no()
        override var pageSize: Long
            get() = no()
            set(_) = no()
        override fun insert(table: String, conflictAlgorithm: Int, values: ContentValues): Long = no()
        override fun delete(table: String, whereClause: String?, whereArgs: Array<out Any?>?): Int = no()
        override fun update(table: String, conflictAlgorithm: Int, values: ContentValues, whereClause: String?, whereArgs: Array<out Any?>?): Int = no()
        override fun setLocale(locale: Locale) {}
        override fun setMaxSqlCacheSize(cacheSize: Int) {}
        override fun setForeignKeyConstraintsEnabled(enabled: Boolean) = execSQL("PRAGMA foreign_keys = ${if (enabled) 1 else 0}")
        override fun enableWriteAheadLogging() = false
        override fun disableWriteAheadLogging() {}

        private fun no(): Nothing = throw UnsupportedOperationException()
    }
}
