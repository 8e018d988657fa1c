/*
 * Callback that stores the list of course models, null included, in getStarCourseListResult
 * without filtering it.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.response.StarPushCourseModel

internal class GetStarCourseListCallback(private val viewModel: StarPushViewModel) : (List<StarPushCourseModel>?) -> Unit {
    override fun invoke(it: List<StarPushCourseModel>?) {
        viewModel.getStarCourseListResult.value = it
    }
}
