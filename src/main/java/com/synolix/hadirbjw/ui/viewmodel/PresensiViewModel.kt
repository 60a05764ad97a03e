/*
 * Exposes attendance data and submission outcomes from PresensiRepository to the screens as
 * LiveData. Each public method launches a coroutine in viewModelScope, awaits one suspend
 * repository call and unfolds the returned Result with fold. On success the payload goes to that
 * method's own LiveData. On failure the exception message goes to errorMessage, and in some
 * methods also to infoMessage or checkRangeMessage, so several methods share those message
 * channels and an observer sees whichever call finished last. No method depends on another having
 * run first, and pending calls are cancelled with viewModelScope when the ViewModel is cleared.
 */
package com.synolix.hadirbjw.ui.viewmodel

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.synolix.hadirbjw.data.model.AttendanceShift
import com.synolix.hadirbjw.data.model.CurrentShift
import com.synolix.hadirbjw.data.model.HistoryAbsenKhusus
import com.synolix.hadirbjw.data.model.Presensi
import com.synolix.hadirbjw.data.model.SummaryPresensiWithTpp
import com.synolix.hadirbjw.data.model.SummaryUser
import com.synolix.hadirbjw.data.model.TodaySummary
import com.synolix.hadirbjw.data.model.request.CheckRangeRequest
import com.synolix.hadirbjw.data.model.response.CommonResponse
import com.synolix.hadirbjw.data.model.response.HistoryPresensiResponse
import com.synolix.hadirbjw.data.model.response.IsInRangeResponse
import com.synolix.hadirbjw.data.repository.PresensiRepository

import kotlinx.coroutines.launch

/**
 * Each private MutableLiveData is written only inside this class with postValue, which is usable
 * from any thread. Its public LiveData twin is a getter over the same object, so screens can
 * observe it but not set it.
 */
class PresensiViewModel(private val presensiRepository: PresensiRepository) : ViewModel() {
    /**
     * Only fetchHistoryPresensi substitutes fallback text when an exception has no message. Every
     * other method posts exception.message unchanged, so a null may arrive here.
     */
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage
    private val _infoMessage = MutableLiveData<String>()
    val infoMessage: LiveData<String> get() = _infoMessage
    /**
     * Written only by checkIsUserInRange: it carries the server message on success or the
     * exception message on failure.
     */
    private val _checkRangeMessage = MutableLiveData<String>()
    val checkRangeMessage: LiveData<String> get() = _checkRangeMessage
    private val _requestStatus = MutableLiveData<Boolean>()
    val requestStatus: LiveData<Boolean> get() = _requestStatus
    /**
     * Set from the response status only on success, so a failed check leaves the previous value in
     * place.
     */
    private val _is_in_range = MutableLiveData<Boolean>()
    val is_in_range: LiveData<Boolean> get() = _is_in_range

    /**
     * Filled from the queue_status field of the history response, before the data list is
     * inspected.
     */
    private val _queueStatus = MutableLiveData<Boolean>()
    val queueStatus: LiveData<Boolean> get() = _queueStatus

    private val _presensi = MutableLiveData<List<Presensi>>()
    val presensi: LiveData<List<Presensi>> get() = _presensi

    private val _current_shift = MutableLiveData<CurrentShift>()
    val current_shift: LiveData<CurrentShift> get() = _current_shift

    /**
     * Holds the whole IsInRangeResponse for checkIsUserInRangeWithResponse, instead of splitting
     * it into is_in_range and checkRangeMessage.
     */
    private val _checkRangeResponse = MutableLiveData<IsInRangeResponse>()
    val checkRangeResponse: LiveData<IsInRangeResponse> get() = _checkRangeResponse

    private val _summary_user = MutableLiveData<SummaryUser>()
    val summary_user: LiveData<SummaryUser> get() = _summary_user

    private val _today_summary = MutableLiveData<TodaySummary>()
    val today_summary: LiveData<TodaySummary> get() = _today_summary

    /**
     * Both submit methods feed this: the server status on success, and false on a failed Result or
     * a thrown exception.
     */
    private val _presensi_success = MutableLiveData<Boolean>()
    val presensi_success: LiveData<Boolean> get() = _presensi_success

    private val _summary_presensi_tpp = MutableLiveData<SummaryPresensiWithTpp>()
    val summary_presensi_tpp: LiveData<SummaryPresensiWithTpp> get() = _summary_presensi_tpp

    private val _history_absen_khusus = MutableLiveData<List<HistoryAbsenKhusus>>()
    val history_absen_khusus: LiveData<List<HistoryAbsenKhusus>> get() = _history_absen_khusus

    private val _list_shift = MutableLiveData<List<AttendanceShift>>()
    val list_shift: LiveData<List<AttendanceShift>> get() = _list_shift


