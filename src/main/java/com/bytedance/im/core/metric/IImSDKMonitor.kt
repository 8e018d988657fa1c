/*
 * Declares one callback that takes an event name and its JSON data, both nullable.
 */
package com.bytedance.im.core.metric

import org.json.JSONObject

interface IImSDKMonitor {

    fun monitorTeaEvent(event: String?, data: JSONObject?)
}
