/*
 * Paging request for the film list: page 1 with ten films unless set otherwise.
 */
package com.dalvoza.star.mvvm.model

data class StarMovieTicketReq(
    var pageNum: Int? = 1,
    var pageSize: Int? = 10,
)
