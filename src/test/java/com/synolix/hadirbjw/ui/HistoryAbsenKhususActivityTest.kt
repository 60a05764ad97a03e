/*
 * Before each test the first account is signed in, which needs the server already running. open()
 * taps one entry of a new profile screen, opens the screen that entry starts and waits for the
 * list to load. It returns the list's only row, whose fields the test then reads.
 */
package com.synolix.hadirbjw.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synolix.hadirbjw.Account
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.host.AppHost
import com.synolix.hadirbjw.signIn
import com.synolix.hadirbjw.stub.AttendanceServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Leave and official travel, from the profile. */
@RunWith(RobolectricTestRunner::class)
class HistoryAbsenKhususActivityTest {

    private lateinit var server: AttendanceServer

    @Before
    fun startServer() {
        server = AppHost.startServer()
        signIn(Account.BUDI)
    }

    @After
    fun stopServer() = server.stop()

    private fun open(entry: Int): View {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // entry is the id of the profile row to tap, one per kind.
        profile.findViewById<View>(entry).performClick()
        val screen = AppHost.open(AppHost.awaitStarted(profile)!!)
        val list = screen.findViewById<RecyclerView>(R.id.rvAbsensiKhususList)
        // The list fills asynchronously, so this waits for its first row.
        AppHost.runUntil { list.childCount > 0 }
        // Only one row is expected: the other kind's record must not appear in this list.
        assertEquals(1, list.childCount)
        return list.getChildAt(0)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun officialTravelAndLeaveListTheirOwnKind() {
        val travel = open(R.id.llDinasLuar)
        assertEquals("Rapat koordinasi di provinsi", travel.text(R.id.tvJudulAbsen))
        assertEquals("dinas luar", travel.text(R.id.tvJenis))
        assertEquals("Perjalanan Dinas", travel.text(R.id.tvTipe))
        // A travel row shows both the out-of-office and the attachment markers; the leave row
        // below hides both.
        assertEquals(View.VISIBLE, travel.findViewById<View>(R.id.llIsLuar).visibility)
        assertEquals(View.VISIBLE, travel.findViewById<View>(R.id.llHasAttachment).visibility)

        val leave = open(R.id.llCuti)
        assertEquals("Cuti tahunan", leave.text(R.id.tvJudulAbsen))
        assertEquals("cuti", leave.text(R.id.tvJenis))
        assertEquals(View.GONE, leave.findViewById<View>(R.id.llIsLuar).visibility)
        assertEquals(View.GONE, leave.findViewById<View>(R.id.llHasAttachment).visibility)
    }
}
