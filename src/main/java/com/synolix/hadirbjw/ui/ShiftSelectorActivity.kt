package com.synolix.hadirbjw.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.synolix.hadirbjw.adapter.ShiftAdapter
import com.synolix.hadirbjw.data.model.AttendanceShift
import com.synolix.hadirbjw.databinding.ActivityShiftSelectorBinding
import com.synolix.hadirbjw.local.SessionManager

class ShiftSelectorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityShiftSelectorBinding
    private lateinit var sessionManager: SessionManager
    private lateinit var shiftAdapter: ShiftAdapter

    // List data shift yang ditampilkan
    private var attendanceShiftList: List<AttendanceShift> = listOf()

    companion object {
        const val RESULT_SHIFT_SELECTED = 100
        const val EXTRA_SELECTED_SHIFT = "extra_selected_shift"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShiftSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sessionManager = SessionManager(this)

        setupRecyclerView()

        setupListeners()

        loadShifts()
    }

    fun setSelectedShift(shiftData: AttendanceShift) {
        // 1. Simpan data shift yang dipilih ke SharedPreferences via SessionManager
        sessionManager.saveSelectedShift(shiftData)

        // 2. Tutup Activity ini
        finish()
    }

    private fun setupRecyclerView() {
        // A click sets the activity result before anything finishes this screen, since finish()
        // takes the result as it stands, then saves the shift to the session.
        shiftAdapter = ShiftAdapter(emptyList()) { selectedShift ->
            // Kirim objek 'selectedShift' sebagai hasil
            onShiftSelected(selectedShift)

            setSelectedShift(selectedShift)

            // Toast untuk feedback user
            Toast.makeText(this, "Shift ${selectedShift.judul} dipilih", Toast.LENGTH_SHORT).show()
        }

        binding.rvShifts.apply {
            layoutManager = LinearLayoutManager(this@ShiftSelectorActivity)
            adapter = shiftAdapter
            setHasFixedSize(true)
        }
    }

    private fun setupListeners() {
        // Tombol Kembali
        binding.btnBack.setOnClickListener { finish() }
    }

    private fun loadShifts() {
        showLoading(true)

        // Any exception while reading or parsing leaves an empty list, which is shown as the empty
        // state.
        try {
            // 1. Instance Gson
            val gson = Gson()

            // 2. Ambil String JSON dari SessionManager
            val jsonShift = sessionManager.getListShift()

            if (!jsonShift.isNullOrEmpty()) {
                // 3. Parsing JSON String ke List<AttendanceShift>
                val type = object : TypeToken<List<AttendanceShift>>() {}.type
                // Gson returns null for a JSON literal null, which becomes an empty list, and
                // malformed JSON throws into the catch below. The sort that follows treats a null
                // yesterday as 0 and is stable: yesterday values [0, 1, null, 1] come out as [1,
                // 1, 0, null], with ties keeping their parsed order.
                val listShift: List<AttendanceShift> = gson.fromJson(jsonShift, type) ?: emptyList()

                // 4. Sorting Descending berdasarkan Yesterday
                // Agar shift dengan yesterday=1 (Pending/Belum Selesai) menjadi yang paling atas.
                attendanceShiftList = listShift.sortedByDescending { it.yesterday ?: 0 }

            } else {
                // Handle jika tidak ada data tersimpan
                attendanceShiftList = emptyList()
            }

            showLoading(false)
            updateUI()

        } catch (e: Exception) {
            e.printStackTrace()
            showLoading(false)
            // Tampilkan state kosong
            attendanceShiftList = emptyList()
            updateUI()
        }
    }

    private fun updateUI() {
        // showLoading(true) hid both the list and the empty layout, so each branch must set both
        // visibilities again.
        if (attendanceShiftList.isEmpty()) {
            binding.rvShifts.visibility = View.GONE
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.tvTotalShift.text = "0 Shift"
        } else {
            binding.rvShifts.visibility = View.VISIBLE
            binding.layoutEmpty.visibility = View.GONE
            binding.tvTotalShift.text = "${attendanceShiftList.size} Shift"

            // Jika ada shift dengan 'yesterday == 1' (Belum Selesai/Pending),
            // tampilkan peringatan.
            val pendingShift = attendanceShiftList.firstOrNull { it.yesterday == 1 }
            if (pendingShift != null) {
                Toast.makeText(this, "Mohon selesaikan shift pending terlebih dahulu", Toast.LENGTH_LONG).show()
            }

            shiftAdapter.updateData(attendanceShiftList)
        }
    }

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.rvShifts.visibility = View.GONE
            binding.layoutEmpty.visibility = View.GONE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun onShiftSelected(shift: AttendanceShift) {
        // Kembalikan shift yang dipilih ke activity pemanggil
        val resultIntent = Intent()
        // Kirim objek shift sebagai parcelable
        resultIntent.putExtra(EXTRA_SELECTED_SHIFT, shift)
        // Callers must compare the result code with RESULT_SHIFT_SELECTED (100), not RESULT_OK.
        setResult(RESULT_SHIFT_SELECTED, resultIntent)
        finish() // Tutup activity ini
    }
}
