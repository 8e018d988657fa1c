/*
 * Holds seven nullable String fields that default to null, so time and rate values stay as text.
 */
package com.bytedance.im.app.network.model

data class PetFriendModel(
    var imgUrl: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var invitationTime: String? = null,
    var activity: String? = null,
    var starContribution: String? = null,
    var taskRate: String? = null,
)
