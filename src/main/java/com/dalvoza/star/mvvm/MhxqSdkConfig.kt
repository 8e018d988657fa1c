package com.dalvoza.star.mvvm

/**
 * What the star module's SDK login sends and signs with (see StarPushMainActivity.goSdkLogin).
 */
class MhxqSdkConfig(
    var appName: String? = null,
    var appPackId: String? = null,
    var agentCode: String? = null,
    var identification: String? = null,
    var platform: String? = null,
    var privateKey: String? = null
) {
    class Builder {
        fun build() = MhxqSdkConfig()
    }
}
