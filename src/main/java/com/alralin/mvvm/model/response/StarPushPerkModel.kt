package com.alralin.mvvm.model.response

/** The promoter's rebate rate. */
data class StarPushPerkModel(
    var rate: Double? = null,
)
