/*
 * Wraps a status flag, a message and a list of AttendanceShift entries.
 */
package com.synolix.hadirbjw.data.model.response

import com.synolix.hadirbjw.data.model.AttendanceShift
import com.squareup.moshi.Json

/**
 * The data list falls back to its empty default when the key is absent.
 */
data class AttendanceShiftResponse(
    @Json(name = "status")
    val status: Boolean,

    @Json(name = "message")
    val message: String,

    @Json(name = "data")
    val data: List<AttendanceShift> = emptyList()
)
