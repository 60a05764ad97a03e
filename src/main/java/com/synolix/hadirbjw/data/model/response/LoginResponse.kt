/*
 * Moshi model of the login reply: status flag, message, nullable token and untyped optional data.
 */
package com.synolix.hadirbjw.data.model.response

import com.squareup.moshi.Json

data class LoginResponse(
    @Json(name = "status")
    val status: Boolean,
    @Json(name = "message")
    val message: String,
    @Json(name = "token")
    val token: String?,
    @Json(name = "data")
    val data: Any? = null
)
