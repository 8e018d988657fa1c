/*
 * Estimates the offset between the server clock and the local clock from the timestamps of one
 * request. onUpdate runs each calculation on the common single executor, so updates follow one
 * another. The fields are volatile so readers on other threads see the newest values.
 * currentServerTime uses only the latest sample, while deltaTime is the running mean.
 */
package com.bytedance.im.core.internal.utils

import com.bytedance.im.core.internal.task.ExecutorFactory
import com.bytedance.im.core.internal.task.ITaskRunnable
import com.bytedance.im.core.internal.task.Task
import com.bytedance.im.core.model.RequestTimestampModel

object NtpTimeService {
    @Volatile
    private var totalDeltaFromServerTime: Long = 0

    @Volatile
    private var avgDeltaFromServerTime: Long? = null

    @Volatile
    private var serverSyncTimes: Int = 0

    @Volatile
    private var lastDeltaFromServerTime: Long = 0

    /**
     * This stays null until the first onUpdate task finishes.
     */
    val deltaTime: Long?
        get() = avgDeltaFromServerTime

    val lastDeltaTime: Long
        get() = lastDeltaFromServerTime

    @JvmStatic
    val currentServerTime: Long
        get() = System.currentTimeMillis() + this.lastDeltaTime

    @JvmStatic
    fun onUpdate(model: RequestTimestampModel) {
        Task.execute(ITaskRunnable {
            val serverRequestTime = model.clientEndTime - model.clientStartTime
            val serverExecutionTime = model.serverExecutionEndTime - model.serverArrivedTime
            // Assumes equal network time each way. Example: client start 1000, client end 1200,
            // server arrived 5050, server end 5070. Round trip 200 minus server work 20 gives
            // one-way 90. The estimated server time is 1090, so the delta is 5050 minus 1090,
            // which is 3960.
            val estimateNetworkTime = (serverRequestTime - serverExecutionTime) / 2
            // 客户端时间加上网络时间就估算出的服务器时间
            val estimateCurrentServerTime = model.clientStartTime + estimateNetworkTime
            lastDeltaFromServerTime = model.serverArrivedTime - estimateCurrentServerTime
            // 更新平均值
            serverSyncTimes += 1
            totalDeltaFromServerTime += lastDeltaFromServerTime
            avgDeltaFromServerTime = totalDeltaFromServerTime / serverSyncTimes

            IMLog.i("NTP_IM",
                    "sync Client timestamp $serverSyncTimes cmd:${model.cmd},($serverRequestTime," +
                            "$serverExecutionTime),singleDelta:${lastDeltaFromServerTime},avg:$avgDeltaFromServerTime")
        }, null, ExecutorFactory.getCommonSingleExecutor())
    }
}
