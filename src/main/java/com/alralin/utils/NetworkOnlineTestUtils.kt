/*
 * Reports whether the active network has the internet capability, using LibCore's stored context
 * to reach ConnectivityManager.
 */
package com.alralin.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.calrolix.lib_core.LibCore

object NetworkOnlineTestUtils {

    /** True when the device has a network that reaches the internet. */
    fun isNetworkOnline(): Boolean {
        // Returns false when there is no context or the service isn't a ConnectivityManager.
        val manager = LibCore.mContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // Returns false when there is no active network or its capabilities can't be read.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
