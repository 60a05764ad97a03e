/*
 * Displays the attendance summary with TPP for the logged-in user. setupViewModel builds a
 * PresensiViewModel whose client carries the stored token and registers observers before fetchData
 * requests the summary. The summary result is only logged, and errors are shown in a Snackbar.
 */
package com.synolix.hadirbjw.ui

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.synolix.hadirbjw.data.repository.PresensiRepository
import com.synolix.hadirbjw.databinding.ActivitySummmaryAbsenBinding
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.network.ApiClient
import com.synolix.hadirbjw.ui.viewmodel.PresensiViewModel
import com.synolix.hadirbjw.ui.viewmodel.PresensiViewModelFactory

class SummmaryAbsenActivity : AppCompatActivity() {
    lateinit var binding: ActivitySummmaryAbsenBinding
    lateinit var sessionManager: SessionManager
    private lateinit var presensiViewModel: PresensiViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySummmaryAbsenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sessionManager = SessionManager(this@SummmaryAbsenActivity)

        // The observers must be registered before fetchData, because the summary result is
        // delivered only through summary_presensi_tpp.
        setupViewModel()
        setupListener()
        fetchData()
    }

    fun fetchData() {
        presensiViewModel.getSummaryWithTpp()
    }

    fun setupListener() {
        binding.cvBack.setOnClickListener {
            // The back card behaves the same as the system back action.
            onBackPressed()
        }
    }

    private fun setupViewModel() {
        val apiService = ApiClient().create(sessionManager.getToken())
        val factory = PresensiViewModelFactory(PresensiRepository(apiService))
        presensiViewModel = ViewModelProvider(this, factory).get(PresensiViewModel::class.java)

        // The summary is only written to the log; no view is filled from it.
        presensiViewModel.summary_presensi_tpp.observe(this) {
            Log.d("summary-presensi", "  : ${it.toString()}")
        }

        presensiViewModel.errorMessage.observe(this) {
            if (it != null) {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
