package com.alralin

import android.os.Looper
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.dialog.AppLoginDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JdrMainActivityTest {

    @Test
    fun aScreenAskingForALoginOpensTheLoginDialogOnce() {
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().get()
        Bus.getInstance().sendEvent(LoginEvent(needOneKeyLogin = false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, main.supportFragmentManager.fragments.count { it is AppLoginDialog })

        // A login that succeeded is news for the screens, not a request.
        Bus.getInstance().sendEvent(LoginEvent(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, main.supportFragmentManager.fragments.count { it is AppLoginDialog })
    }
}
