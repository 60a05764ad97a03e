/*
 * Unlike the other responses, status here is nullable, next to the message.
 */
package com.synolix.hadirbjw.data.model.response

import com.squareup.moshi.Json

data class IsInRangeResponse(
    @Json(name = "status")
    val status: Boolean?,

    @Json(name = "message")
    val message: String
)
