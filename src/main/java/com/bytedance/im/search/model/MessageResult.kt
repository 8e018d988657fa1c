/*
 * Pairs one message with a list of Int pairs (keyWordsPos).
 */
package com.bytedance.im.search.model

data class MessageResult(val message: MessageMeta, val keyWordsPos: List<Pair<Int, Int>>) {
    override fun toString(): String {
        return "MessageResult(contact=$message, keyWordsPos=$keyWordsPos)"
    }
}
