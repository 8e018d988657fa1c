/*
 * Forwards search queries and index writes to ContactMetaDao and MessageMetaDao, and manages the
 * search session. init must run first. It sets the lateinit mContext, which throws if read before
 * that, and it stores the bridge that getBridge returns, which is null until then. login hands off
 * to ImSearchDataManager, and logout hands off to SearchThreadHelper to stop the shared search
 * executor. Each search and write method calls a DAO directly, with no thread switch here, so the
 * caller chooses the thread.
 */
package com.bytedance.im.search

import android.content.Context
import com.bytedance.im.search.db.dao.ContactMetaDao
import com.bytedance.im.search.db.dao.MessageMetaDao
import com.bytedance.im.search.im.ImSearchDataManager
import com.bytedance.im.search.model.ContactMeta
import com.bytedance.im.search.model.ContactMetaSubType
import com.bytedance.im.search.model.ContactMetaType
import com.bytedance.im.search.model.ContactResult
import com.bytedance.im.search.model.MessageMeta
import com.bytedance.im.search.model.MessageResult
import com.bytedance.im.search.model.SearchResult

object SearchManager{
    lateinit var mContext : Context
    private var bridge:ISearchBridge? = null

    fun getBridge() = bridge

    fun init(context: Context, bridge: ISearchBridge){
        this.mContext = context
        this.bridge = bridge
    }

    fun login(){
        ImSearchDataManager.login()
    }

    /**
     * Shuts down the search executor. The next SearchThreadHelper.runInSingleThread call builds a
     * fresh one.
     */
    fun logout(){
        SearchThreadHelper.logout()
    }

    /**
     * Runs the contact search and then the message search with the same key. The message search
     * gets the default conId.
     */
    fun search(key: String): SearchResult{
        val conRes = searchContact(key)

        val searchMsgRes = searchMsgContact(key)

        return SearchResult(conRes, searchMsgRes)
    }


    /**
     * Leaves the contact list empty and searches only messages, scoped by conId through the DAO.
     */
    fun searchByConId(key: String, conId:String = ""): SearchResult{
        val searchMsgRes = searchMsgContact(key, conId)
        return SearchResult(emptyList(), searchMsgRes)
    }

    fun searchContact(key: String): List<ContactResult>{
        return ContactMetaDao.search(key)
    }

    fun searchMsgContact( key: String, conId:String = ""): List<MessageResult>{
        return MessageMetaDao.searchMessageByConversationID(key, conId)
    }

    /**
     * Passes every filter through unchanged, so the effect of desc, limit and the time bounds is
     * decided by MessageMetaDao.
     */
    fun searchMsgByType(key: String, msgTypeList: List<Int>, conId: String, desc: Boolean, limit:Int, minCreateTime:Long, maxCreateTime:Long): List<MessageResult>{
        return MessageMetaDao.searchMessageByConversationID(key, msgTypeList, conId, desc, limit, minCreateTime, maxCreateTime)
    }

    /**
     * Returns the Long produced by the DAO. The list overload below returns nothing.
     */
    fun insertOrUpdateContact(contactMeta:ContactMeta):Long{
        return ContactMetaDao.insertOrUpdate(contactMeta)
    }

    fun insertOrUpdateContact(contactMeta:List<ContactMeta>){
        ContactMetaDao.insertOrUpdate(contactMeta)
    }

    fun deleteContact(itemId: String, type:ContactMetaType, subType: ContactMetaSubType){
        ContactMetaDao.delete(itemId, type, subType)
    }

    fun insertOrUpdateMessage(contactMeta:MessageMeta):Long{
        return MessageMetaDao.insertOrUpdate(contactMeta)
    }

    fun insertOrUpdateMessage(contactMeta:List<MessageMeta>){
        MessageMetaDao.insertOrUpdate(contactMeta)
    }

    fun deleteMessage(msgId:String){
        MessageMetaDao.delete(msgId)
    }

    fun deleteMessageByConId(conId:String){
        MessageMetaDao.deleteByConId(conId)
    }
}
