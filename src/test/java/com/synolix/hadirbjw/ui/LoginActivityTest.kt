/*
 * Every test starts a fresh server and a fresh login screen. register() opens the activation
 * sheet, fills its four fields, taps register and lets the app run for a second before handing
 * back the sheet. signIn() fills the login sheet and taps without waiting. The session object
 * reads and seeds what the app keeps about the device and the user.
 */
package com.synolix.hadirbjw.ui

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.host.AppHost
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.shows
import com.synolix.hadirbjw.stub.AttendanceServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Account activation and login, from the login screen. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private lateinit var server: AttendanceServer
    private lateinit var login: LoginActivity
    private val session = SessionManager(ApplicationProvider.getApplicationContext())

    @Before
    fun openLogin() {
        server = AppHost.startServer()
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Sets text on a view inside a sheet, whose views are not part of the activity's layout.
     */
    private fun Dialog.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    private fun register(nip: String, email: String, password: String, confirmation: String): Dialog {
        login.findViewById<View>(R.id.btnActivateAccount).performClick()
        // The latest dialog is the sheet the click just opened.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.type(R.id.etNip, nip)
        sheet.type(R.id.etEmail, email)
        sheet.type(R.id.etPassword, password)
        sheet.type(R.id.etKonfirmasiPassword, confirmation)
        sheet.findViewById<View>(R.id.btnRegister).performClick()
        // A fixed run with no condition, because success and refusal are both checked afterwards.
        AppHost.runUntil(1000)
        return sheet
    }

    /**
     * Goes through the login sheet, unlike the top-level signIn helper, which calls the API
     * directly.
     */
    private fun signIn(email: String, password: String) {
        login.findViewById<View>(R.id.btnShowFormLogin).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.type(R.id.etEmail, email)
        sheet.type(R.id.etPassword, password)
        sheet.findViewById<View>(R.id.btnLogin).performClick()
    }

    private fun Dialog.info() = findViewById<TextView>(R.id.tvRegisterInfo).text.toString()

    @Test
    fun activationThenLoginFromTheSameDeviceEndsOnHome() {
        // Six characters, the shortest password that activation takes, also signs in.
        val sheet = register("199512122020121004", "dewi@dinas.example", "dewi25", "dewi25")
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Akun berhasil diaktivasi"))
        // A successful activation closes the sheet, clears its fields and saves a device ID for
        // the later login on this device.
        assertFalse(sheet.isShowing)
        assertEquals("", sheet.findViewById<TextView>(R.id.etNip).text.toString())
        assertNotNull(session.getDeviceID())

        signIn("dewi@dinas.example", "dewi25")
        // Login starts the start screen, which in turn starts Home.
        val splash = AppHost.open(AppHost.awaitStarted(login)!!)
        assertEquals(SplashActivity::class.java, splash.javaClass)
        assertEquals(HomeActivity::class.java.name, AppHost.awaitStarted(splash)?.component?.className)
        // The profile name was saved by the start screen.
        assertEquals("Dewi Lestari", session.getUserSession().name)
    }

    @Test
    fun registerFormRulesStopTheRequestAndTheFirstFailingRuleWins() {
        // With every field empty, the NIP rule comes first.
        assertEquals("NIP tidak boleh kosong", register("", "", "", "").info())
        // An empty confirmation is reported before the three-character password breaks the length
        // rule.
        assertEquals("Konfirmasi password tidak boleh kosong", register("1", "a@b.c", "abc", "").info())
        // With both passwords filled, three characters fail the length rule before the mismatch is
        // looked at.
        assertEquals("Password minimal 6 karakter", register("1", "a@b.c", "abc", "abd").info())
        // An unknown NIP shows that the request was never sent: the server would refuse it.
        assertEquals("Konfirmasi password tidak sama", register("1", "a@b.c", "abcdef", "abcdeg").info())
    }

    @Test
    fun serverRefusalShowsInTheSheet() {
        // Six matching characters pass every rule on the device, so the request goes out. The
        // server's refusal then shows while the sheet stays open.
        val sheet = register("123", "x@y.z", "abcdef", "abcdef")
        assertTrue(sheet.isShowing)
        assertEquals("NIP tidak terdaftar", sheet.info())
    }

    @Test
    fun loginRulesShowAnInfoToastAndSendNothing() {
        signIn("", "rahasia123")
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Email tidak boleh kosong"))
        // Five characters fail the six-character minimum.
        signIn("budi@bkpsdm.example", "rahas")
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Password minimal 6 karakter"))
        // The loading overlay stays hidden, as neither attempt sent a request.
        assertEquals(View.GONE, login.findViewById<View>(R.id.loadingOverlay).visibility)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        // The account's own device ID is seeded, so only the password is wrong.
        session.updateDeviceID("device-budi")
        signIn("budi@bkpsdm.example", "salah12345")
        assertTrue(login.shows("Password salah"))
        // A refused login stores no token.
        assertEquals(null, session.getToken())
    }
}
