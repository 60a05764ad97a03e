/*
 * Tests where the splash screen leads, each against a fresh local AttendanceServer. With no saved
 * token, it waits and then opens Login. With a token the server accepts, it stores the user's
 * profile and shift list in the session and opens Home. With a token the server refuses, it opens
 * Login.
 */
package com.synolix.hadirbjw.ui

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.data.model.request.LoginRequest
import com.synolix.hadirbjw.host.AppHost
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.network.ApiClient
import com.synolix.hadirbjw.stub.AttendanceServer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The start, with and without a session. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private lateinit var server: AttendanceServer
    /**
     * The session is the same stored state the app reads at start, so the tests seed a token
     * before building the activity.
     */
    private val session = SessionManager(ApplicationProvider.getApplicationContext())

    @Before
    fun startServer() {
        server = AppHost.startServer()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun newInstallShowsSplashThenLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.tvAppName).visibility)
        // Nothing starts at once: the splash stays on screen for a while first.
        assertNull(shadowOf(splash).nextStartedActivity)

        // Moving the looper's clock 1500 ms ahead must be enough for Login to start, so the splash
        // delay is at most 1.5 s.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun savedTokenFetchesProfileAndShiftsThenHome() {
        val token = runBlocking {
            // The token comes from a real login against the server, made with no token at all
            // (create(null)) and Siti's device id. The splash then sees a token the server knows.
            ApiClient().create(null).login(LoginRequest("siti@rsud.example", "perawat2024", "device-siti")).token
        }
        session.updateToken(token!!)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // awaitStarted keeps the looper running, so the profile and shift requests can answer
        // before Home starts.
        assertEquals(HomeActivity::class.java.name, AppHost.awaitStarted(splash)?.component?.className)
        val user = session.getUserSession()
        assertEquals("Siti Rahma", user.name)
        assertEquals("199001022015032002", user.nip)
        assertEquals("RSUD", user.perangkatDaerah)
        assertEquals(token, user.laravelToken)
        // The shift list is stored as one JSON string, so the checks look for exact key and value
        // text with no spaces.
        assertTrue(session.getListShift()!!.contains("\"judul\":\"Shift Malam RSUD\""))
        assertTrue(session.getListShift()!!.contains("\"yesterday\":1"))
    }

    @Test
    fun refusedTokenLeadsToLogin() {
        // The server never issued this token, so its profile request is expected to fail.
        session.updateToken("token-the-server-never-gave")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(LoginActivity::class.java.name, AppHost.awaitStarted(splash)?.component?.className)
    }
}
