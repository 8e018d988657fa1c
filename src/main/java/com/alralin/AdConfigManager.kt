package com.alralin

/** Which ad platform serves the app's ads. */
class AdConfigManager {

    /** Told the advertiser type, its name and the ad id once they are known. */
    interface AdConfigCallback {
        fun onAdPlatformReceived(advertiserType: Int, advertisingName: String, advertising: Int)
    }
}
