/*
 * Shows the signed-in user's profile from the stored session and lets the user change the avatar,
 * log out, open the leave and field-duty histories, and wipe locally stored attendance. onCreate
 * creates the session manager first, then fills the header, wires the click listeners and builds
 * two view models: a local one backed by the app database and an auth one built on an API client
 * carrying the session token. A picked image must pass a size check. Then the progress indicator
 * is shown and the URI goes to the auth view model, whose error and result LiveData hide the
 * indicator again.
 */
package com.synolix.hadirbjw.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.synolix.hadirbjw.BuildConfig
import com.synolix.hadirbjw.data.database.AppDatabase
import com.synolix.hadirbjw.data.repository.AuthRepository
import com.synolix.hadirbjw.data.repository.LocalPresensiRepository
import com.synolix.hadirbjw.databinding.ActivityProfileBinding
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.network.ApiClient
import com.synolix.hadirbjw.ui.viewmodel.AuthViewModel
import com.synolix.hadirbjw.ui.viewmodel.AuthViewModelFactory
import com.synolix.hadirbjw.ui.viewmodel.LocalHistoryViewModel
import com.synolix.hadirbjw.ui.viewmodel.LocalViewModelFactory

class ProfileActivity : AppCompatActivity() {

    // inisialisasi instance viewBinding
    lateinit var binding: ActivityProfileBinding

    lateinit var sessionManager: SessionManager
    private lateinit var authViewModel: AuthViewModel
    private lateinit var localHistoryViewModel: LocalHistoryViewModel

