// The start command's entry (see README): runs the app on the Robolectric host against the
// stand-in server and prints the screens it reaches.
package com.synolix.hadirbjw.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = AppHost.startServer()
        try {
            println("Reached: ${AppHost.launchApp().javaClass.simpleName}")
        } finally {
            server.stop()
        }
    }
}
