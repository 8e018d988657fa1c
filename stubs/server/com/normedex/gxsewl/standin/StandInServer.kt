package com.normedex.gxsewl.standin

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress

/**
 * Stand-in for the app's backend (the main API, the mini-program "Mhxq" API, the pet, star and IM
 * services and the CDN, which all answer under /applet/... on their hosts), served on 127.0.0.1 by
 * okhttp's MockWebServer.
 *
 * Every request is answered with the backend's envelope {code, msg, data}. data comes from a plain
 * JSON file named after the request path: /applet/playlet/classify/list is answered from
 * applet/playlet/classify/list.json; when that is missing, the path less its last segment is tried
 * (for ids in the path, e.g. applet/playlet/detail.json for /applet/playlet/detail/7). Files are
 * looked up first in the folder named by the system property [DATA_PROPERTY], then in the sample set
 * stubs/server/data. A file holding an object with a "code" key and no keys but code, msg and data
 * is the whole envelope (for an answer other than success, or a msg the app reads, as the CDN
 * address). A file holding {"redirect": address} answers 302 to that address (a page that moves on,
 * as the bank's signing page to its return address). "{{base}}" in a file stands for this server's
 * own base URL. A path with no file gets
 * 404 with {code: 404, msg: "no stand-in data for <path>"}.
 *
 * [start] also sets the app's server setting (BaseUrlConstant.SERVER_PROPERTY, "app.server") to
 * this server, so that every base URL the app uses points here.
 */
object StandInServer {
    /** Folder with the JSON files that answer the app; read before the sample set. */
    const val DATA_PROPERTY = "standin.data"

    /** The app's setting that points its base URLs at one host (BaseUrlConstant.SERVER_PROPERTY). */
    const val SERVER_PROPERTY = "app.server"

    private var server: MockWebServer? = null
    private var baseUrl: String = ""

    /** Starts the server once per class loader and returns its base URL, ending in "/". */
    @JvmStatic
    @Synchronized
    fun start(): String {
        if (server == null) {
            val s = MockWebServer()
            s.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
            }
            s.start(InetAddress.getByName("127.0.0.1"), 0)
            server = s
            baseUrl = "http://127.0.0.1:${s.port}/"
        }
        System.setProperty(SERVER_PROPERTY, baseUrl)
        return baseUrl
    }

    /** The next request the server received, or null after [timeoutMs]. */
    @JvmStatic
    fun takeRequest(timeoutMs: Long = 2000): RecordedRequest? =
        server?.takeRequest(timeoutMs, java.util.concurrent.TimeUnit.MILLISECONDS)

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath?.trim('/') ?: ""
        val file = findFile(path)
            ?: return envelope(404, envelopeOf(404, "no stand-in data for /$path", JsonNull.INSTANCE))
        val parsed = JsonParser.parseString(file.readText().replace("{{base}}", baseUrl))
        if (parsed.isJsonObject && parsed.asJsonObject.has("redirect"))
            return MockResponse().setResponseCode(302).setHeader("Location", parsed.asJsonObject["redirect"].asString)
        val body = if (isEnvelope(parsed)) parsed.asJsonObject else envelopeOf(200, "success", parsed)
        return envelope(200, body)
    }

    private fun findFile(path: String): File? {
        val names = mutableListOf("$path.json")
        if (path.contains('/')) names.add(path.substringBeforeLast('/') + ".json")
        for (dir in dataDirs()) {
            for (name in names) {
                val f = File(dir, name)
                if (f.isFile) return f
            }
        }
        return null
    }

    private fun dataDirs(): List<File> {
        val dirs = mutableListOf<File>()
        System.getProperty(DATA_PROPERTY)?.takeIf { it.isNotBlank() }?.let { dirs.add(File(it)) }
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null) {
            val samples = File(dir, "stubs/server/data")
            if (samples.isDirectory) {
                dirs.add(samples)
                break
            }
            dir = dir.parentFile
        }
        return dirs
    }

    private fun isEnvelope(e: JsonElement): Boolean =
        e.isJsonObject && e.asJsonObject.has("code") &&
            e.asJsonObject.keySet().all { it == "code" || it == "msg" || it == "data" }

    private fun envelopeOf(code: Int, msg: String, data: JsonElement): JsonObject = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
        add("data", data)
    }

    private fun envelope(status: Int, body: JsonObject): MockResponse = MockResponse()
        .setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(body.toString())
}
