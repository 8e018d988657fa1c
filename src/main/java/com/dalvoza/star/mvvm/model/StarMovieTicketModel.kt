package com.dalvoza.star.mvvm.model

/** A film on show whose tickets earn a rebate. */
data class StarMovieTicketModel(
    var movieId: String? = null,
    var movieName: String? = null,
    var cover: String? = null,
    var score: String? = null,
)
