/*
 * Checks the network layer without screens. BaseResp.fetchData routes a reply by its code, the
 * header interceptor adds its headers on a client from RetrofitManager, and HomeViewModel's
 * request lands in LiveData. The header test runs its own MockWebServer. The view-model test reads
 * from StandInServer and polls the main looper until the value arrives.
 */
package com.alralin.mvvm.network

import android.os.Looper
import com.alralin.mvvm.model.response.BaseResp
import com.alralin.mvvm.viewmodel.viewmodel.HomeViewModel
import com.calrolix.lib_core.network.TokenUtils
import com.calrolix.lib_core.storage.UserInfoUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.normedex.gxsewl.standin.StandInServer
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    /**
     * The TypeToken keeps the String type argument, which a plain class literal would lose, so
     * data parses as a String.
     */
    private fun resp(json: String): BaseResp<String> =
        Gson().fromJson(json, object : TypeToken<BaseResp<String>>() {}.type)

    @Test
    fun baseRespHandsOnDataLogsOutOrFailsByCode() {
        val seen = mutableListOf<String>()
        val onSuccess: (String) -> Unit = { seen.add("success $it") }
        val onFailed: (BaseResp<String>) -> Unit = { seen.add("failed ${it.msg}") }

        resp("""{"code":200,"msg":"ok","data":"剧集"}""").fetchData(onSuccess, onFailed)
        // Code -1 reaches neither callback, which is why seen ends with only two entries.
        resp("""{"code":-1,"msg":"silent","data":null}""").fetchData(onSuccess, onFailed)
        resp("""{"code":500,"msg":"服务繁忙","data":null}""").fetchData(onSuccess, onFailed)
        assertEquals(listOf("success 剧集", "failed 服务繁忙"), seen)

        TokenUtils.saveToken("session-1")
        assertTrue(UserInfoUtil.isLogin())
        // Code 403 clears the saved session and also skips both callbacks, so seen stays at 2.
        resp("""{"code":403,"msg":"登录过期","data":null}""").fetchData(onSuccess, onFailed)
        assertFalse(UserInfoUtil.isLogin())
        assertEquals(2, seen.size)
    }

    @Test
    fun requestsCarryTheSessionHeader() {
        TokenUtils.saveToken("session-42")
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{}"))
        server.start()
        try {
            // execute() runs synchronously, so takeRequest already has the request. close() frees
            // the response.
            RetrofitManager.okHttpClient(HeaderInterceptor())
                .newCall(Request.Builder().url(server.url("/applet/x")).build()).execute().close()
            val recorded = server.takeRequest()
            assertEquals("session-42", recorded.getHeader("sessionId"))
            assertEquals("android", recorded.getHeader("os"))
            assertEquals("mfApp", recorded.getHeader("clientType"))
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun theatreClassesComeFromTheStandInServerIntoLiveData() {
        StandInServer.start()
        val viewModel = HomeViewModel()
        // The value is null before the call, so the wait loop below can treat any value as the
        // reply.
        assertNull(viewModel.getTheatreVipClassResult.value)
        viewModel.getTheatreVipClass()
        val deadline = System.currentTimeMillis() + 30_000
        while (viewModel.getTheatreVipClassResult.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // If the 30 s wait runs out, the value is still null and !! throws here.
        val classes = viewModel.getTheatreVipClassResult.value!!
        assertEquals(listOf("都市", "男频", "甜宠", "玄幻"), classes.map { it?.name })
    }
}
