/*
 * Turns stored relative image paths into full URLs by adding one of two cached CDN bases. It also
 * appends the current session and user IDs to banner links as query parameters. Null covers and
 * those starting with http are returned unchanged.
 */
package com.alralin.mvvm.common

import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.storage.UserInfoUtil

class CoverImgUtil {
    companion object {
        /**
         * 图片地址拼接
         */
        fun getUrl(cover: String?): String? {
            return if (cover != null && !cover.startsWith("http")) {
                LocalCacheUtil.getCdnUrl() + cover
            } else cover
        }

        /**
         * 图片地址拼接
         */
        fun getUrlByMhxq(cover: String?): String? {
            return if (cover != null && !cover.startsWith("http")) {
                LocalCacheUtil.getMhxqCdnUrl() + cover
            } else cover
        }


        fun getBannerJumpLink(link: String?): String {
            // A null or empty link yields an empty string, never null.
            if (link.isNullOrEmpty()) return ""

            var result = ""

            // The separator depends on whether a query already exists: "a?x=1" gets
            // "&sessionId=…", while "a" gets "?sessionId=…".
            result = if (link.contains("?")) {
                link + "&sessionId=" + UserInfoUtil.getSessionId() + "&userId=" + UserInfoUtil.getUserId()
            } else {
                link + "?sessionId=" + UserInfoUtil.getSessionId() + "&userId=" + UserInfoUtil.getUserId()
            }

            return result
        }
    }
}
