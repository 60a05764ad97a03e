/*
 * Moshi model of the absen/current reply: status flag, message and a nullable
 * SummaryPresensiWithTpp payload.
 */
package com.synolix.hadirbjw.data.model.response

import com.synolix.hadirbjw.data.model.SummaryPresensiWithTpp
import com.squareup.moshi.Json

data class SummaryPresensiTppResponse(
    @Json(name = "status")
    val status: Boolean,

    @Json(name = "message")
    val message: String,

    @Json(name = "data")
    val data: SummaryPresensiWithTpp? = null
)
