/*
 * Maps the integer codes 0 to 2 onto contact types.
 */
package com.bytedance.im.search.model

enum class ContactMetaType(val value: Int) {
    SINGLE_CHAT(0),
    GROUP(1),
    FRIEND(2)
    ;

    companion object {
        /**
         * Any code outside 0 to 2, for example 5, makes first throw NoSuchElementException.
         */
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
