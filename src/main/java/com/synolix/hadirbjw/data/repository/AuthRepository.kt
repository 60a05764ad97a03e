/*
 * Turns ApiService calls into Kotlin Result values, wrapping each call in try/catch so a thrown
 * exception becomes a failure holding that exception. Most methods receive a parsed body whose
 * status flag decides the outcome: true gives success with the whole response, and false gives a
 * failure carrying the server's message. forgetPassword instead inspects the raw HTTP response, so
 * it can read a message out of an error body. sendUpdateAvatar first shrinks the picture through
 * ImageCompressor and then uploads it.
 */
package com.synolix.hadirbjw.data.repository

import android.content.Context
import android.net.Uri
import android.util.Log
import com.synolix.hadirbjw.data.model.request.ForgotPasswordRequest
import com.synolix.hadirbjw.data.model.request.LoginRequest
import com.synolix.hadirbjw.data.model.request.RegisterRequest
import com.synolix.hadirbjw.data.model.response.CommonResponse
import com.synolix.hadirbjw.data.model.response.DetailUserResponse
import com.synolix.hadirbjw.data.model.response.FootprintKeyResponse
import com.synolix.hadirbjw.data.model.response.LoginResponse
import com.synolix.hadirbjw.data.network.ApiService
import com.synolix.hadirbjw.local.ImageCompressor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AuthRepository(private val apiService: ApiService) {

    suspend fun login(loginRequest: LoginRequest): Result<LoginResponse> {
        return try {
            val response = apiService.login(loginRequest)
            if (response.status) Result.success(response)
            else Result.failure(Exception(response.message))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun register(registerRequest: RegisterRequest): Result<CommonResponse> {
        return try {
            val response = apiService.register(registerRequest)
            if (response.status) Result.success(response)
            else Result.failure(Exception(response.message))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Succeeds only on a 2xx whose status is true; otherwise fails with the error body's message,
     * or the code when the body has none.
     */
    suspend fun forgetPassword(request: ForgotPasswordRequest): Result<CommonResponse> {
        return try {
            val response = apiService.forgetPassword(request)
            val body = response.body()
            // A 2xx whose status is false still fails, and it uses the body's own message.
            if (response.isSuccessful && body != null && body.status) {
                Result.success(body)
            } else {
                // The message comes from the body when there is one, or else from parsing the
                // error body as a CommonResponse. For example, a 404 whose error body is not JSON
                // gives null here, so the failure reads "Error (404)".
                val message = body?.message ?: response.errorBody()?.string()?.let { errorBody ->
                    try {
                        // A parse failure is swallowed so that the HTTP code can still be
                        // reported.
                        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                            .adapter(CommonResponse::class.java).fromJson(errorBody)?.message
                    } catch (e: Exception) {
                        null
                    }
                }
                Result.failure(Exception(message ?: "Error (${response.code()})"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getProfile(): Result<DetailUserResponse> {
        return try {
            val response = apiService.getProfile()
            Log.d("auth-repo", "profile status : ${response.status}")
            if (response.status) Result.success(response)
            else Result.failure(Exception(response.message))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends the image at the Uri, compressed, as the multipart part "avatar".
     */
    suspend fun sendUpdateAvatar(context: Context, avatarUri: Uri): Result<CommonResponse> {
        return try {
            // Fits the image within 1024×1024 at JPEG quality 80; a 4000×3000 photo becomes
            // 1024×768.
            val compressed = ImageCompressor.compressImage(context, avatarUri, 1024, 1024, 80)
            val avatarPart = MultipartBody.Part.createFormData(
                "avatar",
                compressed.name,
                compressed.asRequestBody("image/jpeg".toMediaTypeOrNull())
            )
            val response = apiService.updateAvatar(avatarPart)
            // Removes the temporary JPEG from the cache dir once the upload call has returned.
            compressed.delete()
            if (response.status) Result.success(response)
            else Result.failure(Exception(response.message))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getFootprintKey(): Result<FootprintKeyResponse> {
        return try {
            // There is no status check: any parsed response succeeds, even one whose footprintKey
            // is null.
            Result.success(apiService.getFootprintKey())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
