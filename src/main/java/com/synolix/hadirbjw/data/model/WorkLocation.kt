package com.synolix.hadirbjw.data.model

import com.squareup.moshi.Json

/**
 * An office location with its radius in metres. The server sends [] where there is none, which
 * WorkLocationAdapter reads as null.
 */
data class WorkLocation(
    @Json(name = "latitude")
    val latitude: Double?,
    @Json(name = "longitude")
    val longitude: Double?,
    @Json(name = "radius")
    val radius: Int?
)
