/*
 * Keeps one searchable row per message in message_meta and queries it through a full-text join
 * with message_index. insertOrUpdate tries an insert-or-replace and falls back to updating message
 * type and content; the list form runs those calls inside one helper transaction. Deletes remove a
 * single message id or a whole conversation. Both searches select the same seven columns, parse
 * the highlight string the same way and return MessageResult lists. The first spans all
 * conversations or one, newest first; the second adds a create_time window, an optional type
 * filter, a sort direction and a row limit for one conversation.
 */
package com.bytedance.im.search.db.dao

import android.content.ContentValues
import android.text.TextUtils

import com.bytedance.im.search.SearchLog
import com.bytedance.im.search.db.MessageMetaTable
import com.bytedance.im.search.db.SearchDbHelper
import com.bytedance.im.search.model.MessageMeta
import com.bytedance.im.search.model.MessageResult

object MessageMetaDao {

    private const val TAG = "MessageMetaDao"

    /**
     * Returns the insert-or-replace row id; when the helper is null or the id is negative,
     * update's result is returned, which is -1 when the helper is null.
     */
    fun insertOrUpdate(data: MessageMeta): Long {
        SearchLog.d("MessageMetaDao insertOrUpdate data = $data")
        val values = buildValues(data)
        val rowId = SearchDbHelper.instance?.let {
            it.insertOrReplace(MessageMetaTable.TABLE_NAME, null, values)
        } ?: -1
        if (rowId < 0) {
            return update(data)
        }
        return rowId
    }

    /**
     * An exception from any item ends the shared transaction with false and is swallowed here, so
     * the caller is not told the batch failed.
     */
    fun insertOrUpdate(metaList: List<MessageMeta>) {
        try {
            SearchDbHelper.instance?.startTransaction("MessageMetaDao insertOrUpdate")
            metaList.forEach {
                insertOrUpdate(it)
            }
            SearchDbHelper.instance?.endTransaction("MessageMetaDao insertOrUpdate", true)
        } catch (e: Exception) {
            SearchDbHelper.instance?.endTransaction("MessageMetaDao insertOrUpdate", false)
        }
    }

    /**
     * The row is found by message_id together with conversation_id; only message_type and content
     * change, while sender_id and create_time keep their stored values.
     */
    fun update(data: MessageMeta): Long {
        val values = ContentValues()
        values.put(MessageMetaTable.DBColumn.MESSAGE_TYPE.key, data.msgType)
        values.put(MessageMetaTable.DBColumn.CONTENT.key, data.content)
        return SearchDbHelper.instance?.update(
            MessageMetaTable.TABLE_NAME,
            values,
            "message_id=? and conversation_id =?",
            arrayOf(data.message_id, data.conversation_id)

        )?.toLong() ?: -1
    }

    fun delete(
            msgId: String,
    ) {
        SearchDbHelper.instance?.execSQL(
                "delete from ${MessageMetaTable.TABLE_NAME} WHERE message_id=?",
                arrayOf(msgId)
        )
    }
    /**
     * Removes every message row of the given conversation in one statement.
     */
    fun deleteByConId(
            conId: String,
    ) {
        SearchDbHelper.instance?.execSQL(
                "delete from ${MessageMetaTable.TABLE_NAME} WHERE conversation_id =?",
                arrayOf(conId)
        )
    }

    /**
     * The index row whose rowid equals message_meta.id holds the text; the key goes through
     * simple_query before MATCH, and simple_highlight_pos supplies the match positions.
     */
    fun searchMessageByConversationID(key: String, conId: String?): List<MessageResult> {
        val res = mutableListOf<MessageResult>()
        val sql = StringBuilder()
            .append("select ")
            .append("sender_id, ")
            .append("conversation_id, ")
            .append("message_id, ")
            .append("message_type, ")
            .append("create_time, ")
            .append("message_meta.content, ")
            .append("simple_highlight_pos(message_index, 0) as matched_pinyin ")
            .append("from message_meta ")
            .append("inner join message_index ")
            .append("on message_meta.id=message_index.rowid ")
            .append(" where message_index.content match simple_query(?)")
        // A null or empty conId leaves out the conversation filter so key is the only bound
        // argument; otherwise a second placeholder is appended and bound to conId. Both branches
        // sort newest first.
        val cursor = if(TextUtils.isEmpty(conId)) {
            SearchDbHelper.instance?.rawQuery(
                sql.append(" order by create_time desc").toString(),
                arrayOf(key)
            )
        } else {
            SearchDbHelper.instance?.rawQuery(
                sql.append(" and message_meta.conversation_id = ? order by create_time desc").toString(),
                arrayOf(key, conId)
            )
        }
        cursor?.use {
            while (it.moveToNext()) {
                // Indices follow the select order: 0 sender_id, 1 conversation_id, 2 message_id, 3
                // message_type, 4 create_time, 5 content, 6 highlight positions.
                val senderId = it.getString(0)
                val conversationId = it.getString(1)
                val messageId = it.getString(2)
                val messageType = it.getInt(3)
                val createTime = it.getLong(4)
                val content = it.getString(5)
                val highlight = it.getString(6) // 0,1;2,3

                val meta = MessageMeta(senderId, conversationId, messageId,
                            messageType, createTime, content)
                // "0,1;2,3" becomes [(0,1),(2,3)]; pieces with fewer than two comma parts, like
                // the single empty piece from "", are skipped.
                val hightlightList = highlight.split(";").mapNotNull { p ->
                    p.split(",").let { arr ->
                        if (arr.size < 2) null else arr[0].toInt() to arr[1].toInt()
                    }
                }.toMutableList()
                res.add(MessageResult(meta, hightlightList))
            }
        }
        return res
    }

