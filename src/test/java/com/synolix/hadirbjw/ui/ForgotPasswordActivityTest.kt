/*
 * Each test runs against a fresh server. It goes from the login screen's sheet to the reset
 * screen, types an email and sends it. What the screen shows is checked together with the emails
 * the server recorded as reset requests.
 */
package com.synolix.hadirbjw.ui

import android.view.View
import android.widget.TextView
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.host.AppHost
import com.synolix.hadirbjw.shows
import com.synolix.hadirbjw.stub.AttendanceServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Forgot password, from the login sheet. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordActivityTest {

    private lateinit var server: AttendanceServer

    @Before
    fun startServer() {
        server = AppHost.startServer()
    }

    @After
    fun stopServer() = server.stop()

    private fun send(email: String): ForgotPasswordActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.btnShowFormLogin).performClick()
        // The latest dialog is the login sheet that the previous click opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnResetPassword).performClick()
        // The cast fails the test if the reset button started any other screen.
        val screen = AppHost.open(AppHost.awaitStarted(login)!!) as ForgotPasswordActivity
        screen.findViewById<TextView>(R.id.etEmail).text = email
        screen.findViewById<View>(R.id.btnSend).performClick()
        // Nothing is awaited here; shows() keeps the app running until the text appears or time
        // runs out.
        return screen
    }

    @Test
    fun knownEmailRecordsAResetRequest() {
        assertTrue(send("siti@rsud.example").shows("Link Reset Password berhasil dikirim"))
        assertEquals(listOf("siti@rsud.example"), server.resetRequests)
    }

    @Test
    fun emptyEmailIsAskedFor() {
        assertTrue(send("").shows("Email wajib di-isi"))
        // An empty email is stopped on the device, so the server records no request.
        assertTrue(server.resetRequests.isEmpty())
    }

    @Test
    fun unknownEmailShowsTheFailure() {
        assertTrue(send("nobody@example.org").shows("Email tidak terdaftar"))
    }
}
