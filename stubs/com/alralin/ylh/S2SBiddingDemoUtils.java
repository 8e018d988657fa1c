// Stand-in for the S2S bidding helper of the YLH (Tencent ad network) integration, which BuildConfig
// creates: server-to-server ad bidding can't be had here, and nothing calls the helper.
package com.alralin.ylh;

public class S2SBiddingDemoUtils {
}
