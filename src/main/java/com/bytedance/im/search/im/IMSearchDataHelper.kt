/*
 * Builds the search index from IM core data. Conversations become contact entries: one for the
 * conversation name, and one per other member keyed as conversationId + SPLIT + uid. Messages
 * become MessageMeta entries. saveAllData runs a one-time full import, gated by a version stored
 * in SearchSpUtil. The other methods apply incremental changes pushed by the observers. Most
 * methods call checkWorkThread first, so callers submit them to SearchThreadHelper's executor.
 * Message history is read newest page first, then older pages of pageSize each, until a page comes
 * back short.
 */
package com.bytedance.im.search.im

import android.text.TextUtils
import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.internal.db.IMConversationDao
import com.bytedance.im.core.internal.db.IMConversationMemberDao
import com.bytedance.im.core.internal.db.IMMsgDao
import com.bytedance.im.core.internal.utils.SPUtils
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.LeakMsgRepairManager
import com.bytedance.im.core.model.Member
import com.bytedance.im.core.model.Message
import com.bytedance.im.search.SearchLog
import com.bytedance.im.search.SearchManager
import com.bytedance.im.search.SearchSpUtil
import com.bytedance.im.search.SearchThreadHelper
import com.bytedance.im.search.db.dao.ContactMetaDao
import com.bytedance.im.search.model.ContactMeta
import com.bytedance.im.search.model.ContactMetaSubType
import com.bytedance.im.search.model.ContactMetaType
import com.bytedance.im.search.model.MessageMeta
import com.bytedance.im.search.model.SPLIT

object IMSearchDataHelper {

    private const val TAG = "IMSearchDataHelper"

    /**
     * Preferences key for the import version that was last completed.
     */
    val KEY_HAS_SAVE_ALL_DATA_VERSION = "KEY_HAS_SAVE_ALL_DATA_VERSION"

    /**
     * Raising this above the stored value makes saveAllData run the full import again on its next
     * call.
     */
    val VERSION = 1

    /**
     * Size of each message page. A page smaller than this is taken as the end of that
     * conversation's history.
     */
    val pageSize = 100


