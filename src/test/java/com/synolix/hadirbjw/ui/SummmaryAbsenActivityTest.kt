/*
 * Tests the attendance summary screen against a fresh local AttendanceServer. A signed-in user's
 * summary is fetched and checked through the log tag summary-presensi. A token the server refuses
 * must end in a shown message carrying the HTTP status.
 */
package com.synolix.hadirbjw.ui

import androidx.test.core.app.ApplicationProvider
import com.synolix.hadirbjw.Account
import com.synolix.hadirbjw.host.AppHost
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.shows
import com.synolix.hadirbjw.signIn
import com.synolix.hadirbjw.stub.AttendanceServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The summary with allowance, opened by intent. */
@RunWith(RobolectricTestRunner::class)
class SummmaryAbsenActivityTest {

    private lateinit var server: AttendanceServer

    @Before
    fun startServer() {
        server = AppHost.startServer()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun fetchesTheSummaryWithAllowance() {
        signIn(Account.BUDI)
        Robolectric.buildActivity(SummmaryAbsenActivity::class.java).setup()
        assertTrue(AppHost.runUntil {
            // The log line must carry golongan=III/b and tunjanganMaksimal=4000000 but not the
            // JSON key tunjangan_maksimal. So what is logged is the parsed object's toString, not
            // the raw response body.
            ShadowLog.getLogsForTag("summary-presensi").any { "golongan=III/b" in it.msg && "tunjangan_maksimal" !in it.msg && "tunjanganMaksimal=4000000" in it.msg }
        })
    }

    @Test
    fun anErrorShowsASnackbar() {
        // No signIn here: only an unknown token is stored, so the server answers 401.
        SessionManager(ApplicationProvider.getApplicationContext()).updateToken("token-the-server-never-gave")
        val screen = Robolectric.buildActivity(SummmaryAbsenActivity::class.java).setup().get()
        assertTrue(screen.shows("HTTP 401"))
    }
}
