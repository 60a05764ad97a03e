/*
 * Builds one row for each mix of check-in and check-out and binds each into its own holder. The
 * status and both times on screen are then compared with the counts that getStatistikKehadiran
 * gives for the same rows.
 */
package com.synolix.hadirbjw.adapter

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.data.model.Presensi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PresensiAdapterTest {

    private fun presensi(masuk: String?, keluar: String?) =
        Presensi("2026-12-01", masuk, keluar, 1, 1, null, null, null, null, null, null, null, null, null)

    /** A check-out alone counts as present; a check-in alone is not yet checked out; neither is absent. */
    @Test
    fun statusFollowsCheckOutThenCheckIn() {
        // The third row's check-out is an empty string, not null, and it is still shown and
        // counted as missing.
        val rows = listOf(presensi("07:30:00", "16:00:00"), presensi(null, "16:00:00"), presensi("07:30:00", ""), presensi(null, null))
        val adapter = PresensiAdapter(rows)
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())

        val shown = rows.indices.map { position ->
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, position)
            listOf(R.id.tvStatus, R.id.tvCheckIn, R.id.tvCheckOut).map { holder.itemView.findViewById<TextView>(it).text.toString() }
        }

        // Times are shown without their seconds, and a missing time is shown as a dash.
        assertEquals(listOf("Hadir", "07:30", "16:00"), shown[0])
        assertEquals(listOf("Hadir", "-", "16:00"), shown[1])
        assertEquals(listOf("Belum Absen Pulang", "07:30", "-"), shown[2])
        assertEquals(listOf("Tidak Hadir", "-", "-"), shown[3])
        // Rows 0 and 1 count as present (2), row 2 as not yet checked out (1) and row 3 as absent
        // (1), four in all.
        assertEquals(StatistikKehadiran(hadir = 2, belumAbsenPulang = 1, tidakHadir = 1, total = 4), adapter.getStatistikKehadiran())
    }
}
