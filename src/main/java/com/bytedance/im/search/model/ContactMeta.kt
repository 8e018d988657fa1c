/*
 * Holds one contact entry as an item id, a type, a subtype and its text content, and prints string
 * fields in single quotes.
 */
package com.bytedance.im.search.model

data class ContactMeta(
        val itemId: String,
        val type: ContactMetaType,
        val subType: ContactMetaSubType,
        val content: String
) {
    override fun toString(): String {
        return "ContactMeta(itemId='$itemId', type=$type, subType=$subType, content='$content')"
    }
}
