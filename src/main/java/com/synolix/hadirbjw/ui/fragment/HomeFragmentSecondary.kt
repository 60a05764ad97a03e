/*
 * Drives an attendance home screen: it shows the user's profile, a live clock, the selected shift
 * and today's and monthly summaries, and it controls the start of an attendance attempt.
 * onCreateView builds the helpers and reads the user session. onViewCreated then runs setupUI,
 * setupListener, setupViewModel, checkCanPresensi and fetchData in that order, and fetchData needs
 * the view model that setupViewModel creates. An attempt goes from startPresensi to a server range
 * check on the stored coordinates, whose observer either calls prosesPresensi directly or shows an
 * out-of-range sheet first. prosesPresensi screens for fake GPS, takes a fresh fix and opens the
 * camera screen. State is shared through tempLatitude/tempLongitude, canPresensiKehadiran,
 * isLuarKantor and the selected shift and shift name kept in SessionManager.
 */
package com.synolix.hadirbjw.ui.fragment

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.data.model.AttendanceShift
import com.synolix.hadirbjw.data.model.UserModel
import com.synolix.hadirbjw.data.model.request.CheckRangeRequest
import com.synolix.hadirbjw.data.repository.PresensiRepository
import com.synolix.hadirbjw.databinding.FragmentHomeType2Binding
import com.synolix.hadirbjw.local.AddressResult
import com.synolix.hadirbjw.local.GeocodingHelper
import com.synolix.hadirbjw.local.LocationHelper
import com.synolix.hadirbjw.local.LocationResult
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.network.ApiClient
import com.synolix.hadirbjw.ui.CameraPresensiActivity
import com.synolix.hadirbjw.ui.DeviceComplianceActivity
import com.synolix.hadirbjw.ui.HomeActivity
import com.synolix.hadirbjw.ui.ProfileActivity
import com.synolix.hadirbjw.ui.ShiftSelectorActivity
import com.synolix.hadirbjw.ui.SplashActivity
import com.synolix.hadirbjw.ui.viewmodel.PresensiViewModel
import com.synolix.hadirbjw.ui.viewmodel.PresensiViewModelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class HomeFragmentSecondary : Fragment() {

    /**
     * Assigned in onCreateView; the binding getter force-unwraps it, so any view access before
     * that point throws a NullPointerException.
     */
    private var _binding: FragmentHomeType2Binding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * Request code sent with the permission request; because the request is made on
         * requireActivity(), the result goes to the host activity's callback.
         */
        private const val LOCATION_PERMISSION_CODE = 100
    }

    lateinit var sessionManager: SessionManager
    private lateinit var locationHelper: LocationHelper
    private lateinit var geocodingHelper: GeocodingHelper
    /**
     * Sent to CameraPresensiActivity as the "isLuarKantor" extra; startPresensi resets it and the
     * out-of-range sheet's Yes button sets it to true.
     */
    private var isLuarKantor: Boolean = false
    private lateinit var presensiViewModel: PresensiViewModel
    /**
     * Assigned only in checkCanPresensi, and only when the stored shift JSON is non-empty.
     */
    private lateinit var attendanceShiftList: List<AttendanceShift>

    /**
     * Read once from the session in onCreateView; the range-check observer uses its isLeader
     * value.
     */
    private lateinit var user: UserModel

    /**
     * Checked by startPresensi; only checkCanPresensi sets it, true when the stored shift list has
     * at least one entry.
     */
    private var canPresensiKehadiran = false

    /**
     * A latitude of exactly 0.0 means "no fix yet" to checkIsUserInPresensiRange, which then
     * fetches a location instead of checking range.
     */
    private var tempLatitude = 0.0
    private var tempLongitude = 0.0

    /**
     * Holds the latest value from the view model's checkRangeMessage LiveData.
     */
    private var checkRangeUserMessage = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeType2Binding.inflate(inflater, container, false)
        val root: View = binding.root

        // Each helper gets the host activity as its context; requireActivity() throws if the
        // fragment is not attached.
        sessionManager = SessionManager(requireActivity())
        locationHelper = LocationHelper(requireActivity())
        geocodingHelper = GeocodingHelper(requireActivity())
        user = sessionManager.getUserSession()

        return root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupUI writes the shift label from the session; checkCanPresensi runs later and can
        // overwrite it with the pending or default shift.
        setupUI()
        setupListener()
        setupViewModel()
        checkCanPresensi()
        // setupViewModel must run first, because fetchData calls presensiViewModel and the
        // observers registered there hide the progress bars it shows.
        fetchData()
    }

    /**
     * Chooses the active shift from the JSON list in the session, in priority order. A shift with
     * yesterday == 1 wins: it is saved, shown with the prefix and secondary color, and the method
     * returns. Otherwise, with several shifts the selector button is shown and only a stale
     * pending selection is replaced. A single shift is auto-selected. Example: a list of
     * [A(yesterday 0), B(yesterday 1)] saves B, shows "LANJUTKAN: B" and keeps the selector
     * visible.
     */
    private fun checkCanPresensi() {
        val gson = com.google.gson.Gson()
        val json = sessionManager.getListShift()
        if (json.isNullOrEmpty()) {
            canPresensiKehadiran = false
            return
        }
        // The TypeToken subclass keeps the generic element type, which Gson needs to build
        // AttendanceShift objects instead of untyped maps.
        val type = object : com.google.gson.reflect.TypeToken<List<AttendanceShift>>() {}.type
        // Gson returns null for JSON text "null", so the elvis keeps the list non-null.
        attendanceShiftList = gson.fromJson(json, type) ?: emptyList()

        if (attendanceShiftList.isNotEmpty()) {
            val pendingShift = attendanceShiftList.firstOrNull { it.yesterday == 1 }
            if (pendingShift != null) {
                Log.d("shift", "Found pending shift: ${pendingShift.judul}")
                sessionManager.saveSelectedShift(pendingShift)
                binding.tvShiftInformation.text = "LANJUTKAN: ${pendingShift.judul}"
                binding.tvShiftInformation.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.colorSecondaryVariant, null
                    )
                )
                sessionManager.saveCurrentShiftName("LANJUTKAN: ${pendingShift.judul}")
                binding.btnSelectShift.visibility = View.VISIBLE
                canPresensiKehadiran = true
                showInfoToast("Mohon selesaikan Check Out shift sebelumnya")
                return
            }

            canPresensiKehadiran = true
            binding.tvShiftInformation.setTextColor(android.graphics.Color.BLACK)

            val currentSelected = sessionManager.getSelectedShift()
            // Reaching here means no list entry has yesterday == 1, so a stored selection still
            // marked pending no longer matches the list.
            val isStalePending = currentSelected?.yesterday == 1

            if (attendanceShiftList.size > 1) {
                binding.btnSelectShift.visibility = View.VISIBLE
                if (isStalePending) {
                    // Example: the list is [A, B] and the stored selection is an old pending shift
                    // C. A is saved and shown, while a normal non-pending selection is left as the
                    // user chose it.
                    val defaultShift = attendanceShiftList[0]
                    sessionManager.saveSelectedShift(defaultShift)
                    binding.tvShiftInformation.text = defaultShift.judul
                    sessionManager.saveCurrentShiftName(defaultShift.judul ?: "")
                }
            } else {
                // With exactly one shift there is nothing to pick, so the selector is hidden and
                // that shift becomes the selection.
                binding.btnSelectShift.visibility = View.GONE
                sessionManager.saveSelectedShift(attendanceShiftList[0])
                binding.tvShiftInformation.text = attendanceShiftList[0].judul
            }
        } else {
            Log.d("shift", "list shift : kosong")
            canPresensiKehadiran = false
        }
    }

    /**
     * The spinners stay visible until the current_shift, today_summary and summary_user observers
     * receive values.
     */
    private fun fetchData() {
        binding.pgCurrentShift.visibility = View.VISIBLE
        binding.pgTodaySummary.visibility = View.VISIBLE
        presensiViewModel.getCurrentShift()
        presensiViewModel.getTodaySummary()
        getUserSummaryData()
    }

    /**
     * Also called from every onResume, so returning from ShiftSelectorActivity redraws the shift
     * label from the session and restarts the clock.
     */
    fun setupUI() {

        val userModel = sessionManager.getUserSession()

        binding.tvUserName.text = userModel.name
        binding.tvUserNIP.text = userModel.email

        startClockUpdater()

        val calendar = Calendar.getInstance()

        // The Indonesian locale makes the month name appear in Indonesian.
        val dateDisplay = SimpleDateFormat("MMMM yyyy", Locale("id", "ID"))
        binding.tvPeriod.text = dateDisplay.format(calendar.time)

        val currentShift = sessionManager.getSelectedShift()
        if (currentShift != null) {
            // A pending shift gets the prefix and the secondary color; any other selection is
            // shown plainly in white, and the label text is also saved as the current shift name.
            if (currentShift.yesterday == 1) {
                binding.tvShiftInformation.text = "LANJUTKAN: ${currentShift.judul}"
                binding.tvShiftInformation.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.colorSecondaryVariant, null
                    )
                )
                sessionManager.saveCurrentShiftName("LANJUTKAN: ${currentShift.judul}")
            } else {
                binding.tvShiftInformation.text = currentShift.judul
                binding.tvShiftInformation.setTextColor(android.graphics.Color.WHITE)
                sessionManager.saveCurrentShiftName(currentShift.judul ?: "")
            }
        }


        val avatarUrl = userModel.avatarUrl
        // Glide runs only for a non-blank URL; the same drawable serves as placeholder and error
        // image and is set directly when there is no URL.
        if (!avatarUrl.isNullOrBlank()) {
            Glide.with(this)
                .load(userModel.avatarUrl)
                .placeholder(R.drawable.ic_employee_man)
                .error(R.drawable.ic_employee_man)
                .circleCrop()
                .into(binding.ivProfilePhoto)
        } else {
            binding.ivProfilePhoto.setImageResource(R.drawable.ic_employee_man)
        }

    }

    private fun setupViewModel() {
        // The API client is built with the session token. The factory is needed because
        // PresensiViewModel takes the repository in its constructor, and ViewModelProvider(this)
        // scopes the model to this fragment.
        val apiService = ApiClient().create(sessionManager.getToken())
        val presensiRepository = PresensiRepository(apiService)
        presensiViewModel = ViewModelProvider(
            this,
            PresensiViewModelFactory(presensiRepository)
        ).get(PresensiViewModel::class.java)


        // Shift Saat Ini
        presensiViewModel.current_shift.observe(viewLifecycleOwner) { currentShift ->

            Log.d("home-fragment", " currentShift : ${currentShift}")

            binding.pgCurrentShift.visibility = View.GONE

            // While the stored selection is pending, the server's current shift does not replace
            // the pending label.
            val currentSelected = sessionManager.getSelectedShift()
            val isPendingShift = currentSelected?.yesterday == 1
            
            if (!isPendingShift) {
                // A null title turns into the text "null" here; the blank check just below
                // replaces it.
                binding.tvShiftInformation.text = currentShift?.title.toString()
                binding.tvShiftInformation.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white, null
                    )
                )

                if (currentShift?.title.isNullOrBlank()) {
                    binding.tvShiftInformation.text = "Tidak ada Informasi Shift kerja hari ini"
                    sessionManager.saveCurrentShiftName("Tidak ada Informasi Shift kerja")
                } else {
                    // title is non-null here because isNullOrBlank returned false.
                    sessionManager.saveCurrentShiftName(currentShift?.title!!)
                }
            } else {
                // Keep showing the user's selected pending shift
                binding.tvShiftInformation.text = "LANJUTKAN: ${currentSelected?.judul}"
                binding.tvShiftInformation.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.colorSecondaryVariant, null
                    )
                )
            }

        }

        // Message : Error Message
        presensiViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            dismissLoadingOverlay()
            // The overlay is hidden even when the emitted value is null; only a non-null message
            // shows a snackbar.
            if (errorMessage != null) {
                showSnackbar(binding.root, errorMessage)
            }
        }

        presensiViewModel.checkRangeResponse.observe(viewLifecycleOwner) { checkRangeRes ->

            Log.d("home-fragment", "checkRangeResponse: ${checkRangeRes}")

            // Re-enables both buttons that checkIsUserInPresensiRange disabled, whatever the
            // outcome.
            dismissLoadingOverlay()
            binding.btnClockIn.isEnabled = true
            binding.btnClockIn.alpha = 1.0f
            binding.btnClockOut.isEnabled = true
            binding.btnClockOut.alpha = 1.0f

            // Decision: null response leads to an error toast; status true leads to
            // prosesPresensi; status false leads to prosesPresensi for leaders and
            // handleInvalidRange for everyone else.
            if (checkRangeRes == null) {
                showErrorToast("Gagal mendapatkan informasi radius absen")
            } else {
                Log.d("home-fragment", " is leader : ${user.isLeader}")
                if (checkRangeRes.status == true) {
                    prosesPresensi()
                } else {
                    // Users with isLeader == 1 skip the range restriction and go straight to
                    // attendance.
                    if (user.isLeader == 1) {
                        prosesPresensi()
                    } else {
                        handleInvalidRange(checkRangeRes.message)
                    }
                }
            }

        }

        presensiViewModel.checkRangeMessage.observe(viewLifecycleOwner) { checkRangeMessage ->
            Log.d("home-fragment", " checkRangeMessage : ${checkRangeMessage}")
            dismissLoadingOverlay()
            checkRangeUserMessage = checkRangeMessage
        }

        presensiViewModel.summary_user.observe(viewLifecycleOwner) { summaryUser ->
            Log.d("home-fragment", " summary user : ${summaryUser}")

            binding.pgSummaryUser.visibility = View.GONE

            if (summaryUser != null) {

                binding.tvHadir.text = summaryUser.masuk.toString()
                binding.tvDinasLuar.text = summaryUser.dinasLuar.toString()
                binding.tvIzinCuti.text = summaryUser.cuti.toString()
                binding.tvAlpa.text = summaryUser.tanpaKeterangan.toString()

            }

        }

        presensiViewModel.today_summary.observe(viewLifecycleOwner) { todaySummary ->
            Log.d("home-fragment", " todaySummary : ${todaySummary}")
            binding.pgTodaySummary.visibility = View.GONE
            // formatTime cuts server times to hours and minutes, or shows "--:--" when there is no
            // value.
            binding.tvJamMasuk.text = formatTime(todaySummary?.jamMasuk)
            binding.tvJamKeluar.text = formatTime(todaySummary?.jamKeluar)
        }

        // Saves the new list to the session as JSON, then reruns checkCanPresensi so the gate
        // flag, selection and label follow the fresh list.
        presensiViewModel.list_shift.observe(viewLifecycleOwner) { listShift ->
            if (listShift != null) {
                val gson = com.google.gson.Gson()
                
                val json = gson.toJson(listShift)
                sessionManager.updateListShift(json)

                checkCanPresensi()
            }
        }


    }

    /**
     * Only this exact message text gets an error toast; any other text opens the out-of-range
     * sheet, where the user may proceed anyway.
     */
    private fun handleInvalidRange(message: String) {
        if (message == "Tidak ada data lokasi dinas aktif yang ditemukan.") {
            showErrorToast(message)
        } else {
            showLocationBottomSheet()
        }
    }


    private fun setupListener() {

        binding.cvProfile.setOnClickListener {
            val i = Intent(requireActivity(), ProfileActivity::class.java)
            startActivity(i)
        }

        binding.llUserInfo.setOnClickListener {
            val i = Intent(requireActivity(), ProfileActivity::class.java)
            startActivity(i)
        }

        binding.btnClockIn.setOnClickListener {
        }
        binding.btnClockOut.setOnClickListener {
        }

        // The safe cast means nothing happens if the host activity is not HomeActivity.
        binding.cvRekapAbsensi.setOnClickListener {
            (activity as? HomeActivity)?.loadFragment(HistoryFragment())
        }

        binding.cvRefreshLocation.setOnClickListener {
            refreshLocationWithFeedback()
        }

        binding.ivRefresh.setOnClickListener {
            // Opens SplashActivity as a way to reload the app from the start.
            val i = Intent(requireActivity(), SplashActivity::class.java)
            startActivity(i)
        }

        binding.btnSelectShift.setOnClickListener {
            val i = Intent(requireActivity(), ShiftSelectorActivity::class.java)
            startActivity(i)
        }


    }

    /**
     * Shows the summary spinner; the summary_user observer hides it.
     */
    fun getUserSummaryData() {
        binding.pgSummaryUser.visibility = View.VISIBLE
        presensiViewModel.getSummaryUserAndStatistics()
    }


    /**
     * Entry point for an attempt; the range check starts only while canPresensiKehadiran is true.
     */
    fun startPresensi() {
        // Each attempt starts as in-office; only the out-of-range sheet's Yes sets it again.
        isLuarKantor = false
        if (canPresensiKehadiran) {
            startCheckingUserRange()
        } else {
            showInfoToast("Tidak ada Shift Kerja Hari ini")
        }
    }

    /**
     * The permission request and GPS dialog do not block, so the range check below runs at once on
     * whatever coordinates are already stored.
     */
    fun startCheckingUserRange() {
        // check if permission is granted and GPS is enabled
        showRequestLocationPermission()

        checkGPSEnabled()


        // perntama ketka dia mau absen.. cek posisi
        checkIsUserInPresensiRange()

    }

    /**
     * Checks permission and then GPS, stopping at the first one missing. Otherwise both views are
     * dimmed and disabled for a fixed 2 seconds, whether or not the location request has finished.
     */
    private fun refreshLocationWithFeedback() {
        if (!locationHelper.hasLocationPermission()) {
            showInfoToast("Mohon berikan izin akses lokasi")
            showRequestLocationPermission()
            return
        }

        if (!locationHelper.isLocationEnabled()) {
            checkGPSEnabled()
            return
        }

        binding.tvCurrentAddress.isEnabled = false
        binding.tvCurrentAddress.alpha = 0.5f
        binding.cvRefreshLocation.isEnabled = false
        binding.cvRefreshLocation.alpha = 0.5f

        getUserLocation()

        // lifecycleScope follows the fragment's lifecycle, so the re-enable is cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            delay(2000)
            binding.tvCurrentAddress.isEnabled = true
            binding.tvCurrentAddress.alpha = 1.0f
            binding.cvRefreshLocation.isEnabled = true
            binding.cvRefreshLocation.alpha = 1.0f
        }
    }

    private fun checkIsUserInPresensiRange() {
        
        // Without a stored fix this call only fetches one, and the user has to start the attempt
        // again to reach the range check.
        if (tempLatitude != 0.0) {
            binding.btnClockIn.isEnabled = false
            binding.btnClockIn.alpha = 0.5f
            binding.btnClockOut.isEnabled = false
            binding.btnClockOut.alpha = 0.5f

            showLoadingOverlay()
            Log.d("check-range", "temp lat :  $tempLatitude & temp lon : $tempLongitude")
            
            val checkRangeRequest = CheckRangeRequest(
                latitude = tempLatitude,
                longitude = tempLongitude
            )
            // The outcome arrives through the checkRangeResponse and checkRangeMessage observers,
            // which hide the overlay.
            presensiViewModel.checkIsUserInRangeWithResponse(checkRangeRequest)
        } else {
            // Location not yet fetched, refresh it first
            getUserLocation()
        }
    }


    /**
     * On success it stores the coordinates for later range checks and resolves them to an address;
     * on error it opens the compliance screen with the helper's message.
     */
    fun getUserLocation() {

        showRequestLocationPermission()
        checkGPSEnabled()

        lifecycleScope.launch {
            val result = locationHelper.getCurrentLocation()
            when (result) {
                is LocationResult.Success -> {

                    val location = result.location
                    Log.d("proses-presensi", "success get location, it is : ${location}")

                    tempLatitude = location.latitude
                    tempLongitude = location.longitude

                    getAddress(location.latitude, location.longitude)

                }

                is LocationResult.Error -> {
                    goToDeviceComplianceActivity(result.message)
                }
            }
        }

    }

    private fun showRequestLocationPermission() {
        if (!locationHelper.hasLocationPermission()) {
            requestLocationPermission()
        }
    }

    private fun requestLocationPermission() {
        // Asks for both fine and coarse location in one request.
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            LOCATION_PERMISSION_CODE
        )
    }


    private fun getAddress(lat: Double, lon: Double) {
        // Placeholder text shown until the geocoding coroutine finishes; on error it stays and a
        // toast is shown.
        binding.tvCurrentAddress.text = "Sedang memastikan lokasi anda ..."
        lifecycleScope.launch {
            val result = geocodingHelper.getAddressWithFallback(lat, lon)
            when (result) {
                is AddressResult.Success -> {
                    val address = result.address
                    // shortAddress is immediately replaced, so only fullAddress is left visible.
                    binding.tvCurrentAddress.text = address.shortAddress
                    binding.tvCurrentAddress.text = address.fullAddress

                }

                is AddressResult.Error -> {
                    showInfoToast(result.message)
                }
            }
        }
    }

    private fun checkGPSEnabled() {
        // Shows the dialog only while location services are off; the positive button opens the
        // system location settings.
        if (!locationHelper.isLocationEnabled()) {
            AlertDialog.Builder(requireActivity())
                .setTitle("GPS Tidak Aktif")
                .setMessage("Mohon aktifkan GPS untuk melanjutkan")
                .setPositiveButton("Pengaturan") { _, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton("Batal", null)
                .show()
        }
    }

    // cek GPS palsu, ambil lokasi user lalu buka kamera presensi
    fun prosesPresensi() {
        // The overlay covers the fake-GPS check and location fetch; each exit path below hides it.
        showLoadingOverlay()

        lifecycleScope.launch {
            // Cek GPS palsu menggunakan LocationHelper
            val fakeCheck = locationHelper.detectFakeGPS()
            
            if (fakeCheck.isFakeDetected) {
                dismissLoadingOverlay()
                // Gabungkan pesan deteksi ke halaman detail
                val errorMsg = fakeCheck.detectionMethods.joinToString("\n")
                goToDeviceComplianceActivity(errorMsg)
                return@launch
            }

            // A fresh fix is taken instead of reusing the coordinates from the range check, so the
            // camera screen gets the newest position, which also updates the stored coordinates.
            val result = locationHelper.getCurrentLocation()
            when (result) {
                is LocationResult.Success -> {
                    val location = result.location
                    Log.d("proses-presensi", "success get location, it is : ${location}")

                    tempLatitude = location.latitude
                    tempLongitude = location.longitude

                    dismissLoadingOverlay()

                    val i = Intent(requireActivity(), CameraPresensiActivity::class.java)
                    i.putExtra("lat", location.latitude)
                    i.putExtra("lon", location.longitude)
                    // Time and date come from the clock views, which update once a minute, so they
                    // can be up to a minute behind.
                    i.putExtra("currentTime", binding.tvCurrentTime.text)
                    i.putExtra("currentDate", binding.tvCurrentDate.text)
                    i.putExtra("isLuarKantor", isLuarKantor)

                    startActivity(i)
                }

                is LocationResult.Error -> {
                    dismissLoadingOverlay()
                    goToDeviceComplianceActivity(result.message)
                }
            }
        }
    }

    /**
     * The message is passed under the "EXTRA_MESSAGE" key for DeviceComplianceActivity to show.
     */
    fun goToDeviceComplianceActivity(msg: String) {
        val intent = Intent(requireActivity(), DeviceComplianceActivity::class.java)
        intent.putExtra("EXTRA_MESSAGE", msg)
        startActivity(intent)
    }

    /**
     * Bound to the main looper so the clock runnable updates views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var timeRunnable: Runnable

    private fun startClockUpdater() {
        // Stop the previous updater so only one clock loop runs
        if (::timeRunnable.isInitialized) {
            handler.removeCallbacks(timeRunnable)
        }
        // The first tick runs at once through post, and each run reschedules itself 60_000 ms
        // later. Example: started at 09:15:40 it shows 09:15, and the next update at 09:16:40
        // shows 09:16, so a new minute can appear up to a minute late.
        timeRunnable = object : Runnable {
            override fun run() {
                val calendar = Calendar.getInstance()
                val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                val dateFormat = SimpleDateFormat(
                    "EEEE, dd MMMM yyyy",
                    Locale("id", "ID")
                )

                binding.tvCurrentTime.text = timeFormat.format(calendar.time)
                binding.tvCurrentDate.text = dateFormat.format(calendar.time)

                handler.postDelayed(this, 60_000)
            }
        }
        handler.post(timeRunnable)
    }


    /**
     * Offers to continue outside the range. Yes sets isLuarKantor before prosesPresensi, so the
     * camera extra is true; No only shows a toast. Both buttons dismiss the sheet.
     */
    fun showLocationBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.bottom_sheet_out_range, null)

        val btnYes = view.findViewById<Button>(R.id.btnYes)
        val btnNo = view.findViewById<Button>(R.id.btnNo)

        btnYes.setOnClickListener {
            isLuarKantor = true
            prosesPresensi()
            bottomSheetDialog.dismiss()
        }

        btnNo.setOnClickListener {
            Toast.makeText(requireContext(), "Batal melakukan presensi", Toast.LENGTH_SHORT).show()
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    /**
     * Shown while a range check or prosesPresensi is running.
     */
    private fun showLoadingOverlay() {
        binding.loadingOverlay.visibility = View.VISIBLE
    }

    private fun dismissLoadingOverlay() {
        binding.loadingOverlay.visibility = View.GONE
    }

    private fun showLoading() {
    }

    private fun dismissLoading() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending clock tick so the self-rescheduling runnable stops with the
        // fragment.
        handler.removeCallbacks(timeRunnable)
    }

    /**
     * When the user comes back from the camera or compliance screen, this leaves both buttons
     * usable and the overlay hidden, and setupUI re-reads the selected shift.
     */
    override fun onResume() {
        super.onResume()

        binding.btnClockOut.isEnabled = true
        binding.btnClockOut.alpha = 1.0f
        binding.btnClockIn.isEnabled = true
        binding.btnClockIn.alpha = 1.0f

        dismissLoadingOverlay()
        setupUI()
    }


    private fun showSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The three toast helpers differ only in title and style; the error one uses the dark variant.
     * All use requireActivity(), so they must run while the fragment is attached.
     */
    private fun showSuccessToast(message: String) {
        MotionToast.createColorToast(
            requireActivity(),
            "Berhasil!",
            message,
            MotionToastStyle.SUCCESS,
            MotionToast.GRAVITY_BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(requireActivity(), R.font.poppins_medium)
        )
    }

    private fun showInfoToast(message: String) {
        MotionToast.createColorToast(
            requireActivity(),
            "Info",
            message,
            MotionToastStyle.INFO,
            MotionToast.GRAVITY_BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(requireActivity(), R.font.poppins_medium)
        )
    }

    private fun showErrorToast(message: String) {
        MotionToast.darkColorToast(
            requireActivity(),
            "Gagal",
            message,
            MotionToastStyle.ERROR,
            MotionToast.GRAVITY_BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(requireActivity(), R.font.poppins_medium)
        )
    }

    /**
     * Converts a yyyy-MM-dd string to dd/MM/yyyy; unparseable input, or a null parse result, is
     * returned unchanged.
     */
    private fun formatTanggal(input: String): String {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val date = inputFormat.parse(input)
            outputFormat.format(date ?: return input)
        } catch (e: Exception) {
            input
        }
    }

    /**
     * Keeps the first two colon-separated parts: "08:30:15" becomes "08:30". Null or blank input,
     * or input with no colon such as "0830", gives "--:--".
     */
    fun formatTime(time: String?): String {
        return try {
            if (time.isNullOrBlank()) return "--:--"

            val parts = time.split(":")
            if (parts.size >= 2) {
                "${parts[0]}:${parts[1]}"
            } else {
                "--:--"
            }
        } catch (e: Exception) {
            "--:--"
        }
    }


}
