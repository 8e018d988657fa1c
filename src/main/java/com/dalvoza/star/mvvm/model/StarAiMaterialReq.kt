package com.dalvoza.star.mvvm.model

/** A material package: claiming it, or listing the materials in it (source 1 shop, 2 mine). */
data class StarAiMaterialReq(
    var id: String? = null,
    var materialsType: Int? = null,
    var source: Int? = null,
)
