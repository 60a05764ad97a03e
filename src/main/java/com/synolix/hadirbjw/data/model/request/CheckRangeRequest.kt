/*
 * Carries a latitude and longitude pair as a request body.
 */
package com.synolix.hadirbjw.data.model.request

data class CheckRangeRequest(
    val latitude: Double,
    val longitude: Double
)
