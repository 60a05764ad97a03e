/*
 * Moshi model of the absen/today reply, carrying a status flag, a message and a nullable
 * TodaySummary.
 */
package com.synolix.hadirbjw.data.model.response

import com.synolix.hadirbjw.data.model.TodaySummary
import com.squareup.moshi.Json

data class TodaySummaryResponse(
    @Json(name = "status")
    val status: Boolean,

    @Json(name = "message")
    val message: String,

    @Json(name = "data")
    val data: TodaySummary? = null
)
