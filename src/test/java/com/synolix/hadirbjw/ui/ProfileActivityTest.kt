/*
 * Tests the profile screen against a local AttendanceServer that each test starts fresh through
 * AppHost, which also points the app's base URL at it. Every test begins signed in as Budi. A
 * content provider is registered under the authority picker, so the content URI handed back as the
 * picker's result opens a file the test wrote into the cache dir. Screen changes are followed with
 * AppHost.awaitStarted and AppHost.open, which run the main looper until the app starts its next
 * activity. After each test the server stops and forgetDatabase is called.
 */
package com.synolix.hadirbjw.ui

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.synolix.hadirbjw.Account
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.data.database.AppDatabase
import com.synolix.hadirbjw.data.model.dao.HistoryPresensiLocal
import com.synolix.hadirbjw.forgetDatabase
import com.synolix.hadirbjw.host.AppHost
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.shows
import com.synolix.hadirbjw.signIn
import com.synolix.hadirbjw.stub.AttendanceServer
import java.io.File
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The profile screen: its details, avatar change, clearing local attendance and logout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileActivityTest {

    /** The system picker's documents: content URIs of files in the cache dir. */
    class PickedImages : ContentProvider() {
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Returning true marks the provider as loaded, so Robolectric can serve its URIs.
         */
        override fun onCreate() = true
        /**
         * There is no cursor, so a query for a display name or size gets null; only openFile hands
         * out the bytes.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        /**
         * Every document claims to be JPEG whatever its bytes, so the 6 MB file of zeros in the
         * size test is offered as a JPEG too.
         */
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * The picker is read only here: inserts give no URI, and deletes and updates report zero
         * rows.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private lateinit var server: AttendanceServer
    /**
     * The session reads the same stored values the app writes, so the tests can check the token,
     * the user and the device id after the app acts.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val session = SessionManager(app)

    @Before
    fun signedIn() {
        // The server must start first, because startServer sets the base URL that signIn and the
        // screens use.
        server = AppHost.startServer()
        signIn(Account.BUDI)
        Robolectric.setupContentProvider(PickedImages::class.java, "picker")
    }

    @After
    fun stop() {
        server.stop()
        forgetDatabase()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Picks the file through the system picker that the avatar button opens. */
    private fun pickAvatar(profile: Activity, file: File) {
        // The click must start an activity for result with ACTION_GET_CONTENT, or the assertion
        // below fails. That result is then answered as the picker would.
        profile.findViewById<View>(R.id.llChangePicture).performClick()
        val request = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(profile).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picker/${file.name}")))
    }

    private fun photo(name: String) = File(app.cacheDir, name).apply {
        // The result is an 800 by 600 solid blue JPEG at quality 90: a real, decodable image well
        // under 5 MB. The size test expects the server to refuse it once sizeLimit is 1000.
        outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun profileShowsTheSavedUser() {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals("Budi Santoso", profile.text(R.id.tvProfileName))
        assertEquals("NIP 198703122010011001", profile.text(R.id.tvProfileNip))
        assertEquals("Analis Kepegawaian", profile.text(R.id.tvProfileJabatan))
        assertEquals("Badan Kepegawaian Daerah", profile.text(R.id.tvProfileUnitKerja))
        // The version text comes from the app's build, so it changes with every version bump.
        assertEquals("Versi Aplikasi 0.9.12", profile.text(R.id.tvVersion))
        profile.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(profile.isFinishing)
    }

    @Test
    fun avatarIsUploadedAndTheAppRestartsWithIt() {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        pickAvatar(profile, photo("avatar.jpg"))

        // After a successful upload, the profile screen is expected to start SplashActivity and
        // finish itself.
        val splash = AppHost.open(AppHost.awaitStarted(profile)!!)
        assertEquals(SplashActivity::class.java, splash.javaClass)
        assertTrue(profile.isFinishing)
        // The session is read only after Splash has started its next screen. By then the test
        // expects the new avatar URL to be saved.
        AppHost.awaitStarted(splash)
        val avatar = session.getUserSession().avatarUrl!!
        // The URL must point into the server's files/ path, under a name that starts with
        // avatar-101-.
        assertTrue(avatar.startsWith(server.baseUrl + "files/avatar-101-"))

        Robolectric.buildActivity(ProfileActivity::class.java).setup()
        // A new profile screen passes only if it actually downloads the saved avatar from the
        // server.
        assertTrue(AppHost.runUntil { avatar in server.servedFiles })
    }

    @Test
    fun anImageOver5MbIsRefusedAndARefusalIsShown() {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // The file is 6 * 1024 * 1024 = 6,291,456 bytes, above 5 MB however a megabyte is counted.
        val big = File(app.cacheDir, "big.jpg").apply { writeBytes(ByteArray(6 * 1024 * 1024)) }
        pickAvatar(profile, big)
        assertTrue(profile.shows("Ukuran foto maksimal 5 MB"))
        // After a refusal, the upload progress bar must be hidden again.
        assertEquals(View.GONE, profile.findViewById<View>(R.id.pgChangePicture).visibility)

        // The app's own 5 MB check passes this small photo, so this refusal must come from the
        // server, with its own message.
        server.sizeLimit = 1000
        pickAvatar(profile, photo("avatar.jpg"))
        assertTrue(profile.shows("Ukuran foto terlalu besar"))
        assertEquals(View.GONE, profile.findViewById<View>(R.id.pgChangePicture).visibility)
        // Budi starts with no avatar, so null shows that neither refusal saved a URL.
        assertNull(session.getUserSession().avatarUrl)
    }

    @Test
    fun clearingLocalAttendanceDeletesEveryRecord() {
        val dao = AppDatabase.getDatabase(app).presensiDao()
        runBlocking {
            // Two rows are inserted, dated 2026-12-01 and 2026-12-02, for it = 0 and 1.
            repeat(2) { dao.insertHistory(HistoryPresensiLocal(shiftName = "Shift Pagi", waktu = "2026-12-0${it + 1} 07:30:00", latitude = "0", longitude = "0", imagePath = "")) }
        }
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

        profile.findViewById<View>(R.id.llDeleteCacheAbsen).performClick()

        assertEquals("Penyimpanan lokal dibersihkan", ShadowToast.getTextOfLatestToast())
        var rows: List<HistoryPresensiLocal>? = null
        // Room's LiveData delivers on the main looper. rows stays null until the first emission,
        // and runUntil keeps that looper running.
        dao.getAllLocalHistory().observeForever { rows = it }
        // The check passes only once an emission is empty. A first emission that still holds both
        // rows just keeps the loop waiting.
        assertTrue(AppHost.runUntil { rows?.isEmpty() == true })
    }

    @Test
    fun logoutKeepsOnlyTheDeviceIdAndTheSameDeviceSignsInAgain() {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.findViewById<View>(R.id.llKeluarAkun).performClick()

        val login = AppHost.open(AppHost.awaitStarted(profile)!!)
        assertEquals(LoginActivity::class.java, login.javaClass)
        // Logout must clear the token and the user but keep the device id. The next login then
        // sends the same device-budi.
        assertNull(session.getToken())
        assertNull(session.getUserSession().name)
        assertEquals("device-budi", session.getDeviceID())

        login.findViewById<View>(R.id.btnShowFormLogin).performClick()
        // The login form is a dialog opened by btnShowFormLogin, so its fields are found through
        // the latest dialog, not the activity.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<TextView>(R.id.etEmail).text = "budi@bkpsdm.example"
        sheet.findViewById<TextView>(R.id.etPassword).text = "rahasia123"
        sheet.findViewById<View>(R.id.btnLogin).performClick()
        // A successful login goes through Splash rather than straight to Home, and saves a new
        // token.
        assertEquals(SplashActivity::class.java.name, AppHost.awaitStarted(login)?.component?.className)
        assertNotNull(session.getToken())
    }
}
