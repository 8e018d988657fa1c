/*
 * Holds share details for one playlet; Serializable permits Java object serialization.
 */
package com.alralin.mvvm.model.response

import java.io.Serializable

data class PlayletShareInfoModel(
    var cover: String,
    var id: Long,
    var name: String,
    var shareUser: String,
    var type: Int
) : Serializable
