/*
 * Pairs a contact with a list of Int pairs (keyWordsPos) and optional conversation and user ids,
 * both null unless given.
 */
package com.bytedance.im.search.model

data class ContactResult(
        val contact: ContactMeta,
        val keyWordsPos: List<Pair<Int, Int>>,
        val conId: String? = null,
        val userId: String? = null
) {
    override fun toString(): String {
        // A null id renders as 'null' in quotes, because string templates turn null into that
        // text.
        return "ContactResult(contact=$contact, conId='$conId', userId='$userId', keyWordsPos=$keyWordsPos)"
    }
}
