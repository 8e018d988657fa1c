/*
 * Supplies the view model's repository by building a new StarPushRepository on every invoke.
 */
package com.dalvoza.star.mvvm.viewmodel

object StarPushViewModelRepositoryFactory : Function0<StarPushRepository> {
    override fun invoke(): StarPushRepository {
        return StarPushRepository()
    }

}
