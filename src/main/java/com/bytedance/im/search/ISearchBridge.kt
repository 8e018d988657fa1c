/*
 * Declares the hooks a host app supplies so search can turn user ids, conversations and messages
 * into strings.
 */
package com.bytedance.im.search

import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message

interface ISearchBridge {

    fun getUserName(uid: Long): String

    fun getSingleConversionName(conversion: Conversation): String

    fun getMsgSearchContent(msg: Message): String

}