    /**
     * bulan and tahun are passed to the repository unchanged, and the response supplies both
     * queue_status and the attendance list.
     */
    fun fetchHistoryPresensi(bulan: String, tahun: String) {
        viewModelScope.launch {
            try {
                val result = presensiRepository.getHistoryPresensi(bulan, tahun)
                Log.d("history-presensi", "result view model : " + result)
                // A failed Result goes to errorMessage with a fallback text when the exception has
                // no message, and no list is posted in that case.
                result.fold(
                    onSuccess = {
                        // Assign queue status to the LiveData
                        _queueStatus.postValue(it.queue_status)
                        if (it.data.isNullOrEmpty()) {
                            // A null or empty data list still posts an empty list rather than
                            // skipping the update. For example, switching from a month with
                            // records to one without clears the old rows instead of leaving them
                            // on screen.
                            _infoMessage.postValue("Data riwayat absen kosong")
                            _presensi.postValue(emptyList<Presensi>())
                        } else {
                            _presensi.postValue(it.data)
                        }
                    },
                    onFailure = { exception ->
                        _errorMessage.postValue(
                            exception.message ?: "Terjadi kesalahan"
                        )
                    }
                )
            } catch (e: Exception) {
                // This catch only sees exceptions thrown out of the repository call rather than
                // returned inside the Result, and it also uses fallback text.
                Log.d("presensiViewModel", "err fetch history presensi : " + e.message)
                _errorMessage.postValue(e.message ?: "Terjadi kesalahan tidak terduga")
            }
        }
    }

    /**
     * Posts the current shift object on success. A thrown exception is only logged, so no LiveData
     * changes in that case.
     */
    fun getCurrentShift() {
        viewModelScope.launch {
            try {
                val result = presensiRepository.getCurrentShift()
                result.fold(
                    onSuccess = {
                        _current_shift.postValue(it)
                    },
                    onFailure = { exception ->
                        _errorMessage.postValue(exception.message)
                    }
                )
            } catch (e: Exception) {
                Log.d("presensiViewModel", "err get current shift : ${e.message}")

            }
        }
    }


    /**
     * Same flow as getCurrentShift, filling summary_user with the user summary and statistics.
     */
    fun getSummaryUserAndStatistics() {
        viewModelScope.launch {
            try {
                val result = presensiRepository.getSummaryUserAndStatistics()
                result.fold(
                    onSuccess = {
                        _summary_user.postValue(it)
                    },
                    onFailure = { exception ->
                        _errorMessage.postValue(exception.message)
                    }
                )
            } catch (e: Exception) {
                Log.d("presensiViewModel", "err get summary user : ${e.message}")

            }
        }
    }


    /**
     * Same flow, filling today_summary; a thrown exception only reaches the log.
     */
    fun getTodaySummary() {
        viewModelScope.launch {
            try {
                val result = presensiRepository.getTodaySummary()
                result.fold(
                    onSuccess = {
                        _today_summary.postValue(it)
                    },
                    onFailure = { exception ->
                        _errorMessage.postValue(exception.message)
                    }
                )
            } catch (e: Exception) {
                Log.d("presensiViewModel", "err get today summary : ${e.message}")

            }
        }
    }

    /**
     * On failure the message is posted to both errorMessage and infoMessage, so a screen observing
     * either one will show it.
     */
    fun getSummaryWithTpp() {
        viewModelScope.launch {
            try {
                val result = presensiRepository.getSummaryPresensiWithTpp()
                result.fold(
                    onSuccess = {
                        _summary_presensi_tpp.postValue(it)
                    },
                    onFailure = { exception ->
                        _errorMessage.postValue(exception.message)
                        _infoMessage.postValue(exception.message)
                    }
                )
            } catch (e: Exception) {
                Log.d("presensiViewModel", "err get summary tpp : ${e.message}")

            }
        }
    }

    /**
     * Splits the range response into two observables: status goes to is_in_range and message goes
     * to checkRangeMessage. On failure the exception text also reaches checkRangeMessage, so a
     * screen showing only that field still gets feedback.
     */
    fun checkIsUserInRange(checkRangeRequest: CheckRangeRequest) {
        viewModelScope.launch {
            try {
                val result = presensiRepository.checkIsInRange(checkRangeRequest)
                result.fold(
                    onSuccess = {
                        _is_in_range.postValue(it.status)
                        _checkRangeMessage.postValue(it.message)
                    },
                    onFailure = { exception ->
                        _errorMessage.postValue(exception.message)
                        _checkRangeMessage.postValue(exception.message)
                    }
                )
            } catch (e: Exception) {
                Log.d("presensiViewModel", "err check is in range : ${e.message}")
            }
        }
    }
    /**
     * Sends the same request through the same repository method as checkIsUserInRange but posts
     * the whole response object. A screen needing more than status and message observes
     * checkRangeResponse instead.
     */
    fun checkIsUserInRangeWithResponse(checkRangeRequest: CheckRangeRequest) {
        viewModelScope.launch {
            try {
                val result = presensiRepository.checkIsInRange(checkRangeRequest)
                result.fold(
                    onSuccess = {
                        _checkRangeResponse.postValue(it)
                    },
                    onFailure = { exception ->
                        _errorMessage.postValue(exception.message)
                    }
                )
            } catch (e: Exception) {
                Log.d("presensiViewModel", "err check is in range : ${e.message}")
            }
        }
    }


