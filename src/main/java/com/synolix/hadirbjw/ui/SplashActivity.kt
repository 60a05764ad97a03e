/*
 * Shows an animated splash screen, then sends the user to the login or home screen depending on
 * the stored session. For a logged-in user it fetches the profile through AuthViewModel, saves it
 * with SessionManager, then fetches the shift list through PresensiViewModel and stores it as JSON
 * before opening HomeActivity. Navigation happens only inside LiveData observers or a delayed
 * Handler post, so onCreate must register the observers in setupViewModel before fetchData
 * triggers any request. A failed profile fetch leads to LoginActivity, while a failed shift fetch
 * still leads to HomeActivity.
 */
package com.synolix.hadirbjw.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.synolix.hadirbjw.data.model.UserModel
import com.synolix.hadirbjw.data.repository.AuthRepository
import com.synolix.hadirbjw.data.repository.PresensiRepository
import com.synolix.hadirbjw.databinding.ActivitySplashBinding
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.network.ApiClient
import com.synolix.hadirbjw.ui.viewmodel.AuthViewModel
import com.synolix.hadirbjw.ui.viewmodel.AuthViewModelFactory
import com.synolix.hadirbjw.ui.viewmodel.PresensiViewModel
import com.synolix.hadirbjw.ui.viewmodel.PresensiViewModelFactory
import androidx.lifecycle.ViewModelProvider

class SplashActivity : AppCompatActivity() {

    lateinit var binding: ActivitySplashBinding
    lateinit var sessionManager: SessionManager
    private lateinit var authViewModel: AuthViewModel
    private lateinit var presensiViewModel: PresensiViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Firebase is initialized only when no FirebaseApp is registered yet, so creating this
        // activity again does not initialize it twice.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this)
        }

        sessionManager = SessionManager(this)

        animateSplashScreen()

        // This must run before fetchData, because fetchData uses the lateinit authViewModel and
        // its results arrive only through the observers registered here.
        setupViewModel()

        fetchData()

    }

    private fun fetchData() {
        // Neither branch navigates directly: the logged-in path continues in the user or
        // errorMessage observer, and the other path waits before opening login.
        if (sessionManager.isLoggedIn()) {
            authViewModel.getProfileUser()
        } else {
            waitAndNextActivity()
        }
    }

    private fun setupViewModel() {
        //authViewModel
        val apiService = ApiClient().create(sessionManager.getToken())
        val factory = AuthViewModelFactory(AuthRepository(apiService))
        authViewModel = ViewModelProvider(this, factory).get(AuthViewModel::class.java)

        // A failed profile request shows the message and sends the user to login after the delay,
        // instead of opening home.
        authViewModel.errorMessage.observe(this) {
            if (it != null) {
                Snackbar.make(findViewById(android.R.id.content), it, Snackbar.LENGTH_LONG)
                    .show()
                Log.d("authSplash", it)
                waitAndNextActivity()
            }
        }

        // The profile response is mapped into a UserModel that keeps the already stored token as
        // laravelToken, and only then does the shift request start.
        authViewModel.user.observe(this) {
            Log.d("splash-act", it.toString())
            if (it != null) {
                var userModelResult = UserModel(
                    uid = it.id.toString(),
                    name = it.name,
                    nip = it.nip,
                    perangkatDaerah = it.workUnitName,
                    email = it.email,
                    laravelToken = sessionManager.getToken(),
                    avatarUrl = it.avatarUrl,
                    jabatan = it.jabatan,
                    isLeader = it.isLeader
                )
                Log.d("splash", "logged in as user ${userModelResult.name}")
                // Only whether the token exists is logged, never its value.
                Log.d("splash", " laravel token ${if (userModelResult.laravelToken.isNullOrEmpty()) "absent" else "present"}")
                Log.d("splash", " is leader ${userModelResult.isLeader}")

                // The session is saved before the shift list is requested, so the stored user is
                // updated even if that request later fails.
                sessionManager.saveUserSession(userModelResult)

                setupPresensiViewModel()
                presensiViewModel.fetchListShift()
            }
        }
    }

    private fun setupPresensiViewModel() {
        // The PresensiViewModel and its observers are created only when a token is stored.
        if (sessionManager.getToken() != null) {
            val apiService = ApiClient().create(sessionManager.getToken())
            val factory = PresensiViewModelFactory(PresensiRepository(apiService))
            presensiViewModel = ViewModelProvider(this, factory).get(PresensiViewModel::class.java)

            // Each emitted shift list is serialized with Gson and stored in the session before
            // moving to home.
            presensiViewModel.list_shift.observe(this) {
                Log.d("splash-act", " listShift size : ${it.size}")

                var gson = Gson()
                var listShiftJson = gson.toJson(it)
                sessionManager.updateListShift(listShiftJson)

                navigateToHome()
            }

            // A failed shift request still opens home, and the stored shift list is left
            // unchanged.
            presensiViewModel.errorMessage.observe(this) {
                if (it != null) {
                    Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
                    navigateToHome()
                }
            }
        }
    }

    private fun animateSplashScreen() {
        // Set initial alpha to 0 (fully transparent)
        binding.ivAppLogo.alpha = 0f
        binding.tvAppName.alpha = 0f
        binding.tvTagline.alpha = 0f

        // Start animations with different delays for staggered effect
        binding.ivAppLogo.animate()
            .alpha(1f)
            .setDuration(800)
            .start()

        binding.tvAppName.animate()
            .alpha(1f)
            .setDuration(800)
            .setStartDelay(200)
            .start()

        binding.tvTagline.animate()
            .alpha(1f)
            .setDuration(800)
            .setStartDelay(400)
            .start()
    }

    private fun waitAndNextActivity() {
        // The 1500 ms delay outlasts the last fade-in, which ends at 1200 ms.
        val delayMillis = 1500L // 1.5 seconds
        // Posting to the main looper runs the navigation on the UI thread, and finish() removes
        // the splash from the back stack.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }, delayMillis)
    }

    private fun navigateToLogin() {
        // Jika user belum login
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun navigateToHome() {
        // Jika user sudah login
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
