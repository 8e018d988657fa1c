/*
 * Holds nullable id, creator and paging fields for a request that fetches one page of an explore
 * list.
 */
package com.alralin.mvvm.model.request

data class GetPlayletExploreListReq(
    var id:Long? = null,
    var creatorId:Long? = null,
    var pageNo:Int? = null,
    var pageSize:Int? = null
)
