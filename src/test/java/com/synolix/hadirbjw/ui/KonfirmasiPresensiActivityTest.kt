/*
 * Drives attendance end to end on top of a signed-in Home. attend() plays the device, refreshes
 * the location, taps the attendance button and answers the range sheet when asked. takePicture()
 * answers the camera request, so that CameraPresensiActivity writes the photo and opens the
 * confirmation, and confirm() types the note and sends. Results are read from the server's
 * attendance records and from the app's local history, which forgetDatabase empties after each
 * test. The geocoder's address is set before every test because its resetter clears it.
 */
package com.synolix.hadirbjw.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.synolix.hadirbjw.Account
import com.synolix.hadirbjw.DeviceGeocoder
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.data.database.AppDatabase
import com.synolix.hadirbjw.data.model.dao.HistoryPresensiLocal
import com.synolix.hadirbjw.fix
import com.synolix.hadirbjw.forgetDatabase
import com.synolix.hadirbjw.host.AppHost
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.network.ApiClient
import com.synolix.hadirbjw.playDevice
import com.synolix.hadirbjw.shows
import com.synolix.hadirbjw.signIn
import com.synolix.hadirbjw.stub.AttendanceServer
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Attendance from Home's button to the local record, and its branches. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KonfirmasiPresensiActivityTest {

    private lateinit var server: AttendanceServer
    /**
     * The office fix of the first account; other accounts reuse it as an arbitrary spot.
     */
    private val budiOffice = fix(-5.4292, 105.2610)

    @Before
    fun startServer() {
        server = AppHost.startServer()
        // Its prefix is what attend() waits for on Home, so any address used here must start with
        // it.
        DeviceGeocoder.address = "Jl. Wolter Monginsidi No. 69, Bandar Lampung"
    }

    @After
    fun stopServer() {
        server.stop()
        forgetDatabase()
    }

    /**
     * Home's attendance button, with the device at the place of the fix, up to the screen it leads
     * to; answerSheet says yes or no to the out-of-range sheet.
     */
    private fun attend(home: HomeActivity, at: Location, answerSheet: Int? = null): Activity? {
        // The fix is played before the refresh, so that the refresh reads it.
        home.playDevice(permission = true, gps = true, fix = fix(at.latitude, at.longitude, at.isMock))
        home.findViewById<View>(R.id.cvRefreshLocation).performClick()
        // Waits until Home shows the geocoded address, so that the tap below comes after the
        // location has been resolved.
        AppHost.runUntil { home.findViewById<TextView>(R.id.tvCurrentAddress).text.startsWith("Jl.") }
        // Played again, so that the attendance tap meets a fix with current times instead of the
        // one the refresh used.
        home.playDevice(permission = true, gps = true, fix = fix(at.latitude, at.longitude, at.isMock))
        home.findViewById<View>(R.id.fabPresensi).performClick()
        if (answerSheet != null) {
            // The range sheet opens asynchronously, so its button can only be tapped once it
            // shows.
            AppHost.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<View>(answerSheet).performClick()
        }
        // Returns null when Home starts nothing within 15 seconds; the cancel and the refusal
        // tests rely on that.
        return AppHost.awaitStarted(home, 15_000)?.let { AppHost.open(it) }
    }

    /** The camera app returns a picture to CameraPresensiActivity, which opens the confirmation. */
    private fun takePicture(camera: Activity): KonfirmasiPresensiActivity {
        // On its first creation the camera screen asked for a picture; that request is the next
        // one started for a result.
        val request = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        val picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 150, 120)) }
        // The TakePicturePreview contract reads the bitmap from the "data" extra of the result.
        shadowOf(camera).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
        // Waits past the geocoding coroutine until the confirmation is started.
        return AppHost.open(AppHost.awaitStarted(camera)!!) as KonfirmasiPresensiActivity
    }

    private fun confirm(screen: KonfirmasiPresensiActivity, note: String) {
        screen.findViewById<TextView>(R.id.etKeterangan).text = note
        screen.findViewById<View>(R.id.btnConfirm).performClick()
    }

    private fun localRecords(): List<HistoryPresensiLocal> {
        var rows: List<HistoryPresensiLocal>? = null
        // Observed forever because no lifecycle owner is at hand; the first emission ends the
        // wait.
        AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).presensiDao().getAllLocalHistory().observeForever { rows = it }
        AppHost.runUntil { rows != null }
        return rows!!
    }

    @Test
    fun inRangeAttendanceIsUploadedKeptLocallyAndShownOnHome() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, signIn(Account.BUDI)).setup().get()

        val camera = attend(home, budiOffice)!!
        assertEquals(CameraPresensiActivity::class.java, camera.javaClass)
        val confirmation = takePicture(camera)
        assertEquals("Jl. Wolter Monginsidi No. 69, Bandar Lampung", confirmation.findViewById<TextView>(R.id.tvLocationAddress).text.toString())
        assertTrue(confirmation.findViewById<TextView>(R.id.tvTimeStamp).text.matches(Regex("\\d\\d:\\d\\d")))
        confirm(confirmation, "Apel pagi")

        val success = AppHost.open(AppHost.awaitStarted(confirmation)!!)
        assertEquals(AbsenSuccessActivity::class.java, success.javaClass)
        // single() also proves there is exactly one record for the signed-in account today.
        val record = server.attendance.single { it.nip == "198703122010011001" && it.date == LocalDate.now() }
        assertNotNull(record.masuk)
        assertNull(record.keluar)
        assertEquals("-5.4292", record.latMasuk)
        assertEquals("Apel pagi", record.keterangan)
        assertEquals(0, record.isLuar)
        // The uploaded photo is stored by the server and referred to under its base URL.
        assertTrue(record.fotoMasuk!!.startsWith(server.baseUrl))
        val local = localRecords().single()
        assertEquals("Shift Pagi", local.shiftName)
        assertEquals("-5.4292", local.latitude)
        // The local copy keeps the file: URI that the camera screen passed on.
        assertTrue(local.imagePath.startsWith("file:"))

        success.findViewById<View>(R.id.btnBackToHome).performClick()
        val homeAgain = AppHost.open(AppHost.awaitStarted(success)!!) as HomeActivity
        // Home shows the first five characters of the stored check-in time.
        assertTrue(homeAgain.shows(record.masuk.toString().substring(0, 5)))

        // The second attendance of the day is the check-out.
        confirm(takePicture(attend(homeAgain, budiOffice)!!), "Pulang")
        // The same record object is polled, so the check-out has to update that record rather than
        // add another one.
        assertTrue(AppHost.runUntil { record.keluar != null })
    }

    @Test
    fun severalShiftsUseTheShiftEndpointAndClosePendingShift() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, signIn(Account.SITI)).setup().get()
        // This account has more than one shift; its note is left empty.
        confirm(takePicture(attend(home, fix(-5.3971, 105.2668))!!), "")
        val yesterday = server.attendance.single { it.nip == "199001022015032002" && it.date == LocalDate.now().minusDays(1) }
        // Yesterday's open record gets a check-out as a side effect of today's attendance.
        assertTrue(AppHost.runUntil { yesterday.keluar != null })
        assertEquals(3, yesterday.shiftId)
    }

    @Test
    fun outOfRangeAsksFirstAndYesGoesOnAsOutOfOffice() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, signIn(Account.BUDI)).setup().get()
        // 0.01 degrees of latitude south of the office fix, about 1.1 km, far enough that the
        // range sheet is shown.
        val away = fix(-5.4392, 105.2610)

        // Answering No closes the sheet and starts nothing, so attend() returns null.
        assertNull(attend(home, away, answerSheet = R.id.btnNo))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Batal melakukan presensi"))

        // Answering Yes goes on to the camera, and the record is flagged as out of office.
        confirm(takePicture(attend(home, away, answerSheet = R.id.btnYes)!!), "Rapat di luar")
        assertTrue(AppHost.runUntil { server.attendance.any { it.date == LocalDate.now() && it.isLuar == 1 } })

        assertEquals(AbsenSuccessActivity::class.java.name, AppHost.awaitStarted(home)?.component?.className)

        // Back in range, the check-out is in the office again (the old address cleared, so that the new fix is awaited).
        home.findViewById<TextView>(R.id.tvCurrentAddress).text = ""
        confirm(takePicture(attend(home, budiOffice)!!), "Pulang")
        // Passes only when today's check-out carries the in-office flag 0.
        assertTrue(AppHost.runUntil { server.attendance.any { it.date == LocalDate.now() && it.keluar != null && it.isLuar == 0 } })
    }

    @Test
    fun leaderGoesOnWithoutTheSheet() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, signIn(Account.AHMAD)).setup().get()
        // No sheet is answered here, yet attend() still reaches the camera.
        confirm(takePicture(attend(home, fix(-5.4000, 105.2700))!!), "")
        assertTrue(AppHost.runUntil { server.attendance.any { it.nip == "197505051998031003" && it.masuk != null } })
    }

    @Test
    fun withoutOfficeOrShiftNothingIsSent() {
        val rudi = Robolectric.buildActivity(HomeActivity::class.java, signIn(Account.RUDI)).setup().get()
        // This account has no active office location, so Home stops with a toast and starts
        // nothing.
        assertNull(attend(rudi, budiOffice))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Tidak ada data lokasi dinas aktif yang ditemukan."))

        val tono = Robolectric.buildActivity(HomeActivity::class.java, signIn(Account.TONO)).setup().get()
        // This account has no shift today, so it stops the same way with a different toast.
        assertNull(attend(tono, budiOffice))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Tidak ada Shift Kerja Hari ini"))
        // Neither attempt reached the server.
        assertTrue(server.attendance.none { it.date == LocalDate.now() })
    }

    @Test
    fun mockLocationLeadsToDeviceCompliance() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, signIn(Account.BUDI)).setup().get()
        // A mock fix sends Home to the compliance screen instead of the camera.
        val compliance = attend(home, fix(-5.4292, 105.2610, mock = true))!!
        assertEquals(DeviceComplianceActivity::class.java, compliance.javaClass)
        assertTrue(compliance.shows("mock location"))
        assertTrue(server.attendance.none { it.date == LocalDate.now() })
    }

    @Test
    fun refusalsShowOnTheConfirmationAndTheButtonWorksAgain() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, signIn(Account.BUDI)).setup().get()
        val confirmation = takePicture(attend(home, budiOffice)!!)

        // A 100-byte limit is below the size of the encoded photo, so the upload is refused.
        server.sizeLimit = 100
        confirm(confirmation, "")
        assertTrue(AppHost.runUntil { confirmation.findViewById<TextView>(R.id.tvConfirmMessage).text == "Ukuran foto terlalu besar" })
        // After a refusal the confirm button is enabled again, so the same screen can resend.
        assertTrue(confirmation.findViewById<View>(R.id.btnConfirm).isEnabled)

        // Meanwhile the day's check-in and check-out came from elsewhere: the server refuses a third.
        server.sizeLimit = 2_000_000
        // Two direct uploads with the token the app saved give today a check-in and a check-out
        // without going through the UI.
        val api = ApiClient().create(SessionManager(confirmation).getToken())
        repeat(2) {
            val photo = MultipartBody.Part.createFormData("absen_foto", "a.jpg", byteArrayOf(1, 2, 3).toRequestBody())
            runBlocking { api.doAbsen(photo, "105.2610".toRequestBody(), "-5.4292".toRequestBody(), "0".toRequestBody(), null, null) }
        }
        confirm(confirmation, "")
        // The third attendance of the day is refused and its message shown.
        assertTrue(AppHost.runUntil { confirmation.findViewById<TextView>(R.id.tvConfirmMessage).text == "Anda sudah presensi masuk dan pulang" })
        assertTrue(confirmation.findViewById<View>(R.id.btnConfirm).isEnabled)
    }
}
