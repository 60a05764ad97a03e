/*
 * Launches the camera only on a first creation and gets back a preview bitmap, which is saved as a
 * JPEG in the app's files directory. The coordinates from this screen's own intent are then
 * geocoded in a coroutine. Only when that lookup finishes is the confirmation started, with the
 * photo's file URI, the address, the coordinates and the flag.
 */
package com.synolix.hadirbjw.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.synolix.hadirbjw.local.AddressResult
import com.synolix.hadirbjw.local.GeocodingHelper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch

/**
 * Takes the attendance selfie with the device's camera app, then hands the picture, the address
 * of the fix and the out-of-office flag to KonfirmasiPresensiActivity.
 */
class CameraPresensiActivity : AppCompatActivity() {

    /**
     * Registered as a field initializer, because a launcher must be registered before the activity
     * reaches STARTED.
     */
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            // A cancelled picture gives null and just closes this screen.
            if (bitmap == null) finish() else onPictureTaken(bitmap)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation, the pending request's result still comes to this callback, so
        // launching again would open a second camera.
        if (savedInstanceState == null) takePicture.launch(null)
    }

    private fun onPictureTaken(bitmap: Bitmap) {
        // The millisecond time stamp gives each picture its own file name.
        val photo = File(filesDir, "presensi_${System.currentTimeMillis()}.jpg")
        FileOutputStream(photo).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }

        val lat = intent.getDoubleExtra("lat", 0.0)
        val lon = intent.getDoubleExtra("lon", 0.0)
        lifecycleScope.launch {
            // A failed lookup becomes an empty address, so the confirmation still opens.
            val address = when (val result = GeocodingHelper(this@CameraPresensiActivity).getAddressWithFallback(lat, lon)) {
                is AddressResult.Success -> result.address.fullAddress
                is AddressResult.Error -> ""
            }
            val i = Intent(this@CameraPresensiActivity, KonfirmasiPresensiActivity::class.java)
            i.putExtra("captured_photo_uri", Uri.fromFile(photo))
            i.putExtra("address", address)
            i.putExtra("lat", lat)
            i.putExtra("lon", lon)
            i.putExtra("isLuarKantor", intent.getBooleanExtra("isLuarKantor", false))
            startActivity(i)
            finish()
        }
    }
}
