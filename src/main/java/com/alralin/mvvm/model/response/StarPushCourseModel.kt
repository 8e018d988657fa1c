package com.alralin.mvvm.model.response

/** A course video (url on the CDN). */
data class StarPushCourseModel(
    var name: String? = null,
    var url: String? = null,
)
