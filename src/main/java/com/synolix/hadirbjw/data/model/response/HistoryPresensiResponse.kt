package com.synolix.hadirbjw.data.model.response

import com.synolix.hadirbjw.data.model.Presensi
import com.squareup.moshi.Json

/**
 * data may be empty or null; queue_status is true while a submission is not yet processed.
 */
data class HistoryPresensiResponse(
    @Json(name = "status")
    val status: Boolean,

    @Json(name = "message")
    val message: String,

    @Json(name = "data")
    val data: List<Presensi>? = null,

    @Json(name = "queue_status")
    val queue_status: Boolean = false
)
