/*
 * Retrofit interface declaring the app's HTTP calls as suspend functions, each mapping one
 * relative path onto a typed response model. Paths carry no leading slash, so they resolve against
 * the base URL of whatever Retrofit instance builds this service. JSON bodies go out through
 * @Body, while the avatar upload and the attendance submissions use multipart forms, where a null
 * optional part is left out of the form. Every method except forgetPassword returns the parsed
 * body directly, so a non-2xx reply surfaces as an exception.
 */
package com.synolix.hadirbjw.data.network

import com.synolix.hadirbjw.data.model.request.CheckRangeRequest
import com.synolix.hadirbjw.data.model.request.ForgotPasswordRequest
import com.synolix.hadirbjw.data.model.request.LoginRequest
import com.synolix.hadirbjw.data.model.request.RegisterRequest
import com.synolix.hadirbjw.data.model.response.AttendanceShiftResponse
import com.synolix.hadirbjw.data.model.response.CommonResponse
import com.synolix.hadirbjw.data.model.response.CurrentShiftResponse
import com.synolix.hadirbjw.data.model.response.DetailUserResponse
import com.synolix.hadirbjw.data.model.response.FootprintKeyResponse
import com.synolix.hadirbjw.data.model.response.HistoryAbsenKhususResponse
import com.synolix.hadirbjw.data.model.response.HistoryPresensiResponse
import com.synolix.hadirbjw.data.model.response.IsInRangeResponse
import com.synolix.hadirbjw.data.model.response.LoginResponse
import com.synolix.hadirbjw.data.model.response.SummaryPresensiTppResponse
import com.synolix.hadirbjw.data.model.response.SummaryUserResponse
import com.synolix.hadirbjw.data.model.response.TodaySummaryResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {
    /**
     * login and register return parsed bodies, so a failed HTTP status throws rather than yielding
     * a status=false model.
     */
    @POST("login")
    suspend fun login(
        @Body loginData: LoginRequest,
    ): LoginResponse

    @POST("user-activation")
    suspend fun register(
        @Body registerData: RegisterRequest,
    ): CommonResponse

    /**
     * Wrapping in Response lets the caller read the HTTP code and error body instead of catching
     * an exception on non-2xx replies.
     */
    @POST("forget-password")
    suspend fun forgetPassword(
        @Body request: ForgotPasswordRequest,
    ): Response<CommonResponse>

    @GET("profile")
    suspend fun getProfile(): DetailUserResponse

    /**
     * The part supplies its own form-data name and body, so the annotation carries no name.
     */
    @Multipart
    @POST("avatar")
    suspend fun updateAvatar(
        @Part avatar: MultipartBody.Part
    ): CommonResponse

    /**
     * Same path as getCurrentShift; the reply is parsed here as SummaryPresensiTppResponse instead
     * of CurrentShiftResponse.
     */
    @GET("absen/current")
    suspend fun getSummaryPresensiWithTpp(): SummaryPresensiTppResponse

    @GET("summary")
    suspend fun getSummaryUserStatistics(): SummaryUserResponse

    @GET("absen/today")
    suspend fun getTodaySummary(): TodaySummaryResponse

    /**
     * A null month drops the month query parameter, so only year is sent.
     */
    @GET("absen/history")
    suspend fun getHistoryPresensi(
        @Query("month") month: String?,
        @Query("year") year: String
    ): HistoryPresensiResponse

    @GET("absen/khusus")
    suspend fun getHistoryAbsenKhusus(
        @Query("jenis") jenis: String
    ): HistoryAbsenKhususResponse

    @GET("absen/sesi-aja")
    suspend fun getFootprintKey(): FootprintKeyResponse

    /**
     * Sends the request object as a JSON body and parses the reply into IsInRangeResponse.
     */
    @POST("absen/isInRange")
    suspend fun chekIsInRange(
        @Body checkRangeData: CheckRangeRequest
    ): IsInRangeResponse

    // Endpoint untuk mendapatkan shift saat ini
    @GET("absen/current")
    suspend fun getCurrentShift(): CurrentShiftResponse

    // Endpoint untuk mendapatkan daftar shift
    @GET("absen/list-shift")
    suspend fun getListShift(): AttendanceShiftResponse

    // Endpoint absen dengan shift_id
    @Multipart
    @POST("absen/do-absen-shift")
    suspend fun doAbsenWithShift(
        @Part foto: MultipartBody.Part,
        @Part("longitude") long: RequestBody,
        @Part("latitude") lat: RequestBody,
        @Part("is_luar") isLuar: RequestBody,
        @Part("footprint") footprint: RequestBody?,
        @Part("keterangan") keterangan: RequestBody?,
        @Part("shift_id") absenId: RequestBody?
    ): CommonResponse

    // Endpoint absen tanpa shift
    @Multipart
    @POST("absen/doAbsen")
    suspend fun doAbsen(
        @Part foto: MultipartBody.Part,
        @Part("longitude") long: RequestBody,
        @Part("latitude") lat: RequestBody,
        @Part("is_luar") isLuar: RequestBody,
        @Part("footprint") footprint: RequestBody?,
        @Part("keterangan") keterangan: RequestBody?
    ): CommonResponse
}
