package com.dalvoza.star.mvvm.util

import com.dalvoza.star.storage.LocalCacheUtil

class CoverImgUtil {
    companion object {
        /** A picture's address: a relative one on the star module's CDN. */
        fun getUrl(cover: String?): String? =
            if (cover != null && !cover.startsWith("http")) LocalCacheUtil.getCdnUrl() + cover else cover
    }
}
