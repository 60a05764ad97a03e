/*
 * Lets a user request a password-reset link by email. A click on the send button either rejects a
 * blank address or shows the loading state and passes a ForgotPasswordRequest to AuthViewModel.
 * The results come back through two LiveData observers set up in setupViewModel. Each observer
 * clears the loading state and then shows a snackbar. setupViewModel must run before any click,
 * because the click handler uses authViewModel.
 */
package com.synolix.hadirbjw.ui

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.synolix.hadirbjw.data.model.request.ForgotPasswordRequest
import com.synolix.hadirbjw.data.repository.AuthRepository
import com.synolix.hadirbjw.databinding.ActivityForgotPasswordBinding
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.network.ApiClient
import com.synolix.hadirbjw.ui.viewmodel.AuthViewModel
import com.synolix.hadirbjw.ui.viewmodel.AuthViewModelFactory

class ForgotPasswordActivity : AppCompatActivity() {

    lateinit var binding: ActivityForgotPasswordBinding
    lateinit var sessionManager: SessionManager
    private lateinit var authViewModel: AuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)


        sessionManager =  SessionManager(this@ForgotPasswordActivity)
        setupViewModel()

        binding.ivBack.setOnClickListener{ finish() }

        // While a request is in flight the button stays disabled, so the user cannot send twice
        // until one of the observers calls dismissLoading.
        binding.btnSend.setOnClickListener {
            val email = binding.etEmail.text.toString()

            if (email.isBlank() ){
                showSnackbar(binding.root, "Email wajib di-isi")
            }else{
                showLoading()
                val forgetPassReq = ForgotPasswordRequest(email)
                authViewModel.forgotPasswordUser(forgetPassReq)
            }

        }


    }

    fun showLoading(){
        binding.pgForgetPass.visibility = View.VISIBLE
        binding.btnSend.isEnabled = false
    }

    fun dismissLoading(){
        binding.pgForgetPass.visibility = View.GONE
        binding.btnSend.isEnabled = true
    }

    private fun setupViewModel() {
        val apiService = ApiClient().create(null)
        val repository = AuthRepository(apiService)
        val factory = AuthViewModelFactory(repository)

        // The factory supplies the repository. ViewModelProvider keeps the same AuthViewModel
        // across configuration changes, and the observers re-register with it when the activity is
        // recreated.
        authViewModel = ViewModelProvider(this, factory)[AuthViewModel::class.java]

        // dismissLoading runs even when the error value is null, so the button is re-enabled with
        // no message shown.
        authViewModel.errorMessage.observe(this) { error ->
            dismissLoading()
            error?.let {
                Snackbar.make(findViewById(android.R.id.content), it, Snackbar.LENGTH_LONG).show()
                Log.d("forgetPass", it)
            }

        }

        authViewModel.forgotPasswordSend.observe(this) {
            dismissLoading()
            // true shows the success message and false shows the failure message. Both replies
            // come from the same forgotPasswordSend stream.
            if (it){
                showSnackbar(
                    binding.root,
                    "Link Reset Password berhasil dikirim ke email anda"
                )
            } else {
                showSnackbar(
                    binding.root,
                    "Link Reset Password gagal dikirim, coba lagi nanti"
                )
            }
        }


    }


    private fun showSnackbar(view: View, message: String) {
        // The snackbar is attached to the window's content view.
        val root =
            window.decorView.findViewById<View>(android.R.id.content)
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()

    }




}
