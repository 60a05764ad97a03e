// Stand-in for the phone that hosts the app: Robolectric plays the device, this file plays the
// launcher. It starts the stand-in server, points the app at it, and runs the app's screens.
package com.synolix.hadirbjw.host

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.synolix.hadirbjw.stub.AttendanceServer
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

object AppHost {

    /** Starts the stand-in server on 127.0.0.1 and sets the app's base URL to it. */
    fun startServer(): AttendanceServer {
        val server = AttendanceServer().start()
        System.setProperty("hadirbjw.baseUrl", server.baseUrl)
        return server
    }

    /**
     * Runs the main looper, 50 ms of the device's clock for each 10 ms of real time so that the
     * server's answers arrive, until done holds or timeoutMillis of the device's clock have passed
     * (Robolectric's clock: System.currentTimeMillis in the app and here); whether done holds.
     */
    fun runUntil(timeoutMillis: Long = 30_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        return done()
    }

    /**
     * The next screen of the app that the activity starts, waiting for it up to timeoutMillis; null
     * if none. The system's own screens, such as the permission dialog, are passed over.
     */
    fun awaitStarted(from: Activity, timeoutMillis: Long = 30_000): Intent? {
        var started: Intent? = null
        runUntil(timeoutMillis) {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }
                ?.also { started = it } != null
        }
        return started
    }

    /** Opens the screen the intent names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Launches the manifest's launcher activity and follows the screens it opens until one stays. */
    fun launchApp(): Activity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        var screen = open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        while (true) {
            println("Screen: ${screen.javaClass.simpleName}")
            screen = open(awaitStarted(screen, 5_000) ?: return screen)
        }
    }
}
