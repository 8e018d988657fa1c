package com.calrolix.lib_core.util

import com.google.gson.annotations.SerializedName
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonUtilsTest {

    class Req(var pageNum: Int? = 1, var keyword: String? = null, @SerializedName("user_id") var userId: String? = "7")

    /** A request becomes the query map the services send: no null value, numbers stay numbers. */
    @Test
    fun requestBecomesQueryMapWithoutNulls() {
        assertEquals(mapOf("pageNum" to 1, "user_id" to "7"), JsonUtils.entityToMap(Req()))
    }
}
