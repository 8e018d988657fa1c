/*
 * Forwards raw message changes to IMSearchDataHelper on the search executor. Inserts and updates
 * both go through addMsg, which indexes the message or, when its content is empty, removes it.
 * Deletions go by uuid or by conversation id.
 */
package com.bytedance.im.search.im

import com.bytedance.im.core.model.IRawDataObserver
import com.bytedance.im.core.model.Message
import com.bytedance.im.search.SearchLog
import com.bytedance.im.search.SearchThreadHelper

object SearchMsgObserver : IRawDataObserver {
    /**
     * An update that recalls or deletes a message yields empty content, so addMsg drops it from
     * the index.
     */
    override fun onUpdateMsg(message: Message) {
        SearchLog.d("onUpdateMsg message ${message.uuid}")
        SearchThreadHelper.getExecutor().submit {
            IMSearchDataHelper.addMsg(listOf(message))
        }
    }

    override fun onDeleteMsg(uuid: String) {
        SearchLog.d("onDeleteMsg  $uuid")
        SearchThreadHelper.getExecutor().submit {
            IMSearchDataHelper.deleteMsg(uuid)
        }
    }

    override fun onDeleteConMsg(conId: String) {
        SearchLog.d("onDeleteConMsg  $conId")
        SearchThreadHelper.getExecutor().submit {
            IMSearchDataHelper.deleteMsgByConId(conId)
        }
    }

    override fun onInsertMsg(message: Message) {
        SearchLog.d("onInsertMsg message ${message.uuid}")
        SearchThreadHelper.getExecutor().submit {
            IMSearchDataHelper.addMsg(listOf(message))
        }
    }
}
