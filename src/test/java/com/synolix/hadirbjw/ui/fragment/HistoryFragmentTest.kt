/*
 * Tests the month's attendance history, opened from Home, and a record's detail screen. Each test
 * runs against a fresh local AttendanceServer, with Home built from the intent signIn returns for
 * Budi. A check-in is sent straight through ApiClient with the saved token, as another phone would
 * send it. The expected list is fetched the same way and compared with what the fragment draws.
 * The second test delays the server's queue so today's record is not yet in its history, then
 * fills the local database to see which local records the fragment lists.
 */
package com.synolix.hadirbjw.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.synolix.hadirbjw.Account
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.data.database.AppDatabase
import com.synolix.hadirbjw.data.model.dao.HistoryPresensiLocal
import com.synolix.hadirbjw.forgetDatabase
import com.synolix.hadirbjw.host.AppHost
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.network.ApiClient
import com.synolix.hadirbjw.signIn
import com.synolix.hadirbjw.stub.AttendanceServer
import com.synolix.hadirbjw.texts
import com.synolix.hadirbjw.ui.DetailKehadiranActivity
import com.synolix.hadirbjw.ui.HomeActivity
import java.time.Duration
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The month's history from Home, and a record's detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryFragmentTest {

    private lateinit var server: AttendanceServer
    private lateinit var home: HomeActivity

    @Before
    fun signedIn() {
        server = AppHost.startServer()
        home = Robolectric.buildActivity(HomeActivity::class.java, signIn(Account.BUDI)).setup().get()
    }

    @After
    fun stop() {
        server.stop()
        forgetDatabase()
    }

    /** Today's check-in, as another phone of the account sends it. */
    private fun checkInToday() {
        // The photo is 2048 bytes counting 0 to 255 over and over, sent under the field
        // absen_foto. It is not a decodable image.
        val photo = MultipartBody.Part.createFormData("absen_foto", "a.jpg", ByteArray(2048) { it.toByte() }.toRequestBody())
        val api = ApiClient().create(SessionManager(home).getToken())
        // These coordinates come back in the detail screen's map link, which the first test
        // checks.
        runBlocking { api.doAbsen(photo, "105.2610".toRequestBody(), "-5.4292".toRequestBody(), "0".toRequestBody(), null, null) }
    }

    private fun openHistory(): HistoryFragment {
        home.findViewById<View>(R.id.cvRekapAbsensi).performClick()
        // runUntil's result is not checked here. If the progress bar never hides, this just waits
        // out 30 s of device time.
        AppHost.runUntil { home.findViewById<View>(R.id.pgHistoryPresensi)?.visibility == View.GONE }
        // The cast throws if the click left some other fragment in the container.
        return home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as HistoryFragment
    }

    @Test
    fun monthsRecordsShowWithStatusAndOpenTheirDetail() {
        checkInToday()
        val today = LocalDate.now()
        val expected = runBlocking {
            // Both month and year go as plain strings, for example "7" and "2026", taken from the
            // same day the check-in was made.
            ApiClient().create(SessionManager(home).getToken()).getHistoryPresensi(today.monthValue.toString(), today.year.toString()).data!!
        }
        val history = openHistory()
        val list = history.requireView().findViewById<RecyclerView>(R.id.rvHistoryList)
        // The wait's result is ignored, so the assertion below reports a wrong count.
        AppHost.runUntil { list.childCount == expected.size }
        assertEquals(expected.size, list.childCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The day is zero-padded to two digits: the 5th shows as "05".
        assertEquals(today.dayOfMonth.toString().padStart(2, '0'), first.findViewById<TextView>(R.id.tvDay).text.toString())
        // Only a check-in was sent, so the record's status is the not-yet-checked-out one.
        assertEquals("Belum Absen Pulang", first.findViewById<TextView>(R.id.tvStatus).text.toString())
        // With no local records, the queue card stays hidden.
        assertEquals(View.GONE, history.requireView().findViewById<View>(R.id.cvQueueInfoCard).visibility)

        first.findViewById<View>(R.id.llPresensi).performClick()
        val detail = AppHost.open(AppHost.awaitStarted(home)!!) as DetailKehadiranActivity
        assertEquals("Belum Absen Pulang", detail.findViewById<TextView>(R.id.tvDetailStatus).text.toString())
        // The date is built from today with the id-ID locale and the same pattern. That includes
        // the space before the comma, so it matches only if the screen formats that way.
        assertEquals(String.format(Locale("id", "ID"), "%ta , %<td %<tb %<tY", java.util.Date()),
            detail.findViewById<TextView>(R.id.tvDetailDate).text.toString())
        assertEquals(expected[0].absenJamMasuk, detail.findViewById<TextView>(R.id.tvCheckInTime).text.toString())
        // Opening the detail is expected to load the check-in photo from the server's files.
        assertTrue(AppHost.runUntil { expected[0].absenFotoMasuk in server.servedFiles })

        detail.findViewById<View>(R.id.tvCheckInLocation).performClick()
        val map = shadowOf(detail).nextStartedActivity
        assertEquals("geo", map.data?.scheme)
        // startsWith allows anything after the coordinates. The string 105.2610 is expected back
        // as 105.261, as a Double prints it.
        assertTrue(map.data.toString().startsWith("geo:-5.4292,105.261"))
    }

    @Test
    fun queuedSubmissionShowsTheQueueCardAndOnlyLocalRecordsTheServerLacks() {
        // With an hour's delay, today's check-in stays in the server's queue and is missing from
        // the history fetched just below.
        server.queueDelay = Duration.ofHours(1)
        checkInToday()
        val dao = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).presensiDao()
        val onServer = runBlocking {
            ApiClient().create(SessionManager(home).getToken())
                .getHistoryPresensi(LocalDate.now().monthValue.toString(), LocalDate.now().year.toString()).data!!
        }
        runBlocking {
            // One record from a day the server already holds, then today's, which it holds only in its queue.
            onServer.firstOrNull()?.let { dao.insertHistory(HistoryPresensiLocal(shiftName = "Shift Pagi", waktu = "${it.absenTgl} 07:21:00", latitude = "0", longitude = "0", imagePath = "")) }
            // The coordinates here match the check-in's, and 07:31 is the time the one expected
            // local row must show.
            dao.insertHistory(HistoryPresensiLocal(shiftName = "Shift Pagi", waktu = "${LocalDate.now()} 07:31:00", latitude = "-5.4292", longitude = "105.261", imagePath = ""))
        }

        val history = openHistory().requireView()
        // The queue card must appear once a local record is missing from the server's list.
        assertTrue(AppHost.runUntil { history.findViewById<View>(R.id.cvQueueInfoCard).visibility == View.VISIBLE })
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.llLocalSection).visibility)
        val local = history.findViewById<RecyclerView>(R.id.rvLocalList)
        AppHost.runUntil { local.childCount == 1 }
        // Exactly one row is expected: today's, because the server's history lacks it. The other
        // inserted record is for a day the server already has.
        assertEquals(1, local.childCount)
        // The time shows as hours and minutes from waktu, with WIB after it: 07:31:00 becomes
        // 07:31 WIB.
        assertTrue("Absen pukul: 07:31 WIB" in local.getChildAt(0).texts())
    }
}