    fun saveAllData() {
        SearchThreadHelper.checkWorkThread()
        // The default of 0 means no import has finished yet, so the VERSION 1 check passes and the
        // import runs.
        val hasInit =
            SearchSpUtil.sp.getInt(KEY_HAS_SAVE_ALL_DATA_VERSION, 0)
        if (hasInit >= VERSION) {
            return
        }
        // If anything throws, the version is never written, so the next call repeats the whole
        // import.
        try {
            SearchLog.d("$TAG start save all data")
            val allConversation = IMConversationDao.getAllConversation()
            allConversation.forEach {
                updateCon(it)
            }
            SearchLog.d("$TAG save all data con over")
            saveAllMessage(allConversation)
            SearchLog.d("$TAG save all data msg over")
            // Written only after both contacts and messages are done, and with synchronous
            // commit() rather than apply().
            SearchSpUtil.sp.edit()
                .putInt(KEY_HAS_SAVE_ALL_DATA_VERSION, VERSION).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateCon(conversation: Conversation) {
        SearchThreadHelper.checkWorkThread()
        // Conversations that are neither group nor single chats add nothing to the index.
        if (conversation.isGroupChat) {
            val memberList =
                IMConversationMemberDao.getMemberList(conversation.conversationId)
            SearchManager.insertOrUpdateContact(
                ContactMeta(
                    conversation.conversationId,
                    ContactMetaType.GROUP,
                    ContactMetaSubType.ConversationName,
                    conversation.coreInfo.name
                )
            )
            //删除该群组的成员数据
            ContactMetaDao.deleteItemLike(conversation.conversationId + SPLIT)

            // The current user is left out. A member's alias is used when set; otherwise the
            // bridge supplies the user name, and getBridge() must be non-null or the !! throws.
            SearchManager.insertOrUpdateContact(
                memberList.filter { it.uid != IMClient.inst().bridge.uid }
                    .map {
                        var name = it.alias
                        if (TextUtils.isEmpty(it.alias)) {
                            name = SearchManager.getBridge()!!.getUserName(it.uid)
                        }
                        ContactMeta(
                            conversation.conversationId + SPLIT + it.uid,
                            ContactMetaType.GROUP,
                            ContactMetaSubType.ConversationUserRemarkName,
                            name
                        )
                    }
            )
        } else if (conversation.isSingleChat) {
            // Unlike the group branch, old member entries are not cleared first. Member names come
            // only from the bridge, with no alias.
            SearchManager.insertOrUpdateContact(
                ContactMeta(
                    conversation.conversationId,
                    ContactMetaType.SINGLE_CHAT,
                    ContactMetaSubType.ConversationName,
                    SearchManager.getBridge()!!.getSingleConversionName(conversation)
                )
            )
            conversation.memberIds.filter { it != IMClient.inst().bridge.uid }
                .forEach { uid ->
                    SearchManager.insertOrUpdateContact(
                        ContactMeta(
                            conversation.conversationId + SPLIT + uid,
                            ContactMetaType.SINGLE_CHAT,
                            ContactMetaSubType.ConversationUserRemarkName,
                            SearchManager.getBridge()!!.getUserName(uid)
                        )
                    )
                }

        }
    }

    /**
     * Passes the bare id rather than id + SPLIT as updateCon does, so the pattern is not limited
     * to member keys.
     */
    fun deleteCon(conversation: Conversation) {
        SearchThreadHelper.checkWorkThread()
        ContactMetaDao.deleteItemLike(conversation.conversationId)
    }

    /**
     * Deletes only GROUP-typed member entries, so single-chat member entries are left untouched.
     */
    fun deleteMember(list: List<Member>) {
        SearchThreadHelper.checkWorkThread()
        list.forEach {
            SearchManager.deleteContact(
                it.conversationId + SPLIT + it.uid,
                ContactMetaType.GROUP,
                ContactMetaSubType.ConversationUserRemarkName
            )
        }
    }

    /**
     * Unlike updateCon, this does not filter out the current user.
     */
    fun updateMember(list: List<Member>) {
        SearchThreadHelper.checkWorkThread()
        SearchManager.insertOrUpdateContact(
            list
                .map {
                    var name = it.alias
                    if (TextUtils.isEmpty(it.alias)) {
                        name = SearchManager.getBridge()!!.getUserName(it.uid)
                    }
                    ContactMeta(
                        it.conversationId + SPLIT + it.uid,
                        ContactMetaType.GROUP,
                        ContactMetaSubType.ConversationUserRemarkName,
                        name
                    )
                }
        )
    }

    /**
     * For each conversation, the newest page is indexed first, then loadHistory walks older pages
     * from it.
     */
    fun saveAllMessage(conList: List<Conversation>) {
        SearchThreadHelper.checkWorkThread()
        conList.forEach {
            val initMessageList =
                IMMsgDao.initMessageList(it.conversationId, IMSearchDataHelper.pageSize)
            //保存这一页数据
            addMsg(initMessageList)
            //后面的数据
            loadHistory(it, initMessageList)
        }
    }

    /**
     * Recurses once per full page. Example: 250 messages load as 100, then 100, then 50; the short
     * page stops it, so all 250 are indexed. The anchor is prePageList.last().index, so pages must
     * end with their oldest message. Recursion depth grows with the length of the history.
     */
    fun loadHistory(con: Conversation, prePageList: List<Message>) {
        SearchThreadHelper.checkWorkThread()
        if (prePageList.size >= IMSearchDataHelper.pageSize) {
            val list = IMMsgDao.queryOlderMessageList(
                con.conversationId,
                prePageList.last().index,
                LeakMsgRepairManager.inst()
                    .getLoadOlderMinIndex(
                        con.conversationId,
                        getValidMinIndexV2(prePageList)
                    ),
                IMSearchDataHelper.pageSize
            )
            //保存这一页数据
            addMsg(list)
            //看是否要加载更多
            if (list.size >= IMSearchDataHelper.pageSize) {
                loadHistory(con, list)
            }
        }
    }

    /**
     * 获取当前消息中，微分序最小、并且不小于BaseMsgIndex的消息msgIndex
     * 保证能够loadOlder微分序为baseMsgIndex本身
     */
    private fun getValidMinIndexV2(list: List<Message>): Long {
        // An empty page has no valid index, so 0 is returned.
        if (list.isEmpty()) {
            return 0
        }
        val baseIndex: Long = SPUtils.get().baseMsgIndexV2
        var minIndex = Long.MAX_VALUE
        for (message in list) {
            // Example: with baseIndex 500 and V2 indices 480, 520 and 510, only 520 and 510
            // qualify, and 510 is returned.
            if (message.indexInConversationV2 >= baseIndex) {
                minIndex = Math.min(message.indexInConversationV2, minIndex)
            }
        }
        // If no message reaches baseIndex, the result falls back to 0, the same as for an empty
        // list.
        return if (minIndex != Long.MAX_VALUE) minIndex else 0
    }


    fun addMsg(msgList: List<Message>) {
        SearchThreadHelper.checkWorkThread()

        SearchManager.insertOrUpdateMessage(
            msgList.map {
                // Pairs each message with its search text, so the filter and the mapping below
                // share one lookup.
                Pair(getMsgSearchContent(it), it)
            }
                .filter {
                    // apply runs on the isEmpty result before the ! negates it. So an
                    // empty-content message is deleted from the index by uuid, and the filter then
                    // drops it from the insert list.
                    !TextUtils.isEmpty(it.first).apply {
                        if (this) {
                            SearchManager.deleteMessage(it.second.uuid)
                        }
                    }
                }
                .map {
                    // The sender id is stored as a string.
                    MessageMeta(
                        it.second.sender.toString(),
                        it.second.conversationId,
                        it.second.uuid,
                        it.second.msgType,
                        it.second.createdAt,
                        it.first
                    )
                }
        )
    }

    fun getMsgSearchContent(msg: Message): String {
        // Recalled, deleted or non-zero server-status messages yield empty text, which makes
        // addMsg remove them from the index.
        if (msg.isRecalled || msg.svrStatus != 0 || msg.isDeleted) {
            return ""
        }
        return SearchManager.getBridge()!!.getMsgSearchContent(msg)
    }

    /**
     * Unlike the methods above, this and deleteMsgByConId do not check the work thread.
     */
    fun deleteMsg(uuid: String) {
        SearchManager.deleteMessage(uuid)
    }

    fun deleteMsgByConId(conId: String) {
        SearchManager.deleteMessageByConId(conId)
    }


}
