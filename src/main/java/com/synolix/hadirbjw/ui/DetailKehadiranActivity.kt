/*
 * Shows the details of one attendance record passed in the launching Intent. onCreate reads the
 * status text and a Presensi parcelable, then setupUI fills in the times, the photos and a
 * localized date, and setupListener wires the location labels and the back icon. The location
 * clicks build a geo URI and try the Maps app first, then any other map handler. setupUI and
 * setupListener read the presensi field, so they run only after it has been set.
 */
package com.synolix.hadirbjw.ui

import android.content.Context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.data.model.Presensi
import com.synolix.hadirbjw.databinding.ActivityDetailKehadiranBinding
import com.synolix.hadirbjw.local.SessionManager

import java.text.SimpleDateFormat
import java.util.Locale

class DetailKehadiranActivity() : AppCompatActivity() {

    lateinit var i : Intent
    lateinit var binding : ActivityDetailKehadiranBinding
    lateinit var presensi: Presensi
    private var statusKehadiran = ""
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailKehadiranBinding.inflate(layoutInflater)
        setContentView(binding.root)


        i = intent
        // getStringExtra gives null when the extra is missing, and toString() turns that into the
        // text "null", so statusKehadiran is never null.
        statusKehadiran = i.getStringExtra("status_kehadiran").toString()

        // API 33 and later use the type-safe getParcelableExtra overload; older versions use the
        // generic overload.
        val parcelableExtra = if (Build.VERSION.SDK_INT >= 33){
            i.getParcelableExtra("presensi", Presensi::class.java)
        } else {
            i.getParcelableExtra<Presensi>("presensi")
        }

        // Without a Presensi extra, onCreate stops here, so the layout keeps its default contents
        // and no listeners are attached.
        if (parcelableExtra == null) return
        presensi = parcelableExtra

        sessionManager = SessionManager(this)

        setupUI()
        setupListener()


    }

    fun setupUI(){
        binding.tvDetailStatus.text = statusKehadiran
        // This when has no else branch, so any other status keeps the default background from the
        // layout.
        when (statusKehadiran){
            "Hadir" -> {
                binding.tvDetailStatus.setBackgroundResource(R.drawable.bg_status_success)
            }
            "Tidak Hadir" -> {
                binding.tvDetailStatus.setBackgroundResource(R.drawable.bg_status_danger)
            }
            "Belum Absen Pulang" ->{
                binding.tvDetailStatus.setBackgroundResource(R.drawable.bg_status_normal)
            }
        }
        binding.tvCheckInTime.text = presensi.absenJamMasuk
        binding.tvCheckOutTime.text = presensi.absenJamKeluar

        // Glide shows the placeholder while the check-in photo loads and the error drawable if the
        // load fails; the check-out photo below uses the same setup.
        Glide
            .with(this)
            .load(presensi.absenFotoMasuk)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.ic_placeholder_no_image)
            .into(binding.ivCheckInPhoto)

        Glide
            .with(this)
            .load(presensi.absenFotoKeluar)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.ic_placeholder_no_image)
            .into(binding.ivCheckOutPhoto)


        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("id", "ID")) // Locale Indonesia

        // parse throws ParseException if absenTgl does not match the yyyy-MM-dd pattern.
        val date = dateFormat.parse(presensi.absenTgl)

        val dayNameFormat = SimpleDateFormat("EEE", Locale("id" ,"ID"))
        val dayFormat = SimpleDateFormat("dd", Locale("id" ,"ID"))
        val monthFormat = SimpleDateFormat("MMM", Locale("id" ,"ID"))
        val yearFormat = SimpleDateFormat("yyyy",Locale("id" ,"ID"))

        // Joins the abbreviated Indonesian day name, the two-digit day, the abbreviated month and
        // the four-digit year in the form "EEE , dd MMM yyyy".
        val formattedDate = "${dayNameFormat.format(date)} , ${dayFormat.format(date)} ${monthFormat.format(date)} ${yearFormat.format(date)}"

        binding.tvDetailDate.text = formattedDate

    }

    fun openLocationInGoogleMaps(context: Context, lat: Double, lon: Double, label: String = "Lokasi") {
        // The coordinates appear both in the geo path and in the q query, so the map drops a pin
        // labelled with the URL-encoded label.
        val uri = Uri.parse("geo:$lat,$lon?q=$lat,$lon(${Uri.encode(label)})")


        val mapIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            // setPackage limits the Intent to the Maps app, so startActivity throws
            // ActivityNotFoundException when that app is not installed.
            setPackage("com.google.android.apps.maps")
        }

        // Without the Maps app, falls back to any geo handler; if none exists, a toast says so.
        try {

            context.startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {

            val unrestrictedIntent = Intent(Intent.ACTION_VIEW, uri)
            try {
                context.startActivity(unrestrictedIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "Tidak ada aplikasi peta", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun setupListener(){
        binding.tvCheckInLocation.setOnClickListener{
            if (!presensi.absenLatMasuk.isNullOrBlank()) {
                openLocationInGoogleMaps(
                    this,
                    presensi.absenLatMasuk!!.toDouble(),
                    presensi.absenLongMasuk!!.toDouble()
                )
            }
        }

        binding.tvCheckOutLocation.setOnClickListener{
            if (!presensi.absenLatKeluar.isNullOrBlank()){
                openLocationInGoogleMaps(this,
                    presensi.absenLatKeluar!!.toDouble(),
                    presensi.absenLongKeluar!!.toDouble()
                )
            }
        }

        binding.ivBack.setOnClickListener{
            // Returns to the previous screen through the normal back handling.
            onBackPressed()
        }
    }
}
