/*
 * Keeps one WCDB database per logged-in user for search, and wraps its writes, queries and
 * transactions. The companion getter builds the helper from IMClient's context, app id and uid.
 * When the uid changes, it closes the old helper and builds a new one. Opening the database adds
 * the FTS extension; the first time the database is created, the contact and message tables are
 * built. The insert, update, query and transaction wrappers catch exceptions and turn them into
 * -1, null or a no-op, so callers learn of failure only through return values.
 */
package com.bytedance.im.search.db

import android.content.ContentValues
import android.content.Context
import android.text.TextUtils
import com.bytedance.im.core.client.IMClient
import com.bytedance.im.search.SearchLog
import com.bytedance.im.search.SearchManager
import com.bytedance.im.search.db.extension.FtsExtension
import com.tencent.wcdb.Cursor
import com.tencent.wcdb.database.SQLiteDatabase
import com.tencent.wcdb.database.SQLiteOpenHelper

class SearchDbHelper : SQLiteOpenHelper, SQLiteDatabase.CustomFunction {
    companion object {
        private var dbHelper: SearchDbHelper? = null
        /**
         * Returns null when no search bridge is set or the uid is empty, so every caller must
         * handle a missing database.
         */
        val instance: SearchDbHelper? get() {
            if (SearchManager.getBridge() == null) {
                return null
            }
            val uid= IMClient.inst().bridge.uid.toString() ?:""
            if(TextUtils.isEmpty(uid)){
                return null
            }
            // one database per user: reopen when the logged-in uid changes
            if(dbHelper == null|| uid!=dbHelper?.uid) {
                dbHelper?.close()
                dbHelper = SearchDbHelper(
                    IMClient.inst().context,
                    IMClient.inst().bridge.appId,
                    IMClient.inst().bridge.uid.toString()
                )
            }
            return dbHelper
        }
    }

    var uid: String
    /**
     * Opens the writable database lazily on first read; opening also runs onCreate or onOpen,
     * which store the same handle here.
     */
    var mDb: SQLiteDatabase? = null
        get() {
            if(field==null) {
                field = writableDatabase
            }
            return field
        }

    private constructor(
        context: Context,
        aid: Int,
        uid: String
    ) : super(context, aid.toString() + "_" + uid + "_" + DB_NAME, null, DB_VERSION) {
        this.uid = uid
    }

    override fun onCreate(datebase: SQLiteDatabase) {
        mDb = datebase
        SearchLog.d("SearchDebHelper", "onCreate datebase = $datebase")
        ContactMetaTable.onCreate(datebase)
        MessageMetaTable.onCreate(datebase)
    }

    fun addFun(datebase: SQLiteDatabase) {
        datebase.addExtension(FtsExtension.EXTENSION)
    }

    /**
     * Only logs the arguments it receives.
     */
    override fun callback(args: Array<String?>) {
        SearchLog.e("SearchDebHelper", "args = $args")
    }

    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        // onConfigure runs before onCreate and onOpen, so the extension is in place before the FTS
        // table is created or used.
        addFun(db)
    }

    override fun onOpen(datebase: SQLiteDatabase) {
        super.onOpen(datebase)
        mDb = datebase
        SearchLog.d("SearchDebHelper", "onOpen datebase = $datebase")
    }

    override fun onUpgrade(datebase: SQLiteDatabase?, old: Int, new: Int) {
        // No migration is done; a version change leaves the existing schema untouched.
        SearchLog.d("SearchDebHelper", "onOpen datebase = $datebase old $old new = $new")
    }

    /**
     * Returns the new row id, or -1 for an empty table name, no database, or a thrown error.
     */
    fun insert(table: String, nullColumnHack: String?, cv: ContentValues?): Long {
        if (TextUtils.isEmpty(table)) {
            return -1
        }
        if (mDb == null) {
            return -1
        }

        try {
            return mDb!!.insert(table, nullColumnHack, cv)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    fun insertOrReplace(
        table: String,
        nullColumnHack: String?,
        cv: ContentValues?
    ): Long {
        if (TextUtils.isEmpty(table)) {
            return -1
        }
        if (mDb == null) {
            return -1
        }

        try {
            // CONFLICT_IGNORE leaves an existing row with the same message_id unchanged and
            // returns -1 for it; the DAOs then update that row, which re-indexes it through the
            // update trigger. (REPLACE would delete it without firing the delete trigger.)
            return mDb!!.insertWithOnConflict(
                table,
                nullColumnHack,
                cv,
                SQLiteDatabase.CONFLICT_IGNORE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    fun update(
        table: String,
        cv: ContentValues?,
        whereClause: String?,
        whereArgs: Array<String>?
    ): Int {
        // A result of -1 marks failure, as distinct from 0, which means no row matched.
        if (TextUtils.isEmpty(table)) {
            return -1
        }
        if (mDb == null) {
            return -1
        }

        try {
            return mDb!!.update(table, cv, whereClause, whereArgs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    fun execSQL(sql: String, bindArgs: Array<Any?>?) {
        SearchLog.d("SearchDebHelper", "execSQL sql=$sql db=$mDb")
        if (TextUtils.isEmpty(sql)) {
            return
        }
        try {
            // Errors are only printed, so callers get no sign that the statement failed.
            mDb?.execSQL(sql, bindArgs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun rawQuery(sql: String, selectionArgs: Array<Any?>?): Cursor? {
        SearchLog.d("SearchDebHelper", "execSQL sql=$sql db=$mDb")
        if (TextUtils.isEmpty(sql)) {
            return null
        }

        try {
            // The caller owns the returned cursor and must close it; null means empty SQL, no
            // database, or a failed query.
            return mDb?.rawQuery(sql, selectionArgs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Each call must be matched by exactly one endTransaction call.
     */
    fun startTransaction(tag: String) {
        try {
            SearchLog.d("SearchDebHelper", "execSQL startTransaction tag =$tag")
            mDb?.beginTransaction()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun endTransaction(
        tag: String,
        success: Boolean
    ) {
        try {
            SearchLog.d("SearchDebHelper", "execSQL endTransaction tag =$tag success = $success")
            // Without setTransactionSuccessful, endTransaction rolls back every change made since
            // startTransaction.
            if (success) {
                mDb?.setTransactionSuccessful()
            }
            mDb?.endTransaction()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
