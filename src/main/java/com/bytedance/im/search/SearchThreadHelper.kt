/*
 * Owns a lazily created single-thread executor for search work and offers main-thread checks.
 * getExecutor and logout are synchronized on the object, so after logout clears or shuts down the
 * executor, the next getExecutor call creates a new one.
 */
package com.bytedance.im.search

import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SearchThreadHelper {
    private var searchSingleExe: ExecutorService? = null

    @Synchronized
    fun getExecutor():ExecutorService{
        if (searchSingleExe == null || searchSingleExe!!.isShutdown) {
            searchSingleExe = Executors.newSingleThreadExecutor()
        }
        return searchSingleExe!!
    }

    /**
     * Tasks run one at a time in submit order. The returned Future is dropped, so an exception
     * thrown by the runnable is not reported here.
     */
    fun runInSingleThread(runnable: Runnable){
        getExecutor().submit(runnable)
    }

    @Synchronized
    fun logout(){
        try {
            searchSingleExe?.shutdown()
            searchSingleExe = null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun isMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper() && Looper.getMainLooper().thread == Thread.currentThread()
    }

    fun checkWorkThread() {
        if (isMainThread()) {
            throw RuntimeException("can not be call in main thread!")
        }
    }

}
