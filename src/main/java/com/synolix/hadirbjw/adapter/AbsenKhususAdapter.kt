/*
 * Shows special-attendance history records as list rows, each with a date split into day,
 * upper-case month and year, a title, a type, a kind, and markers for an outside location and an
 * attachment. onBindViewHolder and getItemCount both read one list field, which only updateData
 * replaces before asking for a full redraw. Each bind parses the record's date with an Indonesian
 * locale and fills every view on both the date and no-date paths, so a recycled row keeps none of
 * the previous row's text.
 */
package com.synolix.hadirbjw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.data.model.HistoryAbsenKhusus
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The list is kept by reference, so changes made to it elsewhere are not shown until the adapter
 * is notified.
 */
class AbsenKhususAdapter(private var listAbsenKhusus: List<HistoryAbsenKhusus>) :
    RecyclerView.Adapter<AbsenKhususAdapter.AbsenKhususViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsenKhususViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history_absen_khusus, parent, false)
        return AbsenKhususViewHolder(view)
    }

    override fun onBindViewHolder(holder: AbsenKhususViewHolder, position: Int) {
        val item = listAbsenKhusus[position]

        // ===== Format Tanggal =====
        val sdfInput = SimpleDateFormat("yyyy-MM-dd", Locale("id", "ID"))
        // A null tgl, or one not in the "yyyy-MM-dd" form, leaves date null, and the three date
        // views then show no date.
        val date = item.tgl?.let { runCatching { sdfInput.parse(it) }.getOrNull() }

        val dayFormat = SimpleDateFormat("dd", Locale("id", "ID"))
        // Month names come from the Indonesian locale and are upper-cased, so month 05 shows as
        // MEI.
        val monthFormat = SimpleDateFormat("MMM", Locale("id", "ID"))
        val yearFormat = SimpleDateFormat("yyyy", Locale("id", "ID"))

        date?.let {
            holder.tvDay.text = dayFormat.format(it)
            holder.tvMonth.text = monthFormat.format(it).uppercase()
            holder.tvYear.text = yearFormat.format(it)
        } ?: run {
            holder.tvDay.text = "-"
            holder.tvMonth.text = ""
            holder.tvYear.text = ""
        }

        // ===== Judul Absen =====
        holder.tvJudulAbsen.text = item.judulAbsen ?: "-"

        // ===== Tipe Absen =====
        holder.tvTipe.text = (item.tipe ?: "-")

        // ===== Jenis Absen =====
        holder.tvJenis.text = item.jenis ?: "-"

        // ===== Lokasi =====
        holder.llIsLuar.visibility = if (item.isLuar == 1) View.VISIBLE else View.GONE
        // Only isLuar equal to 1 shows the outside marker, and the attachment marker shows only
        // when fileUrl has non-blank text; null, empty or whitespace-only hides it.
        holder.llHasAttachment.visibility = if (item.fileUrl.isNullOrBlank()) View.GONE else View.VISIBLE

        holder.llAbsenKhusus.setOnClickListener {
        }
    }

    override fun getItemCount(): Int = listAbsenKhusus.size

    /**
     * No diffing is done: the whole list is swapped and every visible row is bound again.
     */
    fun updateData(newData: List<HistoryAbsenKhusus>) {
        listAbsenKhusus = newData
        notifyDataSetChanged()
    }

    /**
     * Views are looked up once when the holder is created, and each bind reuses those references.
     */
    inner class AbsenKhususViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDay: TextView = view.findViewById(R.id.tvDay)
        val tvMonth: TextView = view.findViewById(R.id.tvMonth)
        val tvYear: TextView = view.findViewById(R.id.tvYear)
        val tvJudulAbsen: TextView = view.findViewById(R.id.tvJudulAbsen)
        val tvTipe: TextView = view.findViewById(R.id.tvTipe)
        val tvJenis: TextView = view.findViewById(R.id.tvJenis)
        val llIsLuar: LinearLayout = view.findViewById(R.id.llIsLuar)
        val llHasAttachment: LinearLayout = view.findViewById(R.id.llHasAttachment)
        val llAbsenKhusus: LinearLayout = view.findViewById(R.id.llAbsenKhusus)
    }
}
