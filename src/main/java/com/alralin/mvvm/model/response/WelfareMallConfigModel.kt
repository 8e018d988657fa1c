package com.alralin.mvvm.model.response

/** One plate of the welfare mall with its banner pictures. */
class WelfareMallConfigModel(
    var name: String? = null,
    var list: MutableList<WelfareMallConfigItemModel>? = null,
)
