/*
 * Saves remote material files in one of two ways. downloadVideoForAuto queues the URL with
 * Android's DownloadManager, which writes to the public Downloads folder and notifies on
 * completion, with no progress for the app. downloadFile fetches with a new OkHttpClient on
 * OkHttp's worker thread and streams the body into an app folder. It reports through
 * ProgressCallback: percentages while reading, then 100 with done set, or onFailed.
 */
package com.dalvoza.star.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.calrolix.lib_core.util.LogUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/** Downloads of the materials: by the system's download manager, or here with progress. */
class DownloadFileUtil {
    companion object {
        interface ProgressCallback {
            fun onCurrentProgress(progress: Int, done: Boolean)
            /** The download failed (network, HTTP error or write); no file is kept. */
            fun onFailed() {}
        }

        /** Hands the file to the download manager, into Downloads; name "" keeps the URL's name. */
        fun downloadVideoForAuto(context: Context?, url: String?, name: String) {
            // A null context or an empty URL returns silently, with no log and no notification.
            if (context == null || url.isNullOrEmpty()) return
            val uri = Uri.parse(url)
            // A URL ending /a/b.mp4 gives b.mp4; a path with no segment falls back to a
            // timestamped name.
            val fileName = name.ifEmpty { uri.lastPathSegment ?: "material_${System.currentTimeMillis()}" }
            val request = DownloadManager.Request(uri)
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            manager.enqueue(request)
        }

        /** Fetches the file into the app's files and reports the percent read (off the main thread). */
        fun downloadFile(context: Context?, url: String, callback: ProgressCallback) {
            // Prefers the external app folder and falls back to internal filesDir when that is
            // null. With a null context it returns without any callback.
            val dir = context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context?.filesDir ?: return
            // Uses the same naming rule as above; an existing file with that name is overwritten.
            val file = File(dir, Uri.parse(url).lastPathSegment ?: "material_${System.currentTimeMillis()}")
            OkHttpClient().newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    LogUtil.e("download $url: $e")
                    callback.onFailed()
                }

                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        LogUtil.e("download $url: ${response.code}")
                        response.close()
                        callback.onFailed()
                        return
                    }
                    val body = response.body ?: return
                    val total = body.contentLength()
                    var read = 0L
                    try {
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n < 0) break
                                    output.write(buffer, 0, n)
                                    read += n
                                    // Progress is only reported when the server sent a length. For
                                    // example, 4096 of 16384 bytes gives 4096*100/16384 = 25. Long
                                    // arithmetic keeps read*100 from overflowing. With an unknown
                                    // length (-1), the first report is the final 100.
                                    if (total > 0) callback.onCurrentProgress((read * 100 / total).toInt(), false)
                                }
                            }
                        }
                    } catch (e: IOException) {
                        LogUtil.e("download $url: $e")
                        // The partial file is removed before reporting, so a failed read leaves no
                        // truncated file.
                        file.delete()
                        callback.onFailed()
                        return
                    }
                    // Reached only after both streams are closed, so the file is complete when
                    // done is true.
                    callback.onCurrentProgress(100, true)
                }
            })
        }
    }
}
