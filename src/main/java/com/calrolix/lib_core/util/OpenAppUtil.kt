/*
 * Launches other installed apps or links from any Context. Some helpers fetch a package's launch
 * intent through LibCore.mContext's package manager. Others build an Intent whose data is a
 * custom-scheme URI or the raw link. Every launcher wraps startActivity in a try/catch, so a
 * failure becomes a toast, a log line or, in openBaiduPanByIntent2, a second attempt through
 * openAppByBrowser. The link-based helpers share one precondition: a null or empty url shows a
 * toast and returns before any Intent is built. getCheckBaiduUrl only reshapes a share link before
 * it is put into the scheme URI.
 */
package com.calrolix.lib_core.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.calrolix.lib_core.LibCore

class OpenAppUtil {

    companion object {
        //打开手Q
        fun openQQByPkName(context: Context) {
            // The launch intent comes from LibCore.mContext's package manager, not from the
            // context argument. getLaunchIntentForPackage returns null when the package has no
            // launcher entry, and then the toast in the catch is the only feedback for the failed
            // launch.
            var intent =
                LibCore.mContext?.packageManager?.getLaunchIntentForPackage("com.tencent.mobileqq")
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.normal("未安装手Q或安装的版本不支持")
            }
        }

        //打开百度网盘
        fun openBaiduPanByPkName(context: Context) {
            // Same flow as openQQByPkName, only with a different fixed package name and toast
            // text.
            var intent =
                LibCore.mContext?.packageManager?.getLaunchIntentForPackage("com.baidu.netdisk")
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.normal("未安装百度网盘或安装的版本不支持")
            }
        }

        //打开百度网盘
        fun openBaiduPanByIntent(context: Context, url: String?) {
            if (url == null || url.isEmpty()) {
                ToastUtils.normal("链接是空的")
                return
            }

            var intent = Intent()
            // The url is appended without encoding as the surl value, so any ? or & inside it
            // becomes part of the scheme URI's own query.
            intent.data = Uri.parse("bdnetdisk://n/action.SHARE_LINK?surl=" + url)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity,
            // such as an application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.normal("未安装百度网盘或安装的版本不支持")
            }
        }

        //打开百度网盘
        fun openBaiduPanByIntent2(context: Activity, url: String?) {
            if (url == null || url.isEmpty()) {
                ToastUtils.normal("链接是空的")
                return
            }

            var intent = Intent()
            intent.data = Uri.parse("bdnetdisk://n/action.SHARE_LINK?surl=${getCheckBaiduUrl(url)}")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                // Passes the original url, not the reduced value, so the browser receives the full
                // share link.
                openAppByBrowser(url, context)
            }
        }

        /**
         * Keeps only the part after "/s/", drops one leading "1" and turns "?" into "&". For
         * example "host/s/1AbCd?pwd=xy" becomes "/s/1AbCd?pwd=xy", then "1AbCd?pwd=xy", then
         * "AbCd?pwd=xy" and finally "AbCd&pwd=xy", so pwd becomes its own parameter next to surl.
         * Null or a link without "/s/" is returned unchanged.
         */
        private fun getCheckBaiduUrl(url: String?): String? {
            var newUrl = url
            if (newUrl != null && newUrl.contains("/s/")) {
                newUrl = newUrl.substring(newUrl.indexOf("/s/"))
                // replace removes every "/s/" in the remainder, not only the leading one.
                newUrl = newUrl.replace("/s/", "")
                if (newUrl.startsWith("1")) {
                    newUrl = newUrl.substring(1)
                }
                if (newUrl.contains("?")) {
                    newUrl = newUrl.replace("?", "&")
                }
            }
            return newUrl
        }

        //打开抖音
        fun openDouyinByPkName(context: Context) {
            // Same package-name launch flow as openQQByPkName, with this package's name and toast
            // text.
            var intent =
                LibCore.mContext?.packageManager?.getLaunchIntentForPackage("com.ss.android.ugc.aweme")
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.normal("未安装抖音或安装的版本不支持")
            }
        }

        //打开抖音
        fun openDouyinByIntent(context: Context, url: String?) {
            if (url == null || url.isEmpty()) {
                ToastUtils.normal("链接是空的")
                return
            }

            var intent = Intent()
            // Uri.encode escapes the whole link, so its own ?, & and / stay inside the single url
            // parameter of the scheme URI.
            intent.data = Uri.parse("snssdk1128://webview?url=" + Uri.encode(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.normal("未安装抖音或安装的版本不支持")
            }
        }

        //打开抖音
        fun openDouyinByIntentUri(context: Context, url: String?) {
            if (url == null || url.isEmpty()) {
                ToastUtils.normal("链接是空的")
                return
            }

            var intent = Intent()
            // The link is used as-is as the intent data, with no wrapping or encoding, so it must
            // already be a URI that the target app registers for.
            intent.data = (Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.normal("未安装app或安装的版本不支持")
            }
        }

        //通过浏览器或 scheme 打开链接
        fun openAppByBrowser(url: String?, context: Context) {
            if (url == null || url.isEmpty()) {
                ToastUtils.normal("链接是空的")
                return
            }
            // ACTION_VIEW with the link lets the system choose a browser or any app that claims
            // the link's scheme. A failure here is only logged and shows no toast.
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                LogUtil.e("打开失败${e.message}")
            }
        }
    }
}
