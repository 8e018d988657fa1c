/*
 * Request body holding a single nullable douYinId.
 */
package com.dalvoza.star.mvvm.model

data class StarDouyinAddAndDeleteReq(
    var douYinId: String? = null,
)