    /**
     * Both create_time bounds are exclusive, so a message created exactly at minCreateTime or
     * maxCreateTime is left out; desc picks the sort direction and limit caps the row count.
     */
    fun searchMessageByConversationID(key: String, msgTypeList: List<Int>, conId: String, desc: Boolean, limit: Int, minCreateTime: Long, maxCreateTime: Long): List<MessageResult> {
        val res = mutableListOf<MessageResult>()
        val orderStr = if(desc) "desc" else "asc"
        var typeStr = ""
        // For [1,3] the loop builds " and message_type in (1,3," and the substring drops the
        // trailing comma, giving " and message_type in (1,3) "; an empty list adds no filter, so
        // every type matches.
        if(msgTypeList.isNotEmpty()) {
            typeStr = " and message_type in ("
            for(typeInt in msgTypeList) {
                typeStr += "$typeInt,"
            }

            typeStr = typeStr.substring(0, typeStr.length - 1) + ") "
        }
        val sql = StringBuilder()
            .append("select ")
            .append("sender_id, ")
            .append("conversation_id, ")
            .append("message_id, ")
            .append("message_type, ")
            .append("create_time, ")
            .append("message_meta.content, ")
            .append("simple_highlight_pos(message_index, 0) as matched_pinyin ")
            .append("from message_meta ")
            .append("inner join message_index ")
            .append("on message_meta.id=message_index.rowid ")
            .append(" where create_time>? and create_time<? and message_index.content match simple_query(?)")
            .append(" and message_meta.conversation_id = ?  ")
            .append(typeStr)
            .append(" order by create_time ").append(orderStr).append(" limit ").append(limit)


        // Bind values must follow placeholder order: create_time lower bound, upper bound, the
        // MATCH key, then the conversation id.
        val cursor = SearchDbHelper.instance?.rawQuery(
            sql.toString(),
            arrayOf(minCreateTime, maxCreateTime, key, conId)
        )

        cursor?.use {
            while (it.moveToNext()) {
                val senderId = it.getString(0)
                val conversationId = it.getString(1)
                val messageId = it.getString(2)
                val messageType = it.getInt(3)
                val createTime = it.getLong(4)
                val content = it.getString(5)
                val highlight = it.getString(6) // 0,1;2,3

                val meta = MessageMeta(senderId, conversationId, messageId,
                            messageType, createTime, content)
                val hightlightList = highlight.split(";").mapNotNull { p ->
                    p.split(",").let { arr ->
                        if (arr.size < 2) null else arr[0].toInt() to arr[1].toInt()
                    }
                }.toMutableList()
                res.add(MessageResult(meta, hightlightList))
            }
        }
        return res
    }

    /**
     * Writes all six message columns; update later touches only message_type and content.
     */
    fun buildValues(data: MessageMeta): ContentValues {
        val values = ContentValues()
        values.put(MessageMetaTable.DBColumn.SENDER_ID.key, data.sender_id)
        values.put(MessageMetaTable.DBColumn.CONVERSATION_ID.key, data.conversation_id)
        values.put(MessageMetaTable.DBColumn.MESSAGE_ID.key, data.message_id)
        values.put(MessageMetaTable.DBColumn.MESSAGE_TYPE.key, data.msgType)
        values.put(MessageMetaTable.DBColumn.CREATE_TIME.key, data.create_time)
        values.put(MessageMetaTable.DBColumn.CONTENT.key, data.content)
        return values
    }
}
