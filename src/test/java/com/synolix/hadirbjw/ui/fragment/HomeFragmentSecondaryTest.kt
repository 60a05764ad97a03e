/*
 * Tests Home's dashboard fragment against a fresh local AttendanceServer: the user card and
 * figures, navigation to history and profile, how a shift gets selected from the stored list, and
 * the refresh-location card. Most tests build Home from the intent signIn returns. Some first edit
 * the stored shift list in the session, so Home reads the changed list as it starts. The location
 * tests set the permission, the GPS state and the fix through playDevice, and the geocoder's
 * answer through DeviceGeocoder, before clicking the refresh card. The figures the dashboard
 * should show are fetched straight from the server with the saved token.
 */
package com.synolix.hadirbjw.ui.fragment

import android.Manifest
import android.app.Application
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.synolix.hadirbjw.Account
import com.synolix.hadirbjw.DeviceGeocoder
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.data.model.AttendanceShift
import com.google.gson.Gson
import com.synolix.hadirbjw.host.AppHost
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.network.ApiClient
import com.synolix.hadirbjw.shows
import com.synolix.hadirbjw.fix
import com.synolix.hadirbjw.playDevice
import com.synolix.hadirbjw.signIn
import com.synolix.hadirbjw.texts
import com.synolix.hadirbjw.stub.AttendanceServer
import com.synolix.hadirbjw.ui.DeviceComplianceActivity
import com.synolix.hadirbjw.ui.HomeActivity
import com.synolix.hadirbjw.ui.ProfileActivity
import com.synolix.hadirbjw.ui.ShiftSelectorActivity
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The dashboard, choosing a shift and refreshing the location. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentSecondaryTest {

    private lateinit var server: AttendanceServer
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionManager(app)

    @Before
    fun startServer() {
        server = AppHost.startServer()
    }

    @After
    fun stopServer() = server.stop()

    private fun home(account: Account): ActivityController<HomeActivity> {
        val intent = signIn(account)
        // setup runs create, start and resume, so Home's fragment is already showing when this
        // returns.
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
    }

    private fun HomeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun dashboardShowsTheUserClockAndTheServersFigures() {
        val home = home(Account.BUDI).get()
        // The expected figures are fetched with the same token the app uses, so they match
        // whatever the server holds for the account.
        val summary = runBlocking { ApiClient().create(session.getToken()).getSummaryUserStatistics().data!! }

        assertTrue(home.shows("Shift Pagi"))
        assertEquals("Budi Santoso", home.text(R.id.tvUserName))
        // For Budi, the NIP field is expected to show the account's email.
        assertEquals("budi@bkpsdm.example", home.text(R.id.tvUserNIP))
        // The period is the full month name and year of today in the id-ID locale.
        assertEquals(String.format(Locale("id", "ID"), "%tB %<tY", Calendar.getInstance()), home.text(R.id.tvPeriod))
        assertTrue(home.text(R.id.tvCurrentTime).matches(Regex("\\d\\d:\\d\\d")))
        // There is no check-in today, so the check-in time shows placeholders.
        assertEquals("--:--", home.text(R.id.tvJamMasuk))
        // Only the first figure is waited for. The others come in the same answer, so they are
        // asserted right after.
        assertTrue(AppHost.runUntil { home.text(R.id.tvHadir) == summary.masuk.toString() })
        assertEquals(summary.tanpaKeterangan.toString(), home.text(R.id.tvAlpa))
        assertEquals(summary.cuti.toString(), home.text(R.id.tvIzinCuti))
        // With Budi's shift list, the selector button stays hidden and Shift Pagi is saved as
        // selected without any choice being made.
        assertEquals(View.GONE, home.findViewById<View>(R.id.btnSelectShift).visibility)
        assertEquals("Shift Pagi", session.getSelectedShift()?.judul)
    }

    @Test
    fun bottomNavigationAndProfileCard() {
        val home = home(Account.BUDI).get()
        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavMenu)

        home.findViewById<View>(R.id.cvRekapAbsensi).performClick()
        // With the default done of false, this just runs 500 ms of device time and returns false.
        AppHost.runUntil(500)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is HistoryFragment)
        nav.selectedItemId = R.id.menu_home
        AppHost.runUntil(500)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is HomeFragmentSecondary)

        // The profile item starts ProfileActivity rather than swapping the fragment in the
        // container.
        nav.selectedItemId = R.id.menu_profile
        assertEquals(ProfileActivity::class.java.name, AppHost.awaitStarted(home)?.component?.className)
        home.findViewById<View>(R.id.cvProfile).performClick()
        assertEquals(ProfileActivity::class.java.name, AppHost.awaitStarted(home)?.component?.className)
    }

    @Test
    fun pendingShiftIsSelectedAndAnotherCanBeChosen() {
        val controller = home(Account.SITI)
        val home = controller.get()
        // Siti's shift list has a shift carried over from yesterday (yesterday = 1). It is
        // selected on its own and shown with the LANJUTKAN: prefix.
        assertTrue(home.shows("LANJUTKAN: Shift Malam RSUD"))
        assertEquals(1, session.getSelectedShift()?.yesterday)

        home.findViewById<View>(R.id.btnSelectShift).performClick()
        val selector = AppHost.open(AppHost.awaitStarted(home)!!) as ShiftSelectorActivity
        // The count covers the carried-over shift and the day's shift.
        assertEquals("2 Shift", selector.findViewById<TextView>(R.id.tvTotalShift).text.toString())
        val list = selector.findViewById<RecyclerView>(R.id.rvShifts)
        assertTrue("LANJUTKAN: Shift Malam RSUD" in list.findViewHolderForAdapterPosition(0)!!.itemView.texts())
        AppHost.runUntil(500)
        // Picking the second row must save that shift and finish the selector at once.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertTrue(selector.isFinishing)
        assertEquals("Shift Pagi RSUD", session.getSelectedShift()?.judul)
        // Pause then resume makes Home show the shift saved while the selector was open.
        controller.pause().resume()
        assertEquals("Shift Pagi RSUD", home.text(R.id.tvShiftInformation))
    }

    @Test
    fun aStalePendingSelectionFallsBackToTheFirstOfSeveralShifts() {
        val intent = signIn(Account.SITI)
        // The plain text replace works only because the stored JSON is compact, with no space
        // after the colon. Every shift then has yesterday 0.
        val shifts = session.getListShift()!!.replace("\"yesterday\":1", "\"yesterday\":0")
        session.updateListShift(shifts)
        val nightShift = Gson().fromJson(shifts, Array<AttendanceShift>::class.java).last()
        // The saved selection still claims yesterday = 1 for a shift whose stored copy now says 0.
        // Home must treat that selection as stale.
        session.saveSelectedShift(nightShift.copy(yesterday = 1))

        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btnSelectShift).visibility)
        // The stale selection is dropped for the first of the listed shifts, and the button shows
        // because there are several to choose from.
        assertEquals("Shift Pagi RSUD", session.getSelectedShift()?.judul)
        assertEquals(0, session.getSelectedShift()?.yesterday)
    }

    @Test
    fun refreshLocationShowsTheAddressOfTheFix() {
        val home = home(Account.BUDI).get()
        home.playDevice(permission = true, gps = true, fix = fix(-5.4292, 105.2610))
        DeviceGeocoder.address = "Jl. Wolter Monginsidi No. 69, Bandar Lampung"

        home.findViewById<View>(R.id.cvRefreshLocation).performClick()

        assertTrue(AppHost.runUntil { home.text(R.id.tvCurrentAddress) == "Jl. Wolter Monginsidi No. 69, Bandar Lampung" })
    }

    @Test
    fun refreshLocationEndsWhenTheGeocoderFails() {
        val home = home(Account.BUDI).get()
        home.playDevice(permission = true, gps = true, fix = fix(-5.4292, 105.2610))
        // A null address makes the device geocoder fail, so the app falls back to the web lookup.
        DeviceGeocoder.address = null
        // The web fallback goes to a closed port here, so it fails at once and reaches no other machine.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "9")
        try {
            home.findViewById<View>(R.id.cvRefreshLocation).performClick()
            assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast()?.contains("Nominatim error") == true })
        } finally {
            // The proxy properties are cleared even when the assertion fails, so later tests in
            // the same JVM reach the network directly.
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
    }

    @Test
    fun aSingleShiftWithoutTitleStillOpensHome() {
        val intent = signIn(Account.BUDI)
        // The regex removes every "judul":"…", pair, each with its comma. A judul written as the
        // last field of an object would stay.
        session.updateListShift(session.getListShift()!!.replace(Regex("\"judul\":\"[^\"]*\","), ""))

        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

        assertEquals(View.GONE, home.findViewById<View>(R.id.btnSelectShift).visibility)
        // Because of ?., this also passes when no shift is selected at all.
        assertEquals(null, session.getSelectedShift()?.judul)
    }

    @Test
    fun refreshLocationAsksForPermissionOrGps() {
        val home = home(Account.BUDI).get()
        home.playDevice(permission = false, gps = true, fix = null)
        home.findViewById<View>(R.id.cvRefreshLocation).performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Mohon berikan izin akses lokasi"))
        // Without the permission, the card must both show the toast and request
        // ACCESS_FINE_LOCATION.
        assertTrue(shadowOf(home).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))

        home.playDevice(permission = true, gps = false, fix = null)
        home.findViewById<View>(R.id.cvRefreshLocation).performClick()
        // With the permission but GPS off, the card shows a dialog titled GPS Tidak Aktif instead.
        assertEquals("GPS Tidak Aktif", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun noFixLeadsToDeviceComplianceWithItsSettingsButton() {
        val home = home(Account.BUDI).get()
        home.playDevice(permission = true, gps = true, fix = null)

        home.findViewById<View>(R.id.cvRefreshLocation).performClick()

        // The wait is 20 s of device time, long enough for the app to give up on a fix that never
        // comes.
        val compliance = AppHost.open(AppHost.awaitStarted(home, 20_000)!!)
        assertEquals(DeviceComplianceActivity::class.java, compliance.javaClass)
        assertTrue(compliance.shows("Gagal mendapatkan lokasi"))
        compliance.findViewById<View>(R.id.btnOpenSettings).performClick()
        // The settings button must start the system's general settings screen.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(compliance).nextStartedActivity.action)
    }
}
