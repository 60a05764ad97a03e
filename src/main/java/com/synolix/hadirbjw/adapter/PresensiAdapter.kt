/*
 * Lists attendance records as rows with the date split into day, upper-case month and short day
 * name, a status taken from the check-in and check-out times, and both times cut to HH:mm.
 * onBindViewHolder and getStatistikKehadiran use the same rule: a check-out time means Hadir,
 * otherwise a check-in time means Belum Absen Pulang, otherwise Tidak Hadir. Tapping a row opens
 * DetailKehadiranActivity with the status and the record as extras. updateData swaps the list,
 * redraws every row, and later statistics then count the new list.
 */
package com.synolix.hadirbjw.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.data.model.Presensi
import com.synolix.hadirbjw.ui.DetailKehadiranActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The list is kept by reference; both rows and statistics read it, so they stay in step only while
 * it is changed through updateData.
 */
class PresensiAdapter(private var listPresensi: List<Presensi>) :
    RecyclerView.Adapter<PresensiAdapter.PresensiViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresensiViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history_presensi, parent, false)
        return PresensiViewHolder(view)
    }

    override fun onBindViewHolder(holder: PresensiViewHolder, position: Int) {
        val item = listPresensi[position]

        // ===== Format Tanggal =====
        val sdfInput = SimpleDateFormat("yyyy-MM-dd", Locale("id", "ID"))
        // absenTgl is expected in "yyyy-MM-dd" form.
        val date = sdfInput.parse(item.absenTgl)

        val dayFormat = SimpleDateFormat("dd", Locale("id", "ID"))
        val monthFormat = SimpleDateFormat("MMM", Locale("id", "ID"))
        // Short day names follow the Indonesian locale, so a Monday shows Sen.
        val dayNameFormat = SimpleDateFormat("EEE", Locale("id", "ID"))

        date?.let {
            holder.tvDay.text = dayFormat.format(it)
            holder.tvMonth.text = monthFormat.format(it).uppercase()
            holder.tvDayName.text = dayNameFormat.format(it)
        }

        // ===== Status Kehadiran =====
        val statusKehadiran = when {
            // Check-out is tested first, so a record with both times, or with check-out alone,
            // counts as Hadir.
            !item.absenJamKeluar.isNullOrBlank() -> "Hadir"
            !item.absenJamMasuk.isNullOrBlank() -> "Belum Absen Pulang"
            else -> "Tidak Hadir"
        }

        // The background chosen next matches on these exact strings, so renaming a status here
        // needs the same change there.
        holder.tvStatus.text = statusKehadiran

        // ===== Ganti Background Status =====
        when (statusKehadiran) {
            "Hadir" ->
                holder.tvStatus.setBackgroundResource(R.drawable.bg_status_success)

            "Belum Absen Pulang" ->
                holder.tvStatus.setBackgroundResource(R.drawable.bg_status_normal)

            "Tidak Hadir" ->
                holder.tvStatus.setBackgroundResource(R.drawable.bg_status_danger)
        }

        // ===== Jam Check-In / Check-Out =====
        holder.tvCheckIn.text = if (item.absenJamMasuk.isNullOrBlank())
            "-"
        else
            item.absenJamMasuk.substring(0, 5)

        // The first five characters of a time such as 17:02:10 give 17:02; a null or blank time
        // shows "-".
        holder.tvCheckOut.text =
            if (item.absenJamKeluar.isNullOrBlank()) "-"
            else item.absenJamKeluar.substring(0, 5)

        holder.llPresensi.setOnClickListener {
            val intent = Intent(
                holder.llPresensi.context, DetailKehadiranActivity::class.java)

            // DetailKehadiranActivity must read the extras under these keys, and passing the
            // record this way requires Presensi to be Serializable or Parcelable.
            intent.putExtra("status_kehadiran", statusKehadiran)
            intent.putExtra("presensi", item)
            holder.llPresensi.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = listPresensi.size

    fun updateData(newData: List<Presensi>) {
        listPresensi = newData
        notifyDataSetChanged()
    }

    /**
     * Each row counts once in the same order as the row status, so the three counts always sum to
     * total. Example: one row with check-out, one with check-in only and two with neither
     * give hadir 1, belumAbsenPulang 1, tidakHadir 2 and total 4. An empty list gives all
     * zeros.
     */
    fun getStatistikKehadiran(): StatistikKehadiran {
        var hadir = 0
        var belumAbsenPulang = 0
        var tidakHadir = 0

        for (item in listPresensi) {
            when {
                !item.absenJamKeluar.isNullOrBlank() -> hadir++
                !item.absenJamMasuk.isNullOrBlank() -> belumAbsenPulang++
                else -> tidakHadir++ // 🔥 TIDAK HADIR
            }
        }

        return StatistikKehadiran(
            hadir = hadir,
            belumAbsenPulang = belumAbsenPulang,
            tidakHadir = tidakHadir,
            total = listPresensi.size,
        )
    }

    /**
     * Each view is looked up once per holder, and the click listener is attached to llPresensi
     * rather than to the whole item view.
     */
    inner class PresensiViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDay: TextView = view.findViewById(R.id.tvDay)
        val tvMonth: TextView = view.findViewById(R.id.tvMonth)
        val tvDayName: TextView = view.findViewById(R.id.tvDayName)
        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
        val tvCheckIn: TextView = view.findViewById(R.id.tvCheckIn)
        val tvCheckOut: TextView = view.findViewById(R.id.tvCheckOut)
        val llPresensi: LinearLayout = view.findViewById(R.id.llPresensi)
    }
}
