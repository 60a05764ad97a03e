package com.synolix.hadirbjw.ui

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.data.model.UserModel
import com.synolix.hadirbjw.host.AppHost
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.stub.AttendanceServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs on the profile screen. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    private lateinit var server: AttendanceServer
    private val session = SessionManager(ApplicationProvider.getApplicationContext())

    @Before
    fun signedIn() {
        server = AppHost.startServer()
        session.updateDeviceID("device-budi")
        session.saveUserSession(UserModel("101", "Budi Santoso", "198703122010011001", "Badan Kepegawaian Daerah",
            "budi@bkpsdm.example", null, "old-token", "Analis Kepegawaian", 0))
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun logoutKeepsOnlyTheDeviceIdAndOpensLogin() {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.findViewById<View>(R.id.llKeluarAkun).performClick()

        val login = AppHost.open(AppHost.awaitStarted(profile)!!)
        assertEquals(LoginActivity::class.java, login.javaClass)
        assertNull(session.getToken())
        assertNull(session.getUserSession().name)
        assertEquals("device-budi", session.getDeviceID())

        // The same device signs in again.
        login.findViewById<View>(R.id.btnShowFormLogin).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<TextView>(R.id.etEmail).text = "budi@bkpsdm.example"
        sheet.findViewById<TextView>(R.id.etPassword).text = "rahasia123"
        sheet.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals(SplashActivity::class.java.name, AppHost.awaitStarted(login)?.component?.className)
        assertNotNull(session.getToken())
    }
}