    /**
     * All arguments are forwarded by name to doAbsen without checks or conversion. Coordinates and
     * isLuar stay Strings, and footprint and keterangan may be null.
     */
    fun submitDoAbsen(
        context: Context,
        fotoUri: Uri,
        absenLong: String,
        absenLat: String,
        isLuar: String,
        footprint: String?,
        keterangan: String?
    ) {
        viewModelScope.launch {
            try {
                val result = presensiRepository.doAbsen(
                    context = context,
                    fotoUri = fotoUri,
                    absenLong = absenLong,
                    absenLat = absenLat,
                    isLuar = isLuar,
                    footprint = footprint,
                    keterangan = keterangan
                )
                Log.d("presensiViewModel", "do absen : " + result)
                // Success posts the server status, which can itself be false, together with the
                // server message for infoMessage.
                result.fold(
                    onSuccess = {
                        _presensi_success.postValue(it.status)
                        _infoMessage.postValue(it.message)
                    },
                    onFailure = { exception ->
                        _errorMessage.postValue(exception.message)
                        _infoMessage.postValue(exception.message)
                        _presensi_success.postValue(false)
                    }
                )
            } catch (e: Exception) {
                // Unlike the fetch methods, a thrown exception here also resolves presensi_success
                // to false, though no message text is posted.
                _presensi_success.postValue(false)
                Log.d("presensiViewModel", "err do absen  msg : " + e.message)
            }
        }
    }

    /**
     * Takes the same inputs as submitDoAbsen plus a nullable absenId, all forwarded to
     * doAbsenWithShift. Results land in the same LiveData, so an observer cannot tell which submit
     * method produced a value.
     */
    fun submitDoAbsenWithShift(
        context: Context,
        fotoUri: Uri,
        absenLong: String,
        absenLat: String,
        isLuar: String,
        footprint: String?,
        keterangan: String?,
        absenId: String?
    ) {
        viewModelScope.launch {
            try {
                val result = presensiRepository.doAbsenWithShift(
                    context = context,
                    fotoUri = fotoUri,
                    absenLong = absenLong,
                    absenLat = absenLat,
                    isLuar = isLuar,
                    footprint = footprint,
                    keterangan = keterangan,
                    absenId = absenId
                )
                Log.d("presensiViewModel", "do absen with shift : " + result)
                result.fold(
                    onSuccess = {
                        _presensi_success.postValue(it.status)
                        _infoMessage.postValue(it.message)
                    },
                    onFailure = { exception ->
                        _errorMessage.postValue(exception.message)
                        _infoMessage.postValue(exception.message)
                        _presensi_success.postValue(false)
                    }
                )
            } catch (e: Exception) {
                // As in submitDoAbsen, a thrown exception still reports false, so observers of
                // presensi_success are not left waiting.
                _presensi_success.postValue(false)
                Log.d("presensiViewModel", "err do absen with shift : " + e.message)

            }
        }
    }

    /**
     * jenis is forwarded as the filter, and the returned list is posted as-is even when empty,
     * with no info message as fetchHistoryPresensi has.
     */
    fun fetchHistoryAbsenKhusus(jenis: String) {
        viewModelScope.launch {
            try {
                val result = presensiRepository.getHistoryAbsenKhusus(jenis)
                Log.d("history-absen-khusus", " result view model : " + result)
                result.fold(
                    onSuccess = {
                        _history_absen_khusus.postValue(it)
                    },
                    onFailure = { exception ->
                        _errorMessage.postValue(exception.message)
                        _infoMessage.postValue(exception.message)
                    }
                )
            } catch (e: Exception) {
                Log.d("presensiViewModel", "err fetch history absen khusus : " + e.message)
            }
        }
    }

    /**
     * Posts the shift list unchanged. Failures reach both errorMessage and infoMessage, while a
     * thrown exception is only logged.
     */
    fun fetchListShift() {
        viewModelScope.launch {
            try {
                val result = presensiRepository.getListShift()
                Log.d("list-shift", " result view model : " + result)
                result.fold(
                    onSuccess = {
                        _list_shift.postValue(it)
                    },
                    onFailure = { exception ->
                        _errorMessage.postValue(exception.message)
                        _infoMessage.postValue(exception.message)
                    }
                )
            } catch (e: Exception) {
                Log.d("presensiViewModel", "err fetch list shift : " + e.message)
            }
        }
    }
}
