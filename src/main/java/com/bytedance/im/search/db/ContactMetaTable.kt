/*
 * Builds and executes the DDL for the contact_meta table and its FTS5 external-content index
 * contact_index on a WCDB database. onCreate runs the steps in a fixed order: base table, virtual
 * table, plain indexes, then triggers. Each trigger attaches to contact_meta, so that table must
 * already exist. The unique index on item_id, type and sub_type allows at most one row per
 * combination. The triggers mirror every insert, delete and update into the index, keyed by the
 * row id.
 */
package com.bytedance.im.search.db

import com.tencent.wcdb.database.SQLiteDatabase

object ContactMetaTable {

    val TABLE_NAME = "contact_meta"

    val FTS_TABLE = "contact_index"

    private const val TAG = "ContactMetaTable"

    fun onCreate(db: SQLiteDatabase) {
        db.execSQL(getCreateSql())
        db.execSQL(getFtsCreateSql())
        getIndexSqlList().forEach {
            db.execSQL(it)
        }
        getTriggerSqlList().forEach {
            db.execSQL(it)
        }
    }

    fun getCreateSql(): String {
        var sql = "CREATE TABLE IF NOT EXISTS $TABLE_NAME ("
        DBColumn.values().forEach {
            sql += "${it.key} ${it.type} ,"
        }
        // Cuts the final character, the trailing comma, so the statement ends "content TEXT NOT
        // NULL );". Columns appear in enum declaration order.
        sql = "${sql.removeRange(sql.length - 1, sql.length)});"
        return sql
    }

    //FTS5(Index for search)
    fun getFtsCreateSql(): String {
        // content and content_rowid tie the index to contact_meta rows by id, so the index stores
        // no copy of the text and depends on the triggers to stay current. FTS5 fails the creation
        // if no tokenizer named simple is available.
        val sql = "CREATE VIRTUAL TABLE IF NOT EXISTS $FTS_TABLE" +
                " USING FTS5 (content, content='contact_meta', content_rowid=id, tokenize='simple 1');"
        return sql
    }

    fun getIndexSqlList():List<String>{
        val result = ArrayList<String>()
        result.add("CREATE INDEX contact_meta_item_id_idx ON contact_meta(item_id);")
        result.add("CREATE INDEX contact_meta_typ_idx ON contact_meta(type);")
        result.add("CREATE UNIQUE INDEX contact_meta_unique_idx ON contact_meta(item_id,type,sub_type);")
        return result
    }

    // Triggers keep the FTS index in sync with the content table
    fun getTriggerSqlList():List<String>{
        val result = ArrayList<String>()
        result.add("CREATE TRIGGER contact_meta_ai AFTER INSERT ON contact_meta" +
                " BEGIN INSERT INTO contact_index(rowid, content) VALUES (new.id, new.content); END;")
        // External-content FTS5 removes an entry through the special 'delete' command, which needs
        // the old text exactly as it was indexed.
        result.add("CREATE TRIGGER contact_meta_ad AFTER DELETE ON contact_meta" +
                " BEGIN INSERT INTO contact_index(contact_index, rowid, content) VALUES('delete', old.id, old.content); END;")
        // An update is applied as a delete of the old text followed by an insert of the new text
        // under the same id.
        result.add("CREATE TRIGGER contact_meta_au AFTER UPDATE ON contact_meta BEGIN\n" +
                "  INSERT INTO contact_index(contact_index, rowid, content) VALUES('delete', old.id, old.content);\n" +
                "  INSERT INTO contact_index(rowid, content) VALUES (new.id, new.content);\n" +
                "END;")
        return result
    }

    /**
     * Entry order sets the column order in getCreateSql. Because the table is created IF NOT
     * EXISTS, a change here reaches only databases created after it.
     */
    enum class DBColumn(var key: String, var type: String) {
        ID("id", "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"),
        ITEM_ID("item_id", "TEXT NOT NULL"),
        TYPE("type", "INTEGER NOT NULL"),
        SUB_TYPE("sub_type", "INTEGER NOT NULL"),
        CONTENT("content", "TEXT NOT NULL")
    }

}
