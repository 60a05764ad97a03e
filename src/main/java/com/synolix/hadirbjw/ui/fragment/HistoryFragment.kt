package com.synolix.hadirbjw.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.synolix.hadirbjw.adapter.LocalPresensiAdapter
import com.synolix.hadirbjw.adapter.PresensiAdapter
import com.synolix.hadirbjw.data.database.AppDatabase
import com.synolix.hadirbjw.data.model.Presensi
import com.synolix.hadirbjw.data.model.dao.HistoryPresensiLocal
import com.synolix.hadirbjw.data.repository.LocalPresensiRepository
import com.synolix.hadirbjw.data.repository.PresensiRepository
import com.synolix.hadirbjw.databinding.FragmentHistoryPresensiBinding
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.network.ApiClient
import com.synolix.hadirbjw.ui.viewmodel.LocalHistoryViewModel
import com.synolix.hadirbjw.ui.viewmodel.LocalViewModelFactory
import com.synolix.hadirbjw.ui.viewmodel.PresensiViewModel
import com.synolix.hadirbjw.ui.viewmodel.PresensiViewModelFactory
import java.time.LocalDate

class HistoryFragment : Fragment() {

    private var _binding: FragmentHistoryPresensiBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var presensiViewModel: PresensiViewModel
    private lateinit var localHistoryViewModel: LocalHistoryViewModel
    lateinit var sessionManager: SessionManager
    private lateinit var adapter: PresensiAdapter
    private lateinit var adapterLocal: LocalPresensiAdapter

    // Variabel untuk menyimpan data lokal sementara
    private var currentLocalList: List<HistoryPresensiLocal> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryPresensiBinding.inflate(inflater, container, false)

        // Must be set before setupViewModel, which reads the token from it.
        sessionManager = SessionManager(requireActivity())

        // Runs before the observers are registered so the lateinit adapters exist when they fire.
        setupUI()
        setupLocalViewModel() // Pasang ViewModel Lokal
        setupViewModel()      // Pasang ViewModel Server
        fetchData()           // Ambil data Server

        return binding.root
    }

    private fun fetchData() {
        val today = LocalDate.now()
        val year = today.year
        val month = today.monthValue
        showLoading()
        // Month is sent unpadded, 1 to 12, so March becomes "3", not "03".
        presensiViewModel.fetchHistoryPresensi(month.toString(), year.toString())
    }

    fun setupUI() {
        // 1. Setup List Server
        binding.rvHistoryList.layoutManager = LinearLayoutManager(requireActivity())
        adapter = PresensiAdapter(emptyList())
        binding.rvHistoryList.adapter = adapter

        // 2. Setup List Lokal
        adapterLocal = LocalPresensiAdapter(emptyList())
        binding.rvLocalList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvLocalList.adapter = adapterLocal
        binding.rvLocalList.isNestedScrollingEnabled = false
    }

    // Mengamati Database Lokal
    private fun setupLocalViewModel() {
        val dao = AppDatabase.getDatabase(requireContext()).presensiDao()
        val localRepo = LocalPresensiRepository(dao)
        val factory = LocalViewModelFactory(localRepo)
        // Scoped to the fragment, not its view, so the ViewModel survives view recreation and the
        // factory is used only on first creation.
        localHistoryViewModel = ViewModelProvider(this, factory)[LocalHistoryViewModel::class.java]
        localHistoryViewModel.allHistory.observe(viewLifecycleOwner) { listLocal ->
            // Simpan data lokal ke variabel global fragment
            currentLocalList = listLocal

            // Update Adapter Lokal
            if (listLocal.isNullOrEmpty()) {
                binding.llLocalSection.visibility = View.GONE
            } else {
                binding.llLocalSection.visibility = View.VISIBLE
                adapterLocal.updateData(listLocal)
                binding.tvLocalCountBadge.text = listLocal.size.toString()
                binding.tvLocalStatusTitle.text = "${listLocal.size} Absen sedang diproses"
            }

            presensiViewModel.presensi.value?.let { updateLocalVisibility(currentLocalList, it) }
        }
    }

    private fun setupViewModel() {
        // The token is read once here, so the client keeps that token for the life of this view.
        val apiService = ApiClient().create(sessionManager.getToken())
        val presensiRepository = PresensiRepository(apiService)
        presensiViewModel = ViewModelProvider(this, PresensiViewModelFactory(presensiRepository))[PresensiViewModel::class.java]

        presensiViewModel.presensi.observe(viewLifecycleOwner) { itemList ->
            Log.d("history-presensi", " Item size : ${itemList.size}")
            // The spinner is hidden only when a server list arrives.
            dismissLoading()

            // 1. Update Server List (Langsung tampil semua dari server)
            adapter.updateData(itemList)

            // 2. Logic Cerdas: Filter List Lokal
            // Hapus item lokal yang ternyata sudah masuk ke daftar server
            updateLocalVisibility(currentLocalList, itemList)
        }

        presensiViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (message != null) Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
        }

        presensiViewModel.queueStatus.observe(viewLifecycleOwner) { data ->
            if (data) {
                binding.cvQueueInfoCard.visibility = View.VISIBLE
            } else {
                binding.cvQueueInfoCard.visibility = View.GONE
            }
        }
    }

    fun showLoading() {
        // Tampilkan Spinner
        binding.pgHistoryPresensi.visibility = View.VISIBLE
    }

    fun dismissLoading() {
        binding.pgHistoryPresensi.visibility = View.GONE
    }

    /**
     * Runs on every server emission, and on every local emission once the server list is there, and
     * replaces the full list shown by the local observer.
     */
    private fun updateLocalVisibility(localList: List<HistoryPresensiLocal>, remoteList: List<Presensi>?) {
        // 1. Cek jika tidak ada data lokal, sembunyikan section lokal
        if (localList.isEmpty()) {
            binding.llLocalSection.visibility = View.GONE
            return
        }

        // 2. Ambil semua absen_tgl yang SUDAH ada di server
        val serverDates = remoteList?.map { it.absenTgl }?.toSet() ?: emptySet()

        // 3. Filter data lokal: Hanya ambil yang TANGGALNYA BELUM ada di server
        val filteredLocal = localList.filter { localItem ->
            val localDateOnly = localItem.waktu.substring(0, 10) // 10 karakter pertama = tanggal
            // Matches only when the first 10 characters of waktu use the same text as absenTgl. A
            // waktu shorter than 10 characters throws StringIndexOutOfBoundsException.
            !serverDates.contains(localDateOnly)
        }

        // 4. Hasil Akhir
        if (filteredLocal.isEmpty()) {
            // KONDISI A: Data lokal sudah disinkronkan semua ke server.
            // Sembunyikan section lokal entirely.
            binding.llLocalSection.visibility = View.GONE
        } else {
            // KONDISI B: Masih ada data lokal yang belum sync.
            binding.llLocalSection.visibility = View.VISIBLE

            // Hanya tampilkan 1 item pertama yang belum sync
            val latestOne = filteredLocal.take(1)

            // Tampilkan HANYA 1 item ini saja di list local
            adapterLocal.updateData(latestOne)
            binding.tvLocalCountBadge.text = "1"
            binding.tvLocalStatusTitle.text = "Absen terakhir sedang diproses"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the views.
        _binding = null
    }
}
