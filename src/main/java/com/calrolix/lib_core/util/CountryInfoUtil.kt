/*
 * Reports whether the phone holds a SIM card, judged from the telephony service's SIM state.
 */
package com.calrolix.lib_core.util

import android.content.Context
import android.telephony.TelephonyManager

object CountryInfoUtil {
    /** Whether a SIM card is in the phone. */
    @JvmStatic
    fun isHasSimCard(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        val state = manager.simState
        // An unknown state counts as no card, as do a null context and a missing telephony
        // service.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN
    }
}
