/*
 * Checks on Robolectric's main looper that a launchOnUI block which throws still turns
 * BaseViewModel's loadingState off. It also checks that a launchOnUI block queued after the
 * failure still runs.
 */
package com.calrolix.lib_core.base.mvvm

import android.app.Application
import android.os.Looper
import com.calrolix.lib_core.LibCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {

    @Test
    fun failedCallEndsLoadingAndLaterCallsStillRun() {
        LibCore.init(RuntimeEnvironment.getApplication())
        val viewModel = object : BaseViewModel() {}
        val shown = mutableListOf<Boolean>()
        viewModel.loadingState.observeForever { shown.add(it) }

        viewModel.showLoading()
        viewModel.launchOnUI { throw IOException("no network") }
        var ran = false
        viewModel.launchOnUI { ran = true }
        // Both blocks are only queued until the main looper is idled, so the assertions below
        // depend on this idle having run them.
        shadowOf(Looper.getMainLooper()).idle()

        // The true comes from showLoading and the false from the failed call; the list has exactly
        // these two entries even though the second block also finishes.
        assertEquals(listOf(true, false), shown)
        assertTrue(ran)
    }
}
