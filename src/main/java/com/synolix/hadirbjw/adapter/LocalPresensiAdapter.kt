/*
 * Shows attendance records kept on the device as list rows, each with day, upper-case month and
 * check-in time taken from a "yyyy-MM-dd HH:mm:ss" timestamp, a shift name and a photo that Glide
 * loads from a stored URI string. Tapping a row shows a toast with the record's coordinates.
 * updateData swaps the list field that onBindViewHolder and getItemCount read, then redraws every
 * row.
 */
package com.synolix.hadirbjw.adapter

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.data.model.dao.HistoryPresensiLocal
import java.text.SimpleDateFormat
import java.util.Locale

class LocalPresensiAdapter(
    private var listLocal: List<HistoryPresensiLocal>
) : RecyclerView.Adapter<LocalPresensiAdapter.LocalViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_presensi_local, parent, false)
        return LocalViewHolder(view)
    }

    override fun onBindViewHolder(holder: LocalViewHolder, position: Int) {
        val item = listLocal[position]

        Log.d("local-presensi", "" + item)

        // A waktu that does not match the pattern makes parse throw, and the catch then shows
        // "--", "ERR" and the raw waktu text, so the row still shows what was stored.
        try {
            // Parsing waktu lokal.
            Log.d("local-presensi", " waktu : " + item.waktu)
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("id", "ID"))
            // Seconds are dropped on display: a waktu ending in 07:45:30 gives "Absen pukul: 07:45
            // WIB".
            val date = sdf.parse(item.waktu)

            date?.let {
                val dayFormat = SimpleDateFormat("dd", Locale("id", "ID"))
                val monthFormat = SimpleDateFormat("MMM", Locale("id", "ID"))
                val timeFormat = SimpleDateFormat("HH:mm", Locale("id", "ID"))

                holder.tvDay.text = dayFormat.format(it)
                holder.tvMonth.text = monthFormat.format(it).uppercase()
                holder.tvTime.text = "Absen pukul: ${timeFormat.format(it)} WIB"
            }
        } catch (e: Exception) {
            holder.tvDay.text = "--"
            holder.tvMonth.text = "ERR"
            holder.tvTime.text = item.waktu
        }

        holder.tvShiftName.text = item.shiftName

        // ✅ Load foto dari URI lokal.
        if (!item.imagePath.isNullOrEmpty()) {
            // Glide shows the camera placeholder while loading and the error icon when the URI
            // cannot be loaded.
            val imageUri = Uri.parse(item.imagePath)

            Glide.with(holder.ivPhoto.context)
                .load(imageUri)
                .centerCrop()
                .placeholder(android.R.drawable.ic_menu_camera)
                .error(android.R.drawable.stat_notify_error)
                .into(holder.ivPhoto)
        } else {
            // A recycled row must not keep the previous item's photo.
            Glide.with(holder.ivPhoto.context).clear(holder.ivPhoto)
        }

        // Klik item menampilkan lokasi.
        holder.root.setOnClickListener {
            // The listener captures the item from this bind, so a recycled row shows the
            // coordinates of the record it now holds.
            Toast.makeText(
                holder.root.context,
                "Lokasi: ${item.latitude}, ${item.longitude}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun getItemCount(): Int = listLocal.size

    /**
     * The new list replaces the old one by reference, and every visible row is bound again.
     */
    fun updateData(newData: List<HistoryPresensiLocal>) {
        listLocal = newData
        notifyDataSetChanged()
    }

    inner class LocalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDay: TextView = view.findViewById(R.id.tvDayLocal)
        val tvMonth: TextView = view.findViewById(R.id.tvMonthLocal)
        val tvShiftName: TextView = view.findViewById(R.id.tvShiftNameLocal)
        val tvTime: TextView = view.findViewById(R.id.tvTimeLocal)
        val ivPhoto: ImageView = view.findViewById(R.id.ivPhotoLocal)
        /**
         * root is the whole item view, so a tap anywhere on the row shows the location toast.
         */
        val root: View = itemView
    }
}
