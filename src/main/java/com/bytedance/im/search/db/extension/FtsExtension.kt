/*
 * Provides one shared SQLiteExtension that passes the database and API pointers to native code.
 */
package com.bytedance.im.search.db.extension

import com.tencent.wcdb.extension.SQLiteExtension

class FtsExtension private constructor() : SQLiteExtension {
    override fun initialize(sqlite3Ptr: Long, apiPtr: Long) {
        nativeInitialize(sqlite3Ptr, apiPtr)
    }

    external fun nativeInitialize(sqlite3Ptr: Long, apiPtr: Long): Int

    companion object {
        val EXTENSION: SQLiteExtension = FtsExtension()

        init {
            // Loaded once on first companion access, before EXTENSION can be used.
            System.loadLibrary("im_sqlite_ext")
        }
    }
}
