/*
 * Sets up the storage for message search: a plain table that holds message metadata and text, an
 * FTS5 full-text table that reads its text from that table, lookup indexes, and triggers that copy
 * each insert, delete and update into the full-text index. onCreate runs the statements in
 * dependency order: the base table, then the FTS table that names it, then the indexes, then the
 * triggers. Column names and types come from one enum, so the table, index and trigger SQL agree.
 */
package com.bytedance.im.search.db

import android.util.Log
import com.tencent.wcdb.database.SQLiteDatabase

object MessageMetaTable {
    val TABLE_NAME: String = "message_meta"
    val FTS_TABLE: String = "message_index"

    fun onCreate(db: SQLiteDatabase) {
        Log.e("imdev","SearchDebHelper onCreate ")
        db.execSQL(getCreateSql())
        db.execSQL(getFtsCreateSql())
        getIndexSqlList().forEach {
            db.execSQL(it)
        }
        getTriggerSqlList().forEach {
            db.execSQL(it)
        }
    }

    fun getCreateSql() : String {
        var createSql = "CREATE TABLE IF NOT EXISTS $TABLE_NAME ("

        // Columns follow enum declaration order, e.g. 'CREATE TABLE IF NOT EXISTS message_meta (id
        // INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,sender_id TEXT NOT NULL ,' and so on up to
        // 'content TEXT NOT NULL );' once the last comma is cut.
        DBColumn.values().forEach {
            createSql += "${it.key} ${it.type} ,"
        }
        // drop the trailing comma
        createSql = createSql.removeRange(createSql.length - 1, createSql.length)

        createSql += ");"

        return createSql
    }

    fun getFtsCreateSql() : String {
        // External-content table: it stores only the index, reads the text from
        // message_meta.content by matching its rowid to id, and is kept current by the triggers
        // below.
        return "CREATE VIRTUAL TABLE IF NOT EXISTS $FTS_TABLE USING FTS5 (content, content='$TABLE_NAME', content_rowid=id, tokenize='simple 0');"
    }

    fun getIndexSqlList() : List<String> {
        val sqlList = ArrayList<String>()

        sqlList.add ("CREATE INDEX ${TABLE_NAME}_conversation_id_idx ON $TABLE_NAME(${DBColumn.CONVERSATION_ID.key});")
        sqlList.add ("CREATE INDEX ${TABLE_NAME}_create_time_idx ON $TABLE_NAME(${DBColumn.CREATE_TIME.key});")
        // The unique index on message_id is what lets insertWithOnConflict in SearchDbHelper skip
        // a message that is already stored.
        sqlList.add ("CREATE UNIQUE INDEX ${TABLE_NAME}_unique_idx ON $TABLE_NAME(${DBColumn.MESSAGE_ID.key});")

        return sqlList
    }

    // Triggers keep the external-content FTS index in sync with the meta table
    fun getTriggerSqlList() : List<String> {
        val sqlList = ArrayList<String>()

        sqlList.add("CREATE TRIGGER ${TABLE_NAME}_ai AFTER INSERT ON $TABLE_NAME BEGIN  INSERT INTO $FTS_TABLE(rowid, content) VALUES (new.${DBColumn.ID.key}, new.${DBColumn.CONTENT.key}); END;")
        // The special 'delete' row needs the old content so FTS5 can remove exactly the tokens
        // that were indexed for that rowid.
        sqlList.add("""CREATE TRIGGER ${TABLE_NAME}_ad AFTER DELETE ON $TABLE_NAME BEGIN
 |  INSERT INTO $FTS_TABLE($FTS_TABLE, rowid, content) VALUES('delete', old.${DBColumn.ID.key}, old.${DBColumn.CONTENT.key});
 | END;""".trimMargin())
        // An update is indexed as a delete of the old content followed by a reinsert of the new
        // content under the same rowid.
        sqlList.add("""CREATE TRIGGER ${TABLE_NAME}_au AFTER UPDATE ON $TABLE_NAME BEGIN
 |  INSERT INTO $FTS_TABLE($FTS_TABLE, rowid, content) VALUES('delete', old.${DBColumn.ID.key}, old.${DBColumn.CONTENT.key});
 |  INSERT INTO $FTS_TABLE(rowid, content) VALUES (new.${DBColumn.ID.key}, new.${DBColumn.CONTENT.key});
 |END;""".trimMargin())

        return sqlList
    }

    enum class DBColumn(var key: String, var type: String) {
        ID("id", "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"),
        SENDER_ID("sender_id", "TEXT NOT NULL"),
        CONVERSATION_ID("conversation_id", "TEXT NOT NULL"),
        MESSAGE_ID("message_id", "TEXT NOT NULL"),
        MESSAGE_TYPE("message_type", "INTEGER NOT NULL"),
        CREATE_TIME("create_time", "INTEGER NOT NULL"),
        CONTENT("content", "TEXT NOT NULL");
    }
}
