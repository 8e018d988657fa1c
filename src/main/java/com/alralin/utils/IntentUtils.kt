package com.alralin.utils

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object IntentUtils {

    /**
     * Downloads url into the app's download folder off the main thread. The callback runs on the
     * main thread with the percentage done, and once more with done = true at the end (also when
     * the download fails, so a waiting dialog closes).
     */
    @JvmStatic
    fun downloadFile(context: Context, url: String?, callback: (progress: Int, done: Boolean) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        Thread {
            try {
                val conn = URL(url).openConnection() as HttpURLConnection
                val total = conn.contentLength
                val file = File(dir, url?.substringAfterLast('/')?.substringBefore('?')?.ifEmpty { null } ?: "download.apk")
                conn.inputStream.use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var read = 0L
                        var n = input.read(buffer)
                        while (n >= 0) {
                            output.write(buffer, 0, n)
                            read += n
                            if (total > 0) {
                                val percent = (read * 100 / total).toInt()
                                handler.post { callback(percent, false) }
                            }
                            n = input.read(buffer)
                        }
                    }
                }
                handler.post { callback(100, true) }
            } catch (e: Exception) {
                LogUtils.e("download failed: $url ${e.message}")
                handler.post { callback(0, true) }
            }
        }.start()
    }
}
