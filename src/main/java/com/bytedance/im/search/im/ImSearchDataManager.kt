/*
 * Registers the search observers for conversation and message changes, then queues the one-time
 * full import on the search executor.
 */
package com.bytedance.im.search.im

import com.bytedance.im.core.internal.utils.RawDataObserver
import com.bytedance.im.core.model.ConversationListModel
import com.bytedance.im.search.SearchThreadHelper

object ImSearchDataManager {
    fun login() {
        ConversationListModel.inst().addObserver(SearchConversationObserver)
        // A plain assignment, so any observer already set there is replaced.
        RawDataObserver.observer = SearchMsgObserver
        tryAddAllData()
    }

    fun tryAddAllData() {
        SearchThreadHelper.getExecutor().submit {
            IMSearchDataHelper.saveAllData()
        }
    }
}
