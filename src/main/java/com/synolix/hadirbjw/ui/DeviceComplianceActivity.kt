/*
 * Displays a detection message passed under EXTRA_MESSAGE, or an empty text if none was sent, and
 * offers a button that opens the system Settings app.
 */
package com.synolix.hadirbjw.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

import com.synolix.hadirbjw.R

class DeviceComplianceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set layout for this activity
        setContentView(R.layout.activity_device_compliance)

        val extraMessage = intent.getStringExtra("EXTRA_MESSAGE") ?: ""

    val tvDetails = findViewById<android.widget.TextView>(R.id.tvDetectionDetails)
    tvDetails.text = extraMessage

        val btnOpen = findViewById<android.widget.Button>(R.id.btnOpenSettings)
        btnOpen.setOnClickListener {
            // This opens the main Settings screen, not a specific page. The activity stays open
            // behind it.
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
