package com.alralin.app

import com.normedex.gxsewl.standin.StandInServer

/**
 * Robolectric's application for the tests (it takes "Test" + the manifest's application class):
 * the app as it ships, pointed at the stand-in server before anything reads a server address.
 */
class TestMyApplication : MyApplication() {
    override fun onCreate() {
        StandInServer.start()
        super.onCreate()
    }
}
