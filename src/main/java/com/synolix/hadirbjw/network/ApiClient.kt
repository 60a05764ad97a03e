/*
 * Builds Retrofit ApiService proxies for the backend, using one ApiClient shared across the whole
 * process. Each create call builds a fresh Moshi and an OkHttpClient, adding a bearer-token
 * interceptor only when a token is given. That client is stored in the shared client field,
 * replacing the one from the previous call. Both client variants use 60-second connect, read and
 * write timeouts. Two nested interceptors are also defined: one logs the bodies of failed
 * responses and rebuilds them, and one repeats a request after an IOException.
 */
package com.synolix.hadirbjw.network

import android.util.Log
import com.synolix.hadirbjw.BuildConfig
import com.synolix.hadirbjw.data.network.ApiService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

class ApiClient {

    private lateinit var client: OkHttpClient
    /**
     * Retrofit requires the base URL to end with a slash before it will resolve relative endpoint
     * paths. The system property hadirbjw.baseUrl, when set, points the app at another server.
     */
    private val BASE_URL = System.getProperty("hadirbjw.baseUrl") ?: BuildConfig.BASE_URL

    companion object {
        @Volatile
        private var INSTANCE: ApiClient? = null
        fun getInstance(): ApiClient {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    val instance = ApiClient()
                    INSTANCE = instance
                    instance
                }
            }
        }
    }

    fun create(bearerToken: String? = null): ApiService {
        val moshi = Moshi.Builder()
            .add(WorkLocationAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()

        client = when {
            // Both null and whitespace-only tokens such as "  " produce a client that sends no
            // Authorization header.
            bearerToken.isNullOrBlank() -> createClientWithoutAuth()
            else -> createClientWithAuth(bearerToken)
        }

        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

        return retrofit.create(ApiService::class.java)
    }

    private fun createClientWithoutAuth(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    private fun createClientWithAuth(bearerToken: String): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                val originalRequest = chain.request()
                // header() replaces any existing value with the same name, so each request carries
                // one Authorization, Content-Type and Accept header.
                val newRequest = originalRequest.newBuilder()
                    .header("Authorization", "Bearer $bearerToken")
                    .header("Content-Type", "application/json")
                    .header("Accept", "application/json")
                    .build()
                chain.proceed(newRequest)
            })
            .build()
    }

    class ErrorInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            if (!response.isSuccessful) {
                // string() consumes the one-shot body, so the response must be rebuilt with the
                // same content type before Retrofit can read it again.
                val rawBody = response.body?.string()
                // Log here (for debugging)
                Log.e("INTERCEPTOR_RAW", rawBody ?: "NO BODY")

                // Rebuild body so Retrofit can still read it
                val newBody = rawBody?.toResponseBody(response.body?.contentType())
                return response.newBuilder()
                    .body(newBody)
                    .build()
            }
            return response
        }
    }

    /**
     * maxRetry counts total attempts: with 3, proceed runs up to three times and the third
     * IOException is rethrown, and 0 or 1 allows a single attempt. Other exception types pass
     * through at once.
     */
    class RetryInterceptor(private val maxRetry: Int) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var attempt = 0
            while (true) {
                try {
                    return chain.proceed(chain.request())
                } catch (e: IOException) {
                    attempt++
                    if (attempt >= maxRetry) throw e
                }
            }
        }
    }
}
