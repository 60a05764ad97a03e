package com.synolix.hadirbjw.data.model

import com.squareup.moshi.Json

/**
 * Today's check-in and check-out times; either is null until it happens.
 */
data class TodaySummary(
    @Json(name = "jam_masuk")
    val jamMasuk: String?,
    @Json(name = "jam_keluar")
    val jamKeluar: String?
)
