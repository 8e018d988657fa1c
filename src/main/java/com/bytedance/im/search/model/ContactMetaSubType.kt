/*
 * Maps the integer codes 0 to 2 onto contact subtypes.
 */
package com.bytedance.im.search.model

enum class ContactMetaSubType(val value: Int) {
    ConversationName(0),
    ConversationUserRemarkName(1),
    UserName(2)
    ;

    companion object {
        /**
         * Scans all entries in order; an unmatched code such as 3 throws NoSuchElementException
         * rather than returning null.
         */
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
