/*
 * Mirrors conversation lifecycle events into the search index. Create and update re-index through
 * updateCon, while dissolve and delete remove entries through deleteCon. Each is posted to the
 * search executor because the helper checks its work thread. The member, batch, silent, leave and
 * query callbacks do nothing, so member changes reach the index only when a conversation update
 * re-runs updateCon.
 */
package com.bytedance.im.search.im

import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.IConversationListObserver
import com.bytedance.im.core.model.Member
import com.bytedance.im.search.SearchLog
import com.bytedance.im.search.SearchThreadHelper

object SearchConversationObserver : IConversationListObserver {
    override fun onUpdateConversation(conversation: Conversation, reason: Int) {
        SearchLog.d(" onUpdateConversation ${conversation.conversationId}")
        // The work runs later on the executor, using the conversation object passed to this
        // callback.
        SearchThreadHelper.getExecutor().submit {
            IMSearchDataHelper.updateCon(conversation)
        }
    }

    override fun onCreateConversation(conversation: Conversation) {
        SearchLog.d(" onCreateConversation ${conversation.conversationId}")
        SearchThreadHelper.getExecutor().submit {
            IMSearchDataHelper.updateCon(conversation)
        }
    }

    override fun onDissolveConversation(conversation: Conversation) {
        SearchLog.d("onDissolveConversation ${conversation.conversationId}")
        SearchThreadHelper.getExecutor().submit {
            IMSearchDataHelper.deleteCon(conversation)
        }
    }

    /**
     * Leaving a conversation removes nothing from the index here.
     */
    override fun onLeaveConversation(conversation: Conversation?) {

    }

    override fun onDeleteConversation(conversation: Conversation) {
        SearchLog.d("onDeleteConversation conversation")
        SearchThreadHelper.getExecutor().submit {
            IMSearchDataHelper.deleteCon(conversation)
        }
    }

    override fun onQueryConversation(map: MutableMap<String, Conversation>?) {
    }

    /**
     * The helper's updateMember and deleteMember are not called from any of these member
     * callbacks.
     */
    override fun onUpdateMembers(list: List<Member>) {
    }

    override fun onLoadMember(conversationId: String?, list: MutableList<Member>?) {
    }

    override fun onRemoveMembers(list: List<Member>) {
    }

    override fun onAddMembers(list: List<Member>) {
    }

    /**
     * Batch updates are ignored, so only conversations reported one at a time get re-indexed.
     */
    override fun onUpdateConversationBatch(
        conversations: MutableList<Conversation>?,
        reason: Int
    ) {
    }

    override fun onSilentMember(
        conversationId: String?,
        status: Int,
        silentMembers: MutableList<Long>?
    ) {
    }

    override fun onSilentConversation(conversationId: String?, status: Int) {
    }

    /**
     * Returns a fixed sort sequence of 0.
     */
    override fun getSortSeq(): Int {
        return 0
    }
}