    // Launcher untuk memilih gambar dari galeri
    private val pickAvatarLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                uri?.let {
                    // Validasi ukuran gambar (maksimal 5MB)
                    if (isValidImageSize(it, 5)) {
                        // The indicator stays visible until one of the observers in setupViewModel
                        // fires. authViewModel is already set by then because the picker can only
                        // be launched from a click listener after onCreate.
                        showLoading()
                        authViewModel.updateAvatarUser(this, it)
                    } else {
                        // Files over the limit are rejected here without calling the view model,
                        // so no loading indicator appears.
                        val snackbar =
                                Snackbar.make(
                                        findViewById(android.R.id.content),
                                        "Ukuran foto maksimal 5 MB",
                                        Snackbar.LENGTH_SHORT
                                )
                        snackbar.show()
                    }
                }
            }

    /**
     * The session manager must exist before setupUI reads user data and before setupViewModel
     * reads the token. The view models come after the listeners, which only touch them when
     * clicked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inisialisasi instance viewBinding
        binding = ActivityProfileBinding.inflate(layoutInflater)

        // set konten tampilan menggunakan viewBinding
        setContentView(binding.root)

        // membuat instance session manager
        sessionManager = SessionManager(this)

        setupUI()

        setupListener()

        setupLocalViewModel()

        setupViewModel()
    }

    private fun setupLocalViewModel() {
        val database = AppDatabase.getDatabase(this)
        val localRepo = LocalPresensiRepository(database.presensiDao())
        val factory = LocalViewModelFactory(localRepo)
        localHistoryViewModel = ViewModelProvider(this, factory)[LocalHistoryViewModel::class.java]
    }

    private fun setupViewModel() {
        // 1. Inisialisasi API Service & Repository & ViewModel
        val apiService = ApiClient().create(sessionManager.getToken())
        val authRepository = AuthRepository(apiService)
        val factory = AuthViewModelFactory(authRepository)
        authViewModel =
                ViewModelProvider(
                        this,
                        factory,
                )[AuthViewModel::class.java]

        // 2. Observe Error Message
        authViewModel.errorMessage.observe(this) {
            // The indicator is hidden for every emission, including null, so an error never leaves
            // the spinner running.
            dismissLoading()
            if (it != null) {
                val snackbar =
                        Snackbar.make(
                                findViewById(android.R.id.content),
                                it,
                                Snackbar.LENGTH_SHORT
                        )
                snackbar.show()
                Log.d("update-avatar", it)
            }
        }

        // 3. Observe hasil update avatar
        authViewModel.responseUpdateAvatar.observe(this) {
            dismissLoading()

            if (it != null) {
                // On success the user is sent to SplashActivity and this screen finishes. The
                // header is not reloaded in place, since setupUI only runs from onCreate.
                if (it.status) {
                    showSnackbar(binding.root, it.message)
                    val i = Intent(this, SplashActivity::class.java)
                    startActivity(i)
                    finish()
                } else {
                    showSnackbar(binding.root, "Update avatar gagal, ${it.message}")
                }
            }
        }
    }

    private fun showSnackbar(view: View, message: String) {
        // The message is anchored to the activity's content view, whatever view the caller passes.
        val decorView = window.decorView.findViewById<View>(android.R.id.content)
        Snackbar.make(decorView, message, Snackbar.LENGTH_SHORT).show()
    }

    fun dismissLoading() {
        // Menyembunyikan indicator loading
        binding.pgChangePicture.visibility = View.GONE
    }

    fun showLoading() {
        // Menampilkan indicator loading
        binding.pgChangePicture.visibility = View.VISIBLE
    }

    fun setupUI() {
        // mengambil data user dari sharedpref lewat session manager
        val sessionData = sessionManager.getUserSession()
        binding.tvProfileName.text = sessionData.name
        binding.tvProfileNip.text = "NIP ${sessionData.nip}"
        binding.tvProfileJabatan.text = sessionData.jabatan
        binding.tvProfileUnitKerja.text = sessionData.perangkatDaerah
        // Without a stored avatar URL no image request is made and the layout's default picture
        // stays.
        if (!sessionData.avatarUrl.isNullOrBlank()) {
            Glide.with(this).load(sessionData.avatarUrl).into(binding.ivUserPic)
        }

        val versionName = BuildConfig.VERSION_NAME

        Log.d("AppInfo", "Versi aplikasi saat ini: $versionName")

        binding.tvVersion.text = "Versi Aplikasi $versionName"
    }

    fun setupListener() {
        // listener untuk tombol back
        binding.ivBack.setOnClickListener { onBackPressed() }

        // listener untuk btn Keluar Akun
        binding.llKeluarAkun.setOnClickListener {
            // membersihkan session
            sessionManager.clearSessionExceptDeviceID()

            // arahkan ke halaman login
            val i = Intent(this, LoginActivity::class.java)
            startActivity(i)

            // Finishing removes this profile from the back stack, so pressing back on the login
            // screen does not return here after the session was cleared.
            finish()
        }

        // Both history entries open HistoryAbsenKhususActivity and differ only in the "jenis"
        // extra, "dinas luar" here and "cuti" below.
        binding.llDinasLuar.setOnClickListener {
            val i = Intent(this, HistoryAbsenKhususActivity::class.java)
            i.putExtra("jenis", "dinas luar")
            startActivity(i)
        }

        binding.llCuti.setOnClickListener {
            val i = Intent(this, HistoryAbsenKhususActivity::class.java)
            i.putExtra("jenis", "cuti")
            startActivity(i)
        }

        binding.llChangePicture.setOnClickListener {
            // "image/*" memastikan hanya file gambar yang bisa dipilih
            pickAvatarLauncher.launch("image/*")
        }

        binding.llDeleteCacheAbsen.setOnClickListener {
            // Panggil fungsi hapus data lokal di ViewModel
            localHistoryViewModel.deleteAllLocalData()

            // The toast is shown as soon as the call returns and does not reflect the outcome of
            // the deletion.
            Toast.makeText(this, "Penyimpanan lokal dibersihkan", Toast.LENGTH_SHORT).show()
        }
    }

    // Helper function untuk cek ukuran file (dibulatkan ke bawah dalam MB)
    private fun isValidImageSize(uri: Uri, maxSizeMb: Int): Boolean {
        // A missing descriptor returns false, so an unreadable pick is treated as too large. The
        // descriptor is closed by use once its size is read.
        val fileDescriptor = contentResolver.openFileDescriptor(uri, "r") ?: return false
        val fileSize = fileDescriptor.use { it.statSize }
        // Integer division floors the size. A file of 6,186,598 bytes (about 5.9 MB) gives 5 and
        // passes a 5 MB limit, while 6,291,456 bytes gives 6 and fails.
        val sizeInMb = fileSize / (1024 * 1024)
        return sizeInMb <= maxSizeMb
    }
}
