/*
 * Singleton that passes each raw message insert, update and delete event to whatever
 * IRawDataObserver is in observer. When observer is null, events are dropped.
 */
package com.bytedance.im.core.internal.utils

import com.bytedance.im.core.model.IRawDataObserver
import com.bytedance.im.core.model.Message

/**
 * 仅供内部使用
 */
object RawDataObserver : IRawDataObserver {

    var observer: IRawDataObserver? = null

    override fun onUpdateMsg(msg: Message) {
        observer?.onUpdateMsg(msg)
    }

    override fun onInsertMsg(msg: Message) {
        observer?.onInsertMsg(msg)
    }

    override fun onDeleteMsg(uuid: String) {
        observer?.onDeleteMsg(uuid)
    }

    override fun onDeleteConMsg(conId: String) {
        observer?.onDeleteConMsg(conId)
    }
}
