/*
 * Carries paging and type values, each null unless set.
 */
package com.bytedance.im.app.network.model

data class PageListReq(
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var type: Int? = null,
)
