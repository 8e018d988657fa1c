/*
 * Bundles a list of contact results with a list of message results.
 */
package com.bytedance.im.search.model

data class SearchResult(val contactResult: List<ContactResult>, val messageResult: List<MessageResult>) {
    override fun toString(): String {
        // The text includes contactResult only, so messageResult never appears in it.
        return "SearchResult(contactResult=$contactResult)"
    }
}
