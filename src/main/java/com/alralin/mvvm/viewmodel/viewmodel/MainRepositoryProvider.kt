/*
 * Supplies a MainRepository as a function object, constructing a new instance on every invoke
 * call.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.viewmodel.repository.MainRepository

internal object MainRepositoryProvider : (() -> MainRepository) {
    override fun invoke(): MainRepository {
        return MainRepository()
    }
}
