package com.alralin.mvvm.model.response

/** A theatre (mini program) whose dramas are promoted. */
data class StarPushTheatreModel(
    var appId: String? = null,
    var name: String? = null,
    var icon: String? = null,
)
