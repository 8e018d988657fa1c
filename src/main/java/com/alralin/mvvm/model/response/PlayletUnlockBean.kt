/*
 * String ids, a num, and money with oldPrice as Doubles; Serializable, so it fits in an Intent
 * extra.
 */
package com.alralin.mvvm.model.response

import java.io.Serializable

data class PlayletUnlockBean(
    var id: String? = null,
    var payId: String? = null,
    var num: Int? = null,
    var money: Double? = null,
    var oldPrice: Double? = null,
) : Serializable
