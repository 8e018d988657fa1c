/*
 * Stores contact search entries in the contact_meta table and finds them through a full-text join
 * with contact_index. Writes go through insertOrUpdate, which tries an insert-or-replace and falls
 * back to updating content on a negative result; the list form wraps those calls in one helper
 * transaction. Deletes target one item_id/type/sub_type triple or every item_id with a given
 * prefix. search turns each matched row into a ContactResult with highlight ranges and, for
 * remark-name rows, user and group ids. When SearchDbHelper.instance is null, writes and deletes
 * do nothing, insertOrUpdate returns -1 and search returns an empty list.
 */
package com.bytedance.im.search.db.dao

import android.content.ContentValues

import com.bytedance.im.search.SearchLog
import com.bytedance.im.search.db.ContactMetaTable
import com.bytedance.im.search.db.SearchDbHelper
import com.bytedance.im.search.model.ContactMeta
import com.bytedance.im.search.model.ContactMetaSubType
import com.bytedance.im.search.model.ContactMetaType
import com.bytedance.im.search.model.ContactResult
import com.bytedance.im.search.model.SPLIT

object ContactMetaDao {

    private const val TAG = "ContactMetaDao"

    /**
     * Returns the insert-or-replace row id; when the helper is null or reports a negative id,
     * update's result is returned instead.
     */
    fun insertOrUpdate(data: ContactMeta): Long {
        SearchLog.d("ContactMetaDao insertOrUpdate data = $data")
        val values = buildValues(data)
        val rowId = SearchDbHelper.instance?.let {
            it.insertOrReplace(ContactMetaTable.TABLE_NAME, null, values)
        } ?: -1
        if (rowId < 0) {
            return update(data)
        }
        return rowId
    }

    /**
     * Every item shares one transaction; an exception from any item ends it with false and is
     * caught here without rethrow, so the caller gets no error.
     */
    fun insertOrUpdate(metaList: List<ContactMeta>) {
        try {
            SearchDbHelper.instance?.startTransaction("ContactMetaDao insertOrUpdate")
            metaList.forEach {
                insertOrUpdate(it)
            }
            SearchDbHelper.instance?.endTransaction("ContactMetaDao insertOrUpdate", true)
        } catch (e: Exception) {
            SearchDbHelper.instance?.endTransaction("ContactMetaDao insertOrUpdate", false)
        }
    }

    /**
     * Only content is rewritten; the row is matched by item_id plus the type and subType ordinals,
     * the same form buildValues stores.
     */
    fun update(data: ContactMeta): Long {
        val values = ContentValues()
        values.put(ContactMetaTable.DBColumn.CONTENT.key, data.content)
        return SearchDbHelper.instance?.update(
            ContactMetaTable.TABLE_NAME,
            values,
            "item_id=? and type =? and sub_type =? ",
            arrayOf(data.itemId, data.type.ordinal.toString(), data.subType.ordinal.toString())
        )?.toLong() ?: -1
    }

    fun delete(
        itemId: String,
        type: ContactMetaType,
        subType: ContactMetaSubType
    ) {
        SearchDbHelper.instance?.execSQL(
            "delete from ${ContactMetaTable.TABLE_NAME} WHERE item_id=? and type =? and sub_type =? ",
            arrayOf(itemId, type.ordinal.toString(), subType.ordinal.toString())
        )
    }

    /**
     * "%" is appended, so "abc" removes every item_id starting with abc; any % or _ inside the
     * argument also acts as a LIKE wildcard.
     */
    fun deleteItemLike(itemIdLike: String) {
        SearchDbHelper.instance?.execSQL(
            "delete from ${ContactMetaTable.TABLE_NAME} WHERE item_id like ? ",
            arrayOf("$itemIdLike%")
        )
    }

    fun search(key: String): List<ContactResult> {
        val res = mutableListOf<ContactResult>()
        // The contact_index row whose rowid equals contact_meta.id holds the searchable text; the
        // key passes through simple_query before MATCH, and simple_highlight_pos fills column 4.
        val sql = StringBuilder()
            .append("select ")
            .append("contact_meta.item_id, ")
            .append("contact_meta.type, ")
            .append("contact_meta.sub_type, ")
            .append("contact_meta.content, ")
            .append("simple_highlight_pos(contact_index, 0) as matched_pinyin ")
            .append("from contact_meta ")
            .append("inner join contact_index ")
            .append("on contact_meta.id=contact_index.rowid ")
            .append("where contact_index.content match simple_query(?)").toString()

        SearchDbHelper.instance?.rawQuery(
            sql,
            arrayOf(key)
        )?.use {
            while (it.moveToNext()) {
                val itemId = it.getString(0)
                val type = it.getInt(1)
                val subType = it.getInt(2)
                val content = it.getString(3)
                val highlight = it.getString(4) // 0,1;2,3

                val meta = ContactMeta(
                    itemId,
                    ContactMetaType.fromInt(type),
                    ContactMetaSubType.fromInt(subType),
                    content
                )
                // "0,1;2,3" becomes [(0,1),(2,3)]; a piece with fewer than two comma parts, such
                // as the lone empty piece from "", is dropped.
                val hightlightList = highlight.split(";").mapNotNull { p ->
                    p.split(",").let { arr ->
                        if (arr.size < 2) null else arr[0].toInt() to arr[1].toInt()
                    }
                }.toMutableList()
                var userId: String=""
                var groupId: String=""

                // The item id is split on SPLIT and its first two parts become userId and groupId;
                // other rows keep both empty.
                if (subType == ContactMetaSubType.ConversationUserRemarkName.ordinal){
                    val list = itemId.split(SPLIT)
                    if (list.size >= 2) {
                        userId = list[0]
                        groupId = list[1]
                    }
                }
                res.add(ContactResult(meta, hightlightList, userId, groupId))
            }
        }
        return res
    }

    /**
     * Type and subType go in as enum ordinals, so reordering those enum constants changes what
     * stored rows decode to through fromInt.
     */
    fun buildValues(data: ContactMeta): ContentValues {
        val values = ContentValues()
        values.put(ContactMetaTable.DBColumn.ITEM_ID.key, data.itemId)
        values.put(ContactMetaTable.DBColumn.TYPE.key, data.type.ordinal)
        values.put(ContactMetaTable.DBColumn.SUB_TYPE.key, data.subType.ordinal)
        values.put(ContactMetaTable.DBColumn.CONTENT.key, data.content)
        return values
    }
}
