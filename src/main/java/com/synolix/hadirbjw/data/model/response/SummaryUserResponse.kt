package com.synolix.hadirbjw.data.model.response

import com.synolix.hadirbjw.data.model.SummaryUser
import com.squareup.moshi.Json

/**
 * Response class for user summary statistics API
 */
data class SummaryUserResponse(
    @Json(name = "status")
    val status: Boolean,

    @Json(name = "message")
    val message: String,

    @Json(name = "data")
    val data: SummaryUser? = null
)
