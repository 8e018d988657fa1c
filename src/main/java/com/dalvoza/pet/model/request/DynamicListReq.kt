/*
 * Page number and page size, as TrendsDialog sends (1, 20).
 */
package com.dalvoza.pet.model.request

data class DynamicListReq(
    var pageNum: Int? = null,
    var pageSize: Int? = null
)
