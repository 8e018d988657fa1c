/*
 * Supplies do-nothing defaults for the bridge methods listed here. Optional handlers, proxies,
 * headers and storage return null, every forbid and feature flag returns false, and callbacks do
 * nothing. An integration can therefore subclass this and override only the hooks it needs.
 */
package com.bytedance.im.core.client

import com.bytedance.im.core.internal.queue.RequestItem
import com.bytedance.im.core.internal.utils.ISP
import com.bytedance.im.search.ISearchBridge

/**
 * 实现适配类，默认不实现，根据产品需求选择覆写
 */
abstract class AbsImClientBridge : IClientBridge {

    override fun getExtendMsgHandler(): IExtendMsgHandler? {
        return null;
    }

    override fun isNewUser(): Boolean {
        return false
    }

    override fun getFtsProxy(): IFTSProxy? {
        return null
    }

    override fun getRequestCommonHeader(): MutableMap<String, String>? {
        return null
    }

    override fun doDBProxy() {}

    override fun forbidInitWhileLogin(): Boolean {
        return false;
    }

    /**
     * Returns the device's wall clock, not any network-synchronised time, unless a subclass
     * overrides it.
     */
    override fun currentNTPTime(): Long {
        return System.currentTimeMillis()
    }

    override fun forbidReportMetrics(): Boolean {
        return false
    }

    override fun logRequest(item: RequestItem?) {}

    override fun onPullRecentMsg(inbox: Int, source: String?, state: Int) {}

    override fun kevaSP(spName: String?): ISP? {
        return null
    }

    override fun forbidReportUnreadCount(): Boolean {
        return false
    }

    override fun forbidGetConfig(): Boolean {
        return false
    }

    override fun getSearchBridge(): ISearchBridge? {
        return null
    }

    override fun onGlobalPulling(inbox: Int, result: Int) {}

    override fun canUpdateMsgTableFlag(): Boolean {
        return false
    }
}
