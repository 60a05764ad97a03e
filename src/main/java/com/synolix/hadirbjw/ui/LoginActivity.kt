/*
 * Runs the sign-in screen: it animates the landing views, opens bottom sheets for login and for
 * account registration, validates their input and passes requests to AuthViewModel. Results come
 * back through three LiveData observers set up once in setupViewModel, which hide the loading
 * states, show toasts, a snackbar or an inline error, store the token, and on login success move
 * to SplashActivity. Both requests send a per-install device ID that is kept in SessionManager and
 * created on first use. The register sheet's views are held in nullable fields so the observers
 * and loading helpers can reach whichever register sheet was opened last.
 */
package com.synolix.hadirbjw.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.data.model.request.LoginRequest
import com.synolix.hadirbjw.data.model.request.RegisterRequest
import com.synolix.hadirbjw.data.repository.AuthRepository
import com.synolix.hadirbjw.databinding.ActivityMainBinding
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.network.ApiClient
import com.synolix.hadirbjw.ui.viewmodel.AuthViewModel
import com.synolix.hadirbjw.ui.viewmodel.AuthViewModelFactory
import java.util.UUID
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle

class LoginActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    private lateinit var authViewModel: AuthViewModel

    /**
     * Holds the device ID last sent with a registration; it is written in sendRegisterRequest.
     */
    var registerDeviceID: String = ""
    lateinit var sessionManager: SessionManager

    /**
     * Register sheet state shared between showRegisterBottomSheet, the observers and the loading
     * helpers; every field is null until the first register sheet opens, so each use is null-safe.
     */
    private var registerBottomSheetDialog: BottomSheetDialog? = null
    private var registerView: View? = null
    /**
     * Set true when the register sheet opens and false when the login sheet opens, but not cleared
     * on dismissal, so the error observer also checks isShowing.
     */
    private var isRegisterSheetVisible = false
    private var btnRegister: Button? = null
    private var btnLogin: Button? = null
    private var pgRegister: ProgressBar? = null

    private var etNip: TextView? = null
    private var etEmail: TextView? = null
    private var etPassword: TextView? = null

    private var etKonfirmasiPassword: TextView? = null


    /**
     * The binding must exist before setupListener and animateUI touch its views. sessionManager
     * must exist before any request, because getOrCreateDeviceId reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sessionManager = SessionManager(this)
        setupListener()
        setupViewModel()
        animateUI()
    }

    /**
     * Plays three entry animations at once. The background fades in over 1000 ms, the title slides
     * from 200 px left over 800 ms, and the button container rises from 200 px below, starting 150
     * ms later.
     */
    fun animateUI() {
        // Background
        binding.imgBgLogin.apply {
            alpha = 0f
            animate().alpha(1f).setDuration(1000).setInterpolator(DecelerateInterpolator()).start()
        }

        // Title
        binding.llTextTitle.apply {
            translationX = -200f
            alpha = 0f
            animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(800)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }

        // Buttons container
        binding.loginButtonsContainer.apply {
            translationY = 200f
            alpha = 0f
            animate()
                .translationY(0f)
                .alpha(1f)
                .setStartDelay(150)
                .setDuration(800)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    /**
     * Both login buttons open the same login sheet; the activate button opens the register sheet.
     */
    fun setupListener() {
        binding.btnShowFormLogin.setOnClickListener {
            showLoginBottomSheet()
        }

        binding.btnLoginAccount.setOnClickListener {
            showLoginBottomSheet()
        }

        binding.btnActivateAccount.setOnClickListener {
            showRegisterBottomSheet()
        }
    }

    /**
     * The API client gets no bearer token, since no session token exists yet on this screen.
     * ViewModelProvider keeps the same AuthViewModel across configuration changes, and the factory
     * is needed because AuthViewModel takes a repository.
     */
    private fun setupViewModel() {
        val apiService = ApiClient().create(bearerToken = null)
        val repository = AuthRepository(apiService)

        // Gunakan AuthViewModelFactory agar bisa inject Repository
        val factory = AuthViewModelFactory(repository)
        authViewModel = ViewModelProvider(this, factory)[AuthViewModel::class.java]

        // Any error first clears both the login overlay and the register loading state, so no
        // spinner stays stuck. The message then goes to the register sheet's info text if that
        // sheet is open, and otherwise to a snackbar.
        authViewModel.errorMessage.observe(this) { message ->
            dismissLoading()
            hideLoadingRegister()

            message?.let {
                // Tentukan apakah halaman register sedang aktif
                val isRegisterActive = isRegisterSheetVisible && registerBottomSheetDialog?.isShowing == true

                if (isRegisterActive) {
                    // Tampilkan error register di TextView tvRegisterInfo
                    showRegisterError(it)
                } else {
                    // Tampilkan snackbar di bawah (login/logout)
                    Snackbar.make(findViewById(android.R.id.content), it, Snackbar.LENGTH_LONG).show()
                }
                Log.d("authLogin", it)
            }
        }
        // A null value is ignored. For status true, the token is stored in the session before
        // goToSplash finishes this activity. For status false, the server message is shown and the
        // user stays on this screen.
        authViewModel.responseLogin.observe(this) { loginData ->
            dismissLoading()
            loginData?.let {
                if (it.status) {
                    Log.d("auth", "Login sukses")

                    showSuccessToast("Login sukses")
                    sessionManager.updateToken(loginData.token!!)
                    goToSplash()
                } else {
                    showErrorToast("Login gagal, ${it.message}")
                }
            }
        }

        // Only a non-null response is handled. Success clears the form and then closes the sheet;
        // clearing first still reaches the views because dismissRegisterBottomSheet nulls
        // registerView last. Failure leaves the sheet open so the user can correct the input.
        authViewModel.responseRegister.observe(this, Observer { response ->
            response?.let { // jika data gak null
                hideLoadingRegister()
                Log.d("auth", "register data  : "+response)
                if (response.status) {
                    showSuccessToast(response.message)
                    clearRegisterForm()
                    dismissRegisterBottomSheet()

                } else {
                    showErrorToast("Register gagal, ${response.message}")
                }
            }

        })
    }

    /**
     * The device ID travels in the mac_address field. The overlay stays visible until the
     * responseLogin or errorMessage observer calls dismissLoading.
     */
    private fun sendLoginRequest(userName: String, password: String) {
        showLoading()
        val loginData = LoginRequest(
            username = userName,
            password = password,
            mac_address = getOrCreateDeviceId(this)
        )
        showLoading()

        authViewModel.loginUser(loginData)

    }

    private fun sendRegisterRequest(
        nip: String,
        email: String,
        password: String,
        password_confirmation: String,
        mac_address: String
    ) {
        // The device ID is stored in the session before the request is sent, so it stays stored
        // even if registration fails.
        registerDeviceID = mac_address
        sessionManager.updateDeviceID(registerDeviceID)

        val registerData = RegisterRequest(
            nip = nip,
            email = email,
            password = password,
            password_confirmation = password_confirmation,
            mac_address = mac_address)
        authViewModel.registerUser(registerData)
    }

    /**
     * Builds a new dialog and view on every call, so no state carries over between openings.
     * Clearing isRegisterSheetVisible sends later errors to the snackbar.
     */
    fun showLoginBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val bottomSheetView =
            layoutInflater.inflate(R.layout.bottom_sheet_login, null)
        isRegisterSheetVisible = false
        val btnLogin = bottomSheetView.findViewById<Button>(R.id.btnLogin)
        val btnResetPassword = bottomSheetView.findViewById<Button>(R.id.btnResetPassword)

        val etEmail = bottomSheetView.findViewById<EditText>(R.id.etEmail)
        val etPassword = bottomSheetView.findViewById<EditText>(R.id.etPassword)

        // The email is trimmed but the password is not, so spaces count toward its length. The
        // sheet is dismissed after every click, whether the input was sent or rejected with a
        // toast.
        btnLogin.setOnClickListener {
            val email = etEmail.text.toString().trim()
            val password = etPassword.text.toString()

            when {
                email.isEmpty() -> showInfoToast("Email tidak boleh kosong")
                password.isEmpty() -> showInfoToast("Password tidak boleh kosong")
                // Login needs at least 6 characters, the minimum that registration accepts, so
                // shorter passwords are rejected here without a request being sent.
                password.length < 6 -> showInfoToast("Password minimal 6 karakter")
                else -> {
                    sendLoginRequest(email, password)
                }
            }

            bottomSheetDialog.dismiss()
        }

        // Opens the password reset screen on top, leaving this sheet and activity in place.
        btnResetPassword.setOnClickListener {
            val i = Intent(this, ForgotPasswordActivity::class.java)
            startActivity(i)
        }

        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.show()
    }

    /**
     * Each call replaces the shared register fields with the views of a new sheet. The loading
     * helpers, clearRegisterForm and showRegisterError therefore act only on the most recently
     * opened register sheet.
     */
    fun showRegisterBottomSheet() {
        registerBottomSheetDialog = BottomSheetDialog(this)
        registerView = layoutInflater.inflate(R.layout.bottom_sheet_register, null)
        isRegisterSheetVisible = true
        registerView?.let { view ->
            btnRegister = view.findViewById(R.id.btnRegister)
            btnLogin = view.findViewById(R.id.btnLogin)
            pgRegister = view.findViewById(R.id.pgRegister)
            etNip = view.findViewById<TextView>(R.id.etNip)
            etEmail = view.findViewById<TextView>(R.id.etEmail)
            etPassword = view.findViewById<TextView>(R.id.etPassword)
            etKonfirmasiPassword = view.findViewById<TextView>(R.id.etKonfirmasiPassword)

            // This login button only closes the register sheet; the user then picks login from the
            // main screen.
            btnLogin?.setOnClickListener {
                registerBottomSheetDialog?.dismiss()
            }

            btnRegister?.setOnClickListener {
                val nip = etNip?.text.toString()
                val email = etEmail?.text.toString()
                val password = etPassword?.text.toString()
                val konfirmasiPassword = etKonfirmasiPassword?.text.toString()
                // The info view is looked up inside the sheet's view and passed to validation,
                // which writes the first error into it.
                val tvInfo = view.findViewById<TextView>(R.id.tvRegisterInfo)

                val isValid = validateFormRegister(nip, email, password, konfirmasiPassword, tvInfo)

                if (isValid) {
                    // Inputs and buttons are locked before sending; the register or error observer
                    // unlocks them through hideLoadingRegister.
                    showLoadingRegister()
                    // Kirim request register
                    sendRegisterRequest(
                        etNip?.text.toString(),
                        etEmail?.text.toString(),
                        etPassword?.text.toString(),
                        etKonfirmasiPassword?.text.toString(),
                        getOrCreateDeviceId(this)
                    )
                }
            }
            registerBottomSheetDialog?.setContentView(view)
            registerBottomSheetDialog?.show()
        }

    }

    /**
     * Does nothing once dismissRegisterBottomSheet has set registerView to null.
     */
    private fun showRegisterError(message: String) {
        val tvInfo = registerView?.findViewById<TextView>(R.id.tvRegisterInfo)
        tvInfo?.apply {
            text = message
            setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_dark))
            visibility = View.VISIBLE
        }
    }

    /**
     * Nulling both fields stops showRegisterError and clearRegisterForm from touching a closed
     * sheet. The button and input fields stay set until the next sheet replaces them.
     */
    private fun dismissRegisterBottomSheet() {
        if (registerBottomSheetDialog?.isShowing == true) {
            registerBottomSheetDialog?.dismiss()
        }
        registerBottomSheetDialog = null
        registerView = null
    }

    private fun clearRegisterForm() {
        etNip?.setText("")
        etEmail?.setText("")
        etPassword?.setText("")
        etKonfirmasiPassword?.setText("")
        registerView?.findViewById<TextView>(R.id.tvRegisterInfo)?.apply {
            text = ""
            visibility = View.GONE
        }
        hideLoadingRegister()
    }

    /**
     * Always returns false, so validation branches can report an error and fail in one expression.
     */
    private fun showValidationError(tvInfo: TextView, message: String): Boolean {
        tvInfo.apply {
            text = message
            setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_dark))
            visibility = View.VISIBLE
        }
        return false
    }

    /**
     * Checks run in order and the first failure is shown. For example, password "abc" with
     * confirmation "abd" reports the six-character minimum, not the mismatch. When every check
     * passes, the info text is hidden and true is returned.
     */
    private fun validateFormRegister(
        nip: String,
        email: String,
        password: String,
        konfirmasiPassword: String,
        tvInfo: TextView
    ): Boolean {
        when {
            nip.isEmpty() -> return showValidationError(tvInfo, "NIP tidak boleh kosong")
            email.isEmpty() -> return showValidationError(tvInfo, "Email tidak boleh kosong")
            password.isEmpty() -> return showValidationError(tvInfo, "Password tidak boleh kosong")
            konfirmasiPassword.isEmpty() -> return showValidationError(tvInfo, "Konfirmasi password tidak boleh kosong")
            password.length < 6 -> return showValidationError(tvInfo, "Password minimal 6 karakter")
            password != konfirmasiPassword -> return showValidationError(tvInfo, "Konfirmasi password tidak sama")
        }
        tvInfo.visibility = View.GONE
        return true
    }


    /**
     * Same effect as the show/hide register loading pair, but on views passed in as non-null
     * arguments; 0.6 alpha dims the register button while disabled.
     */
    private fun setRegisterEnabled(
        enabled: Boolean,
        btnRegister: Button,
        btnLogin: Button,
        etNip: TextView,
        etEmail: TextView,
        etPassword: TextView,
        etKonfirmasiPassword: TextView
    ) {
        btnRegister.isEnabled = enabled
        btnLogin.isEnabled = enabled

        etNip.isEnabled = enabled
        etEmail.isEnabled = enabled
        etPassword.isEnabled = enabled
        etKonfirmasiPassword.isEnabled = enabled

        if (!enabled) {
            btnRegister.alpha = 0.6f
        } else {
            btnRegister.alpha = 1.0f
        }
    }


    /**
     * finish() removes this screen from the back stack, so Back from the splash screen does not
     * return to login.
     */
    private fun goToSplash() {
        val intent = Intent(this, SplashActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Disables only btnShowFormLogin while the full-screen overlay is shown; dismissLoading
     * reverses both.
     */
    private fun showLoading() {
        binding.loadingOverlay.visibility = View.VISIBLE
        binding.btnShowFormLogin.isEnabled = false

    }

    private fun showLoadingRegister() {
        pgRegister?.visibility = View.VISIBLE
        btnRegister?.isEnabled = false
        btnLogin?.isEnabled = false

        etNip?.isEnabled = false
        etEmail?.isEnabled = false
        etPassword?.isEnabled = false
        etKonfirmasiPassword?.isEnabled = false

        btnRegister?.alpha = 0.6f
    }

    /**
     * Safe to call before any register sheet exists, because every field is accessed with ?.; the
     * error observer relies on this.
     */
    private fun hideLoadingRegister() {
        pgRegister?.visibility = View.GONE
        btnRegister?.isEnabled = true
        btnLogin?.isEnabled = true

        etNip?.isEnabled = true
        etEmail?.isEnabled = true
        etPassword?.isEnabled = true
        etKonfirmasiPassword?.isEnabled = true

        btnRegister?.alpha = 1.0f
    }

    private fun dismissLoading() {
        binding.loadingOverlay.visibility = View.GONE
        binding.btnShowFormLogin.isEnabled = true

    }

    /**
     * Attaches the snackbar to the activity's content root.
     */
    private fun showSnackbar(view: View, message: String) {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The success and info toasts use the colored style and the error toast uses the dark style;
     * all three appear at the bottom for the long duration with the same font.
     */
    private fun showSuccessToast(message: String) {
        MotionToast.createColorToast(
            this,
            "Berhasil!",
            message,
            MotionToastStyle.SUCCESS,
            Gravity.BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(this, R.font.poppins_medium)
        )
    }

    private fun showInfoToast(message: String) {
        MotionToast.createColorToast(
            this,
            "Info",
            message,
            MotionToastStyle.INFO,
            Gravity.BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(this, R.font.poppins_medium)
        )
    }

    private fun showErrorToast(message: String) {
        MotionToast.darkColorToast(
            this,
            "Gagal",
            message,
            MotionToastStyle.ERROR,
            Gravity.BOTTOM,
            MotionToast.LONG_DURATION,
            ResourcesCompat.getFont(this, R.font.poppins_medium)
        )
    }

    /**
     * Prefers the user-set device name from global settings; an exception is treated as no name.
     * The fallback capitalizes the manufacturer's first letter and omits it when the model already
     * starts with it. For example, manufacturer "abc" with model "M1" gives "Abc M1", while model
     * "Abc One" gives "Abc One".
     */
    private fun getDeviceName(context: Context): String {
        val nameFromSettings = try {
            Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
        } catch (e: Exception) {
            null
        }

        return if (!nameFromSettings.isNullOrBlank()) {
            nameFromSettings
        } else {
            val manufacturer = Build.MANUFACTURER.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase() else it.toString()
            }
            val model = Build.MODEL
            if (model.startsWith(manufacturer)) {
                model
            } else {
                "$manufacturer $model"
            }
        }
    }

    /**
     * Returns the stored ID when one exists. Otherwise it creates a random UUID and saves it
     * first, so every later login or registration from this install sends the same value.
     */
    fun getOrCreateDeviceId(context: Context): String {
        var deviceId = sessionManager.getDeviceID()
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            sessionManager.updateDeviceID(deviceId)
        }
        return deviceId
    }

    /**
     * Drops the references to the register dialog and its view once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        registerBottomSheetDialog = null
        registerView = null
    }

}
