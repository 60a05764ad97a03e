/*
 * Shows the history list for one kind of special attendance, named by the launching intent's
 * "jenis" extra. onCreate fills the list with an empty adapter and builds a view model whose API
 * client carries the session token. It then shows the spinner and asks the view model for that
 * kind's history. Results come back through the view model's LiveData: the list observer refills
 * the adapter, and the error observer shows a toast.
 */
package com.synolix.hadirbjw.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.synolix.hadirbjw.adapter.AbsenKhususAdapter
import com.synolix.hadirbjw.data.repository.PresensiRepository
import com.synolix.hadirbjw.databinding.ActivityHistoryAbsenKhususBinding
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.network.ApiClient
import com.synolix.hadirbjw.ui.viewmodel.PresensiViewModel
import com.synolix.hadirbjw.ui.viewmodel.PresensiViewModelFactory

class HistoryAbsenKhususActivity : AppCompatActivity() {

    lateinit var binding : ActivityHistoryAbsenKhususBinding
    private lateinit var presensiViewModel: PresensiViewModel
    lateinit var sessionManager: SessionManager
    private lateinit var adapter: AbsenKhususAdapter

    var jenis : String = ""
    lateinit var i : Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryAbsenKhususBinding.inflate(layoutInflater)
        setContentView(binding.root)

        i = intent
        // When the extra is missing, toString on null gives the text "null", so the title and the
        // request use "null" instead of failing.
        jenis = i.getStringExtra("jenis").toString()

        sessionManager = SessionManager(this)

        // The order is needed: the observers set up in setupViewModel touch the adapter from
        // setupUI, and fetchData uses the view model that setupViewModel assigns.
        setupUI()
        setupViewModel()
        setupListener()
        fetchData()
    }

    fun setupUI(){

        binding.rvAbsensiKhususList.layoutManager = LinearLayoutManager(this , LinearLayoutManager.VERTICAL, false)
        adapter = AbsenKhususAdapter(emptyList())
        binding.rvAbsensiKhususList.adapter = adapter

        binding.tvInfoTitle.text = "Riwayat $jenis"
    }

    private fun setupViewModel(){

        // The token is read once here, so a token that changes later is not picked up by this
        // screen's client.
        val api = ApiClient().create(sessionManager.getToken())
        val repository = PresensiRepository(api)

        presensiViewModel = ViewModelProvider(
            this,
            PresensiViewModelFactory(repository)
        )[PresensiViewModel::class.java]

        // The spinner is hidden when a list arrives or the fetch fails. An empty list still hides
        // it and clears the adapter.
        presensiViewModel.history_absen_khusus.observe(this) { itemList ->
            Log.d("history-absen-khusus"," Item size : ${itemList.size}")
            dismissLoading()
            adapter.updateData(itemList)
        }


        // The spinner is hidden even when the emitted message is null. A toast appears only for a
        // non-null message.
        presensiViewModel.errorMessage.observe(this){
            dismissLoading()
            it?.let {
                message ->
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }
        }


    }

    private fun fetchData(){
        showLoading()
        Log.d("history-absen-khusus","jenis $jenis")
        // For example, a "jenis" of "Izin" shows the title "Riwayat Izin" and requests the history
        // for "Izin".
        presensiViewModel.fetchHistoryAbsenKhusus(jenis)
    }

    private fun showLoading(){
        binding.pgHistoryAbsensiKhusus.visibility = View.VISIBLE
    }

    private fun dismissLoading() {
        binding.pgHistoryAbsensiKhusus.visibility = View.GONE
    }

    fun setupListener(){
        binding.cvBack.setOnClickListener {
            onBackPressed()
        }
    }


}
