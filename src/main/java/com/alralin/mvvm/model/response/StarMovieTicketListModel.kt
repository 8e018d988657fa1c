/*
 * A page number with a mutable list of StarMovieTicketModel entries.
 */
package com.alralin.mvvm.model.response

import com.dalvoza.star.mvvm.model.StarMovieTicketModel

data class StarMovieTicketListModel(
    var pageNum: Int? = null,
    var list: MutableList<StarMovieTicketModel>? = null,
)
