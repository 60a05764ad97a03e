/*
 * Shows the photo and address handed over by the previous screen and, on confirm, sends one
 * attendance submission through PresensiViewModel, using the shift variant when more than one
 * shift is stored in the session. onCreate reads the intent extras, then binds views, wires taps,
 * builds both view models with their observers, saves a footprint key to the session and sets the
 * shift flag, all before any tap can arrive. A tap shows the loading overlay, and the success,
 * error and info observers hide it again. On success a HistoryPresensiLocal row goes to Room, and
 * one second later AbsenSuccessActivity replaces this screen.
 */
package com.synolix.hadirbjw.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.data.database.AppDatabase
import com.synolix.hadirbjw.data.model.AttendanceShift
import com.synolix.hadirbjw.data.model.dao.HistoryPresensiLocal
import com.synolix.hadirbjw.data.repository.LocalPresensiRepository
import com.synolix.hadirbjw.data.repository.PresensiRepository
import com.synolix.hadirbjw.databinding.ActivityKonfirmasiPresensiBinding
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.network.ApiClient
import com.synolix.hadirbjw.ui.viewmodel.LocalHistoryViewModel
import com.synolix.hadirbjw.ui.viewmodel.LocalViewModelFactory
import com.synolix.hadirbjw.ui.viewmodel.PresensiViewModel
import com.synolix.hadirbjw.ui.viewmodel.PresensiViewModelFactory

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class KonfirmasiPresensiActivity : AppCompatActivity() {

    lateinit var binding: ActivityKonfirmasiPresensiBinding
    private lateinit var presensiViewModel: PresensiViewModel
    lateinit var sessionManager: SessionManager
    /**
     * The same Uri is previewed, uploaded and saved as imagePath in the history row.
     */
    lateinit var capturedPhotoUri: Uri
    lateinit var i: Intent
    /**
     * lat and lon fall back to 0.0 when the extras are absent and are sent as their toString text,
     * e.g. -6.2 becomes "-6.2".
     */
    var lon: Double = 0.0
    var lat: Double = 0.0
    var isLuarKantor: Boolean = false
    var address: String = ""
    /**
     * Set only by checkShouldAbsenShift and read on each confirm tap to pick the submit method.
     */
    var isAbsenShift: Boolean = false
    var currentTime :String = ""
    var currentDate: String = ""
    private lateinit var attendanceShiftList: List<AttendanceShift>
    private lateinit var localHistoryViewModel: LocalHistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKonfirmasiPresensiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sessionManager = SessionManager(this)

        i = intent

        // The !! makes onCreate throw if the previous screen sent no photo Uri.
        capturedPhotoUri = i.getParcelableExtra("captured_photo_uri")!!
        // getStringExtra gives null for a missing extra, and toString turns that into the text
        // "null" rather than an empty string.
        address = i.getStringExtra("address").toString()
        lat = i.getDoubleExtra("lat", 0.0)
        lon = i.getDoubleExtra("lon", 0.0)
        isLuarKantor = i.getBooleanExtra("isLuarKantor", false)

        // binding must already be inflated here, because each of these calls writes to views or
        // listeners.
        getCurrentDateTime()
        setupUI()
        setupListener()
        setupViewModel()
        generateFootprintKey()

        checkShouldAbsenShift()
    }

    fun setupUI(){
        binding.apply {
            ivPhotoPreview.setImageURI(capturedPhotoUri)
            tvLocationAddress.setText(address)
        }
    }

    fun setupListener(){
        binding.cvBack.setOnClickListener {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            finish()
        }

        binding.btnConfirm.setOnClickListener {
            // The flag goes to the server as the text "1" or "0".
            val isLuar = if (isLuarKantor) "1" else "0"
            binding.tvConfirmMessage.setText("Pastikan foto dan data sudah benar sebelum mengirim presensi.")
            val keterangan = binding.etKeterangan.text.toString()
            // Falls back to an empty id when the session has no selected shift.
            val shiftId = sessionManager.getSelectedShift()?.let { it.id.toString() } ?: ""

            // Disabling the button keeps a second tap from submitting while a request is pending;
            // every observer below turns it back on through dismissLoading.
            showLoading()
            if (isAbsenShift){
                // The footprint key read here was written by generateFootprintKey during onCreate.
                presensiViewModel.submitDoAbsenWithShift(this, capturedPhotoUri, lon.toString(), lat.toString(), isLuar,
                    sessionManager.getFootprintKey(), keterangan, shiftId)
            }else{
                presensiViewModel.submitDoAbsen(this, capturedPhotoUri, lon.toString(), lat.toString(), isLuar,
                    sessionManager.getFootprintKey(), keterangan)
            }

        }
    }

    /**
     * Only hours and minutes are shown, e.g. 14:05; the history row takes its own, later timestamp
     * when the success arrives.
     */
    fun getCurrentDateTime() {
        val calendar = Calendar.getInstance()
        val templateTime = SimpleDateFormat("HH:mm", Locale.getDefault())

        binding.tvTimeStamp.text =templateTime.format(calendar.time)

    }

    /**
     * Hands the row to the same insert call that the success observer makes directly.
     */
    fun saveToLocalHistory(historyPresensiLocal: HistoryPresensiLocal){
        localHistoryViewModel.insert(historyPresensiLocal)
    }

    private fun setupViewModel() {
        // 1. Ambil Token dari Session Manager (atau tempat lain)
        val token = sessionManager.getToken()

        // 2. Buat Client dan Service
        val apiClient = ApiClient()
        // The session token is passed to ApiClient.create before the repository is built on that
        // service.
        val apiService = apiClient.create(token)
        val repository = PresensiRepository(apiService)

        val db = AppDatabase.getDatabase(this)
        val localRepository = LocalPresensiRepository(db.presensiDao())

        // 3. Inisialisasi Factory dan ViewModel
        val factory = PresensiViewModelFactory(repository)
        // Both view models are scoped to this activity through ViewModelProvider, each built by
        // its own factory.
        presensiViewModel = ViewModelProvider(this, factory)[PresensiViewModel::class.java]
        val localFactory = LocalViewModelFactory(localRepository)
        localHistoryViewModel = ViewModelProvider(this, localFactory)[LocalHistoryViewModel::class.java]

        // A false value only hides the loading overlay; the rest of this block runs only on true.
        presensiViewModel.presensi_success.observe(this) { success ->
           Log.d("confirm-presensi", "presensi_success : " + success)
            dismissLoading()
            if (success) {
                showSuccessToast("Absen Kehadiran Berhasil Dikirim")
                // The submission is done: taps until the screen closes send nothing more.
                binding.btnConfirm.setOnClickListener(null)


                val calendar = Calendar.getInstance()

                // The row's waktu has the form yyyy-MM-dd HH:mm:ss and uses the time of the
                // success, not the time shown on screen.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("id", "ID"))

                // 1. Ambil nama shift saat ini dari SessionManager
                val shiftName = sessionManager.getCurrentShiftName().toString()

                // 2. Siapkan Objek History Lokal
                val historyData = HistoryPresensiLocal(
                    shiftName = shiftName,
                    waktu = dateFormat.format(calendar.time),
                    latitude = lat.toString(),
                    longitude = lon.toString(),
                    imagePath = capturedPhotoUri.toString()
                )

                // 3. Simpan ke Room
                localHistoryViewModel.insert(historyData)



                // Posting to the main looper with a 1000 ms delay leaves the success toast visible
                // before the next screen starts, and finish takes this screen off the back stack.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        val intent = Intent(this, AbsenSuccessActivity::class.java)
                        startActivity(intent)
                        finish()
                    },
                    1000
                ) // Delay 1000ms (1 detik)

            }
        }

        // Observer Error/Peringatan
        presensiViewModel.errorMessage.observe(this) { msg ->
            dismissLoading()
            // A null message only hides the loading overlay.
            msg?.let {
                Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT).show()
            }
        }

        // Observer Info
        presensiViewModel.infoMessage.observe(this) { message ->
            Log.d("confirm-presensi", "infoMessage : " + message)
            message?.let {
                showInfoToast(it)
                binding.tvConfirmMessage.setText(it)
            }
            // This runs whether or not a message arrived, so the button is enabled again either
            // way.
            dismissLoading()
        }
    }

    private fun showSnackbar(view: View, message: String) {
        Snackbar.make(
            view,
            message,
            Snackbar.LENGTH_SHORT,
        ).show()
    }

    private fun showSuccessToast(message: String) {
        MotionToast.createColorToast(
            this,
            "Berhasil!",
            message,
            MotionToastStyle.SUCCESS,
            MotionToast.GRAVITY_BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(this, R.font.poppins_medium))
    }

    private fun showInfoToast(message: String) {
        MotionToast.createColorToast(
            this,
            "Info",
            message,
            MotionToastStyle.INFO,
            MotionToast.GRAVITY_BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(this, R.font.poppins_medium)
        )
    }

    private fun showErrorToast(message: String) {
        MotionToast.darkColorToast(this,
            "Gagal",
            message,
            MotionToastStyle.ERROR,
            MotionToast.GRAVITY_BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(this, R.font.poppins_medium)
        )
    }

    /**
     * Together with dismissLoading, this keeps the overlay and the button state opposite each
     * other.
     */
    private fun showLoading() {
        binding.loadingOverlay.visibility = View.VISIBLE
        binding.btnConfirm.isEnabled = false
    }

    private fun dismissLoading() {
        binding.loadingOverlay.visibility = View.GONE
        binding.btnConfirm.isEnabled = true
    }

    /**
     * Joins key, nip and device name with "|", e.g. key "K", nip "123" and device "abc Z9" give
     * "K|123|abc Z9"; a missing key or nip leaves an empty slot, as in "|123|abc Z9".
     */
    private fun generateFootprintKey() {


        val nip = sessionManager.getUserSession().nip ?: ""
        val key =sessionManager.getPresensiKeyAPI() ?: ""
        val footprint = key + "|" + nip + "|" + getDeviceName()

        Log.d("footprint", "Footprint generated")
        sessionManager.saveFootprintKey(footprint)


    }

    // Nama yang lebih mudah dibaca (Contoh: "samsung Galaxy S21")
    private fun getDeviceName(): String {
        // A model that already begins with the manufacturer, ignoring case, is used alone: "abc"
        // with "ABC 5" gives "ABC 5", while "abc" with "Z9" gives "abc Z9".
        return try {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            if (model.startsWith(manufacturer, ignoreCase = true)) {
                model
            } else {
                "$manufacturer $model"
            }
        } catch (e: Exception) {
            "Unknown"
        }
    }

    private fun checkShouldAbsenShift() {

        val gson = Gson()

        // 1. Ambil string JSON dari SessionManager
        val json = sessionManager.getListShift()

        // 2. Jika data tidak kosong, konversi balik ke List
        attendanceShiftList = if (!json.isNullOrEmpty()) {
            // TypeToken keeps the generic List<AttendanceShift> type, which Gson needs in order to
            // build list elements of that class.
            val type = object : TypeToken<List<AttendanceShift>>() {}.type
            // fromJson returns null for JSON that is just null, which the elvis turns into an
            // empty list.
            gson.fromJson(json, type) ?: emptyList()
        } else {
            emptyList() // Jika tidak ada data, buat list kosong
        }


        if (attendanceShiftList.isNotEmpty()) {
            Log.d("shift", "list shift : " + attendanceShiftList.size)

            // Indexing element 0 is reached only inside the isNotEmpty branch.
            Log.d("shift", "shift 1 : " + attendanceShiftList[0].judul)

        }else{
            Log.d("shift", "list shift : kosong")

        }



        // Zero or one stored shift keeps the plain submit; the flag starts false for each new
        // activity and is only ever set to true here.
        if (attendanceShiftList.size > 1) {
            isAbsenShift = true
            Log.d("confirm-presensi", "is absen shift "+ isAbsenShift)
        }

    }

}
