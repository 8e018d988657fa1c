/*
 * A Robolectric test checks that WXEntryActivity finishes after a share or auth response arriving
 * in a WeChat-shaped intent, and stays open for an intent without one. fromWeChat writes the
 * response into a Bundle through toBundle, then adds the message extras, the command type and a
 * checksum. The SDK computes that checksum over the same content, version and package, so it
 * matches the other extras.
 */
package com.normedex.gxsewl.wxapi

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    /** The intent WeChat opens the app's entry with, carrying [resp] of the command [type]. */
    private fun fromWeChat(type: Int, resp: BaseResp): Intent {
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val sdkVersion = 0x27000D00
        val extras = Bundle().apply { resp.toBundle(this) }
        return Intent().putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", type)
    }

    @Test
    fun shareAndAuthResponsesAreTakenAndTheEntryCloses() {
        // Command type 2 carries the share response and type 1 the auth response.
        val share = Robolectric.buildActivity(WXEntryActivity::class.java,
            fromWeChat(2, SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })).create().get()
        assertTrue(share.isFinishing)

        val auth = Robolectric.buildActivity(WXEntryActivity::class.java,
            fromWeChat(1, SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })).create().get()
        assertTrue(auth.isFinishing)

        // A bare intent has none of the WeChat extras, and the activity is still not finishing
        // after create.
        val notFromWeChat = Robolectric.buildActivity(WXEntryActivity::class.java, Intent()).create().get()
        assertFalse(notFromWeChat.isFinishing)
    }
}
