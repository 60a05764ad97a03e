/*
 * Gives the UI login, registration, password reset, avatar upload, profile and footprint key
 * calls, each exposed as read-only LiveData. Each public method starts a coroutine in
 * viewModelScope and gets a Result from AuthRepository. It posts a success value to that call's
 * own LiveData, and a failure message to the one errorMessage that all calls share. Exceptions
 * thrown while calling the repository or handling its result are only logged, so observers receive
 * nothing for them. Because postValue is used, values reach the main thread later, and quick
 * successive posts to one LiveData may collapse into the last.
 */
package com.synolix.hadirbjw.ui.viewmodel

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synolix.hadirbjw.data.model.UserProfile
import com.synolix.hadirbjw.data.model.request.ForgotPasswordRequest
import com.synolix.hadirbjw.data.model.request.LoginRequest
import com.synolix.hadirbjw.data.model.request.RegisterRequest
import com.synolix.hadirbjw.data.model.response.CommonResponse
import com.synolix.hadirbjw.data.model.response.LoginResponse
import com.synolix.hadirbjw.data.repository.AuthRepository
import kotlinx.coroutines.launch

class AuthViewModel(private val authRepository: AuthRepository) : ViewModel() {
    private val _responseLogin = MutableLiveData<LoginResponse>()
    val responseLogin: LiveData<LoginResponse> get() = _responseLogin

    /**
     * Every method writes here on failure, so observers cannot tell which call failed from this
     * value alone.
     */
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    /**
     * Holds true after a successful reset request and false after a failed one, and stays unset
     * until the first reply.
     */
    private val _forgotPasswordSend = MutableLiveData<Boolean>()
    val forgotPasswordSend: LiveData<Boolean> get() = _forgotPasswordSend

    private val _footprintKey = MutableLiveData<String>()
    val footprintKey: LiveData<String> get() = _footprintKey

    private val _token = MutableLiveData<String>()
    val token: LiveData<String> get() = _token

    private val _user = MutableLiveData<UserProfile>()
    val user: LiveData<UserProfile> get() = _user

    private val _responseRegister = MutableLiveData<CommonResponse>()
    val responseRegister: LiveData<CommonResponse> get() = _responseRegister

    private val _responseUpdateAvatar = MutableLiveData<CommonResponse>()
    val responseUpdateAvatar: LiveData<CommonResponse> get() = _responseUpdateAvatar

    /**
     * Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    fun loginUser(loginRequest: LoginRequest) {
        viewModelScope.launch {
            try {
                val result = authRepository.login(loginRequest)

                // Exactly one of onSuccess or onFailure runs for a given Result, so each call
                // posts either a response or an error, never both.
                result.onSuccess { response ->
                    _responseLogin.postValue(response!!)
                }.onFailure { exception ->
                    _errorMessage.postValue(exception.message)
                }
            } catch (e: Exception) {
                Log.d("authViewModel", "err auth: ${e.message}")
            }
        }
    }

    fun registerUser(registerRequest: RegisterRequest) {
        viewModelScope.launch {
            try {
                val result = authRepository.register(registerRequest)

                result.onSuccess { response->
                    _responseRegister.postValue(response!!)
                }.onFailure { exception ->
                    _errorMessage.postValue(exception.message)
                }

            } catch (e: Exception) {
                Log.d("authViewModel", "err register: ${e.message}")
            }
        }
    }


    /**
     * Unlike the other calls, this one reports failure through its flag as well as through
     * errorMessage.
     */
    fun forgotPasswordUser(forgotPasswordRequest: ForgotPasswordRequest) {
        viewModelScope.launch {
            try {
                val result = authRepository.forgetPassword(forgotPasswordRequest)

                Log.d("authViewModel", "result forgot passs : $result")

                // The response body is ignored here; only whether the Result succeeded matters.
                result.onSuccess { response->
                    _forgotPasswordSend.postValue(true)
                }.onFailure { exception ->
                    _forgotPasswordSend.postValue(false)
                    _errorMessage.postValue(exception.message)
                }

            } catch (e: Exception) {
                Log.d("authViewModel", "err  forgot passs: ${e.message}")
            }
        }
    }

    /**
     * Hands the Context and Uri to the repository unchanged.
     */
    fun updateAvatarUser(context: Context, avatarUri: Uri) {
        viewModelScope.launch {
            try {
                val result = authRepository.sendUpdateAvatar(context, avatarUri)

                result.onSuccess { response->
                    _responseUpdateAvatar.postValue(response)
                }.onFailure { exception ->
                    _errorMessage.postValue(exception.message)
                }

            } catch (e: Exception) {
                Log.d("authViewModel", "err register: ${e.message}")
            }
        }
    }

    /**
     * The profile is read from the data field of the response, not from the response itself.
     */
    fun getProfileUser() {
        viewModelScope.launch {
            try {
                val result = authRepository.getProfile()
                // A null response or missing data is posted as null, so user observers must handle
                // null.
                result.onSuccess { response->
                    _user.postValue(response?.data)
                }.onFailure { exception ->
                    _errorMessage.postValue(exception.message)
                }
            } catch (e: Exception) {
                Log.d("authViewModel", "err get profile user : ${e.message}")
            }
        }
    }

    fun getFootprintKey() {
        viewModelScope.launch {
            try {
                val result = authRepository.getFootprintKey()
                // A null response or key posts nothing.
                result.onSuccess { response->
                    response?.footprintKey?.let { _footprintKey.postValue(it) }
                }.onFailure { exception ->
                    _errorMessage.postValue(exception.message)
                }
            } catch (e: Exception) {
                Log.d("authViewModel", "err get footprint key : ${e.message}")
            }
        }
    }
}
