package com.telnenor.telnenor

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric calls this before it creates the app's Application, so the stand-in server runs and
 * the app's base-URL setting points at it from the app's first request on. Each test starts from the
 * server's seed data.
 */
class StartServerPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppTestSupport.server.reset()
    }
}
