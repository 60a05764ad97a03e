/*
 * Shows a confirmation screen after an attendance entry succeeds; the back icon and the home
 * button both call goToHome, which opens HomeActivity and closes this screen.
 */
package com.synolix.hadirbjw.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.synolix.hadirbjw.databinding.ActivityAbsenSuccessBinding

class AbsenSuccessActivity() : AppCompatActivity() {

    lateinit var binding: ActivityAbsenSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAbsenSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.ivBack.setOnClickListener { goToHome() }
        binding.btnBackToHome.setOnClickListener { goToHome() }

    }

    /**
     * finish() after startActivity removes this screen from the back stack, so pressing Back on
     * the home screen does not return here.
     */
    fun goToHome(){
        val i =  Intent(this, HomeActivity::class.java)
        startActivity(i)
        finish()
    }

}
