/*
 * Binds a readable date and then an unreadable one into the same holder, as a recycled row would
 * be. This checks that the second bind overwrites all three date fields.
 */
package com.synolix.hadirbjw.adapter

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.data.model.HistoryAbsenKhusus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AbsenKhususAdapterTest {

    private fun absen(tgl: String?) = HistoryAbsenKhusus("disetujui", tgl, 1, 0, "Cuti", "cuti", "Cuti tahunan", null)

    /** A date the list can't read shows no date, also in a row that showed another one before. */
    @Test
    fun anUnreadableDateShowsNoDate() {
        val adapter = AbsenKhususAdapter(listOf(absen("2026-12-01"), absen("01/12/2026")))
        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)
        fun date() = listOf(R.id.tvDay, R.id.tvMonth, R.id.tvYear).map { holder.itemView.findViewById<TextView>(it).text.toString() }

        adapter.onBindViewHolder(holder, 0)
        // An ISO date is split into a two-digit day, an upper-case month abbreviation and the
        // year.
        assertEquals(listOf("01", "DES", "2026"), date())
        adapter.onBindViewHolder(holder, 1)
        // The day falls back to a dash, and month and year are emptied rather than left over from
        // the first row.
        assertEquals(listOf("-", "", ""), date())
    }
}
