/*
 * Binds a list of AttendanceShift items to cards inflated from item_attendance_shift.
 * onBindViewHolder takes the item at a position, picks a highlighted or plain style from its
 * yesterday flag, cuts times to five characters and sends card clicks to onItemClick. updateData
 * replaces the whole list and redraws every row.
 */
package com.synolix.hadirbjw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.data.model.AttendanceShift

class ShiftAdapter(
    private var listShift: List<AttendanceShift>,
    private val onItemClick: (AttendanceShift) -> Unit
) : RecyclerView.Adapter<ShiftAdapter.ShiftViewHolder>() {

    inner class ShiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvShiftTitle: TextView = view.findViewById(R.id.tvShiftTitle)
        val tvShiftType: TextView = view.findViewById(R.id.tvShiftType)
        val tvJamMasuk: TextView = view.findViewById(R.id.tvJamMasuk)
        val tvJamKeluar: TextView = view.findViewById(R.id.tvJamKeluar)
        val tvHari: TextView = view.findViewById(R.id.tvHari)

        val layoutAdditionalInfo: View = view.findViewById(R.id.layoutAdditionalInfo)

        val cardShift: CardView = view.findViewById(R.id.cardShift)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_attendance_shift, parent, false)
        return ShiftViewHolder(view)
    }

    override fun onBindViewHolder(holder: ShiftViewHolder, position: Int) {
        val shift = listShift[position]

        // A shift from the previous day that still needs a checkout is highlighted
        val isPendingCheckout = shift.yesterday == 1
        // Both branches set the title text, background and title color, because a recycled holder
        // would otherwise keep the highlight from a pending row it showed before.
        if (isPendingCheckout) {
            holder.tvShiftTitle.text = "LANJUTKAN: ${shift.judul ?: "Shift ${shift.id}"}"
            holder.cardShift.setCardBackgroundColor(android.graphics.Color.parseColor("#FFF3CD"))
            holder.tvShiftTitle.setTextColor(android.graphics.Color.parseColor("#856404"))
        } else {
            holder.tvShiftTitle.text = shift.judul ?: "Shift ${shift.id}"
            holder.cardShift.setCardBackgroundColor(android.graphics.Color.WHITE)
            holder.tvShiftTitle.setTextColor(android.graphics.Color.BLACK)
        }

        holder.tvShiftType.text = shift.type
        // take(5) keeps hours and minutes, so "08:00:00" shows as "08:00". A null or blank value
        // shows "-".
        holder.tvJamMasuk.text = if (shift.jamMasuk.isNullOrBlank()) "-" else shift.jamMasuk.take(5)
        holder.tvJamKeluar.text = if (shift.jamKeluar.isNullOrBlank()) "-" else shift.jamKeluar.take(5)

        // The listener captures the shift for this position, so each rebind replaces it with the
        // new item.
        holder.cardShift.setOnClickListener { onItemClick(shift) }
    }

    override fun getItemCount(): Int = listShift.size

    /**
     * Swaps the list reference without diffing. notifyDataSetChanged makes every visible row bind
     * again.
     */
    fun updateData(newData: List<AttendanceShift>) {
        listShift = newData
        notifyDataSetChanged()
    }
}
