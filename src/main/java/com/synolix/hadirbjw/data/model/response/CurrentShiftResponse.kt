/*
 * Wraps the status flag and message with an optional CurrentShift.
 */
package com.synolix.hadirbjw.data.model.response

import com.synolix.hadirbjw.data.model.CurrentShift
import com.squareup.moshi.Json

/**
 * data stays null when the server sends no current shift.
 */
data class CurrentShiftResponse(
    @Json(name = "status")
    val status: Boolean,

    @Json(name = "message")
    val message: String,

    @Json(name = "data")
    val data: CurrentShift? = null
)
