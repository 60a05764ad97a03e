/*
 * Status flag and message with a list of HistoryAbsenKhusus records.
 */
package com.synolix.hadirbjw.data.model.response

import com.synolix.hadirbjw.data.model.HistoryAbsenKhusus
import com.squareup.moshi.Json

/**
 * data defaults to an empty list when the JSON has no data key.
 */
data class HistoryAbsenKhususResponse(
    @Json(name = "status")
    val status: Boolean,

    @Json(name = "message")
    val message: String,

    @Json(name = "data")
    val data: List<HistoryAbsenKhusus> = emptyList()
)
