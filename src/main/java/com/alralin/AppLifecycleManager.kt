/*
 * Tracks whether any activity of the app is started by counting start and stop callbacks, and
 * publishes the result on Bus. init registers one shared instance with the Application.
 * isAppInBackground reads that instance's flag and answers true until init has run. Every start
 * sends AppStatusEvent(false), and AppReceptionEvent(true) goes out only on the first start after
 * a background period. The stop that brings the count to zero or below sends AppStatusEvent(true)
 * and re-arms the reception event.
 */
package com.alralin

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.AppReceptionEvent
import com.alralin.common.utility.bus.event.AppStatusEvent

/**
 * 应用生命周期监听工具类
 */
class AppLifecycleManager private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        private var instance: AppLifecycleManager? = null

        fun init(application: Application) {
            // Registration happens once; later calls keep the first instance and the first
            // Application.
            if (instance == null) {
                instance = AppLifecycleManager()
                application.registerActivityLifecycleCallbacks(instance)
            }
        }

        /**
         * @description 判断APP程序是否处于后台
         */
        fun isAppInBackground(): Boolean {
            return instance?.isInBackground ?: true
        }
    }

    /**
     * 所有已启动的前台Activity数量
     */
    private var foregroundActivities = 0
    private var isInBackground = true
    /**
     *  是否已发送进入前台事件
     */
    private var isReception = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Activity被启动成功
        foregroundActivities++
        isInBackground = false
        Bus.getInstance().sendEvent(AppStatusEvent(isInBackground))
        if (!isReception) {
            isReception = true
            Bus.getInstance().sendEvent(AppReceptionEvent(isReception))
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // Example: A is started (count 1), A opens B, B is started (2), A is stopped (1), so the
        // app stays in the foreground and no event is sent. When B is stopped (0), the app
        // switches to background.
        if (--foregroundActivities <= 0) {
            // 处于后台（所有Activity都stop了）
            isInBackground = true
            // 发布事件
            Bus.getInstance().sendEvent(AppStatusEvent(isInBackground))
            isReception = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
