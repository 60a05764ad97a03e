/*
 * Wraps ApiService calls for attendance data in Kotlin Result values, so callers get either a
 * payload or a failure with a message instead of handling exceptions. Read methods fetch a
 * response, log it and succeed only when its status flag is true, and several also require
 * non-null data; any thrown exception becomes the failure itself. The two submit methods compress
 * a photo from a Uri into a file, send it with text fields as a multipart request, delete the
 * file, and map HTTP and JSON errors to fixed user-facing messages. The class keeps no mutable
 * state besides the injected service.
 */
package com.synolix.hadirbjw.data.repository

import android.content.Context
import android.net.Uri
import android.util.Log
import com.synolix.hadirbjw.data.model.AttendanceShift
import com.synolix.hadirbjw.data.model.CurrentShift
import com.synolix.hadirbjw.data.model.HistoryAbsenKhusus
import com.synolix.hadirbjw.data.model.SummaryPresensiWithTpp
import com.synolix.hadirbjw.data.model.SummaryUser
import com.synolix.hadirbjw.data.model.TodaySummary
import com.synolix.hadirbjw.data.model.request.CheckRangeRequest
import com.synolix.hadirbjw.data.model.response.CommonResponse
import com.synolix.hadirbjw.data.model.response.HistoryPresensiResponse
import com.synolix.hadirbjw.data.model.response.IsInRangeResponse
import com.synolix.hadirbjw.data.network.ApiService
import com.synolix.hadirbjw.local.ImageCompressor
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class PresensiRepository(private val apiService: ApiService) {

    /**
     * Returns the whole response rather than its data, so success depends only on status; the
     * month and year strings are passed to the service unchanged.
     */
    suspend fun getHistoryPresensi(bulan: String, tahun: String): Result<HistoryPresensiResponse> {
        return try {
            val response = apiService.getHistoryPresensi(bulan, tahun)
            Log.d("presensi-repo", "response : $response")
            if (response.status) Result.success(response)
            else Result.failure(Exception(response.message))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Both checks are needed: a true status with null data still fails, carrying the server's
     * message.
     */
    suspend fun getCurrentShift(): Result<CurrentShift> {
        return try {
            val response = apiService.getCurrentShift()
            Log.d("presensi-repo", "response : $response")
            if (response.status && response.data != null) Result.success(response.data)
            else Result.failure(Exception(response.message))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same rule as getCurrentShift: status must be true and data non-null.
     */
    suspend fun getSummaryUserAndStatistics(): Result<SummaryUser> {
        return try {
            val response = apiService.getSummaryUserStatistics()
            Log.d("presensi-repo", "response : $response")

            if (response.status && response.data != null) Result.success(response.data)
            else Result.failure(Exception(response.message))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same status-and-data rule as getCurrentShift.
     */
    suspend fun getTodaySummary(): Result<TodaySummary> {
        return try {
            val response = apiService.getTodaySummary()
            Log.d("presensi-repo", "response : $response")

            if (response.status && response.data != null) Result.success(response.data)
            else Result.failure(Exception(response.message))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * There is no status check here, so any response the service returns counts as success and the
     * caller must inspect IsInRangeResponse itself; only a thrown exception becomes a failure.
     */
    suspend fun checkIsInRange(checkRangeRequest: CheckRangeRequest): Result<IsInRangeResponse> {
        return try {
            val response = apiService.chekIsInRange(checkRangeRequest)
            Log.d("presensi-repo", "check range response : $response")
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Compresses the photo, builds the multipart parts, uploads, deletes the temporary file, then
     * maps the outcome. HTTP 413 gets a fixed size message, and other HTTP codes use the message
     * from the error body. Any non-HTTP, non-JSON exception collapses to one generic message.
     */
    suspend fun doAbsen(
        context: Context,
        fotoUri: Uri,
        absenLong: String,
        absenLat: String,
        isLuar: String,
        footprint: String? = null,
        keterangan: String? = null
    ): Result<CommonResponse> {
        return try {

            Log.d("presensi-repo", "Mulai compress image...")

            // The returned File supplies the part's file name, the logged size and the upload
            // body. If compression throws, the generic catch at the end handles it and there is no
            // file to delete.
            val compressed = ImageCompressor.compressImage(context, fotoUri, 1024, 1024, 80)

            val sizeInMb = ImageCompressor.getFileSizeInMB(compressed)
            Log.d("presensi-repo", "Ukuran file setelah compress: ${String.format("%.2f", sizeInMb)} MB")

            // asRequestBody reads the file's contents when the request is written, so the file
            // must still exist until the service call returns; that is why deletion waits for the
            // finally block.
            val fotoPart = MultipartBody.Part.createFormData(
                "absen_foto",
                compressed.name,
                compressed.asRequestBody("image/jpeg".toMediaTypeOrNull())
            )

            // Each text field becomes a text/plain part; the optional footprint and keterangan
            // stay null through the safe call rather than becoming empty parts.
            fun String.toPlainBody() = this.toRequestBody("text/plain".toMediaTypeOrNull())

            // Deleted once the upload ends, so it is removed whether status is true or false, and
            // when the upload throws.
            val response = try {
                apiService.doAbsen(
                    foto = fotoPart,
                    long = absenLong.toPlainBody(),
                    lat = absenLat.toPlainBody(),
                    isLuar = isLuar.toPlainBody(),
                    footprint = footprint?.toPlainBody(),
                    keterangan = keterangan?.toPlainBody()
                )
            } finally {
                compressed.delete()
            }

            Log.d("presensi-repo", "response : $response")

            // By this point the file is already deleted, so a false status fails with the server's
            // message and does not retry with the same file.
            if (response.status) Result.success(response)
            else Result.failure(Exception(response.message))

        }
        catch (e: HttpException) {
            val code = e.code()
            // string() consumes the error body, so it is read once here and the same value is
            // reused for logging and parsing.
            val errorBody = e.response()?.errorBody()?.string()

            Log.e("API_ERROR", "Code: $code | Body: $errorBody")

            when (code) {
                // Code 413 ignores the body text and always yields the fixed photo-size message.
                413 -> Result.failure(Exception("Ukuran foto terlalu besar"))
                else -> {
                    if (!errorBody.isNullOrEmpty()) {
                        try {
                            val moshi = Moshi.Builder()
                                .add(KotlinJsonAdapterFactory())
                                .build()
                            val adapter = moshi.adapter(CommonResponse::class.java)
                            // A body that parses but has no message yields the fallback text;
                            // invalid JSON throws into the inner catch below instead.
                            val apiError = adapter.fromJson(errorBody)
                            Result.failure(Exception(apiError?.message ?: "Kesalahan server"))
                        } catch (jsonError: Exception) {
                            Log.e("PARSE_ERROR", jsonError.message ?: "")
                            Result.failure(Exception("Kesalahan parsing error"))
                        }
                    } else {
                        // With a missing or empty body, the code alone forms the message, e.g. 500
                        // gives "Server Error (500)".
                        Result.failure(Exception("Server Error ($code)"))
                    }
                }
            }
        }
        catch (e: JsonDataException) {
            // The inner error-body parse catches its own exceptions, so only a JsonDataException
            // thrown outside it reaches this clause.
            Result.failure(Exception("Format JSON server tidak sesuai"))
        }
        catch (e: Exception) {
            // Covers compression and I/O failures among others; the original exception is dropped
            // and the caller sees only this message.
            Result.failure(Exception("Kesalahan tidak diketahui"))
        }
    }

    /**
     * Same flow and error mapping as doAbsen, but it calls the service's shift endpoint and adds
     * an optional absenId field, which stays null when not given.
     */
    suspend fun doAbsenWithShift(
        context: Context,
        fotoUri: Uri,
        absenLong: String,
        absenLat: String,
        isLuar: String,
        footprint: String? = null,
        keterangan: String? = null,
        absenId: String? = null
    ): Result<CommonResponse> {
        return try {

            Log.d("presensi-repo", "Mulai compress image...")

            val compressed = ImageCompressor.compressImage(context, fotoUri, 1024, 1024, 80)

            val sizeInMb = ImageCompressor.getFileSizeInMB(compressed)
            Log.d("presensi-repo", "Ukuran file setelah compress: ${String.format("%.2f", sizeInMb)} MB")

            val fotoPart = MultipartBody.Part.createFormData(
                "absen_foto",
                compressed.name,
                compressed.asRequestBody("image/jpeg".toMediaTypeOrNull())
            )

            // Wraps each string as a text/plain part; a null optional field stays null.
            fun String.toPlainBody() = this.toRequestBody("text/plain".toMediaTypeOrNull())

            val response = try {
                // The upload runs inside its own try so the finally block deletes the compressed
                // file whether the call returns or throws.
                apiService.doAbsenWithShift(
                    foto = fotoPart,
                    long = absenLong.toPlainBody(),
                    lat = absenLat.toPlainBody(),
                    isLuar = isLuar.toPlainBody(),
                    footprint = footprint?.toPlainBody(),
                    keterangan = keterangan?.toPlainBody(),
                    absenId = absenId?.toPlainBody()
                )
            } finally {
                compressed.delete()
            }

            Log.d("presensi-repo", "response : $response")

            if (response.status) Result.success(response)
            else Result.failure(Exception(response.message))

        }
        catch (e: HttpException) {
            val code = e.code()
            val errorBody = e.response()?.errorBody()?.string()

            Log.e("API_ERROR", "Code: $code | Body: $errorBody")

            when (code) {
                413 -> Result.failure(Exception("Ukuran foto terlalu besar"))
                else -> {
                    if (!errorBody.isNullOrEmpty()) {
                        try {
                            val moshi = Moshi.Builder()
                                .add(KotlinJsonAdapterFactory())
                                .build()
                            val adapter = moshi.adapter(CommonResponse::class.java)
                            val apiError = adapter.fromJson(errorBody)
                            Result.failure(Exception(apiError?.message ?: "Kesalahan server"))
                        } catch (jsonError: Exception) {
                            Log.e("PARSE_ERROR", jsonError.message ?: "")
                            Result.failure(Exception("Kesalahan parsing error"))
                        }
                    } else {
                        Result.failure(Exception("Server Error ($code)"))
                    }
                }
            }
        }
        catch (e: JsonDataException) {
            Result.failure(Exception("Format JSON server tidak sesuai"))
        }
        catch (e: Exception) {
            Result.failure(Exception("Kesalahan tidak diketahui"))
        }
    }

    /**
     * Same status-and-data rule as getCurrentShift.
     */
    suspend fun getSummaryPresensiWithTpp(): Result<SummaryPresensiWithTpp> {
        return try {
            val response = apiService.getSummaryPresensiWithTpp()
            Log.d("presensi-repo", "response : $response")

            if (response.status && response.data != null) Result.success(response.data)
            else Result.failure(Exception(response.message))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Unlike getCurrentShift, data is returned without a null check whenever status is true.
     */
    suspend fun getHistoryAbsenKhusus(jenis: String): Result<List<HistoryAbsenKhusus>> {
        return try {
            val response = apiService.getHistoryAbsenKhusus(jenis)
            Log.d("presensi-repo", "response : $response")
            if (response.status) Result.success(response.data)
            else Result.failure(Exception(response.message))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Like getHistoryAbsenKhusus, a true status alone yields success with response.data.
     */
    suspend fun getListShift(): Result<List<AttendanceShift>> {
        return try {
            val response = apiService.getListShift()
            Log.d("presensi-repo", "response : $response")
            if (response.status) Result.success(response.data)
            else Result.failure(Exception(response.message))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
