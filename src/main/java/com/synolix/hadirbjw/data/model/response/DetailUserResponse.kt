/*
 * Status, message and an optional UserProfile from the profile call.
 */
package com.synolix.hadirbjw.data.model.response

import com.synolix.hadirbjw.data.model.UserProfile
import com.squareup.moshi.Json

/**
 * AuthRepository.getProfile fails with the message whenever status is false.
 */
data class DetailUserResponse(
    @Json(name = "status")
    val status: Boolean,

    @Json(name = "message")
    val message: String,

    @Json(name = "data")
    val data: UserProfile? = null
)
