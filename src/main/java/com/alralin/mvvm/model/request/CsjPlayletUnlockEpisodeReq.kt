/*
 * Carries one nullable shortplayId, a Long, null unless the caller sets it.
 */
package com.alralin.mvvm.model.request

data class CsjPlayletUnlockEpisodeReq(
    var shortplayId: Long? = null,
)
