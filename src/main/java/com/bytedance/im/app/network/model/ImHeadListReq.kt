/*
 * Wraps one optional integer type in a request value class, and it stays null when the caller
 * leaves it unset.
 */
package com.bytedance.im.app.network.model

data class ImHeadListReq(var type: Int? = null)
