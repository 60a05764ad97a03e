/*
 * Request body for submitting an attendance record; footprint and keterangan may be null.
 */
package com.synolix.hadirbjw.data.model.request

data class DoAbsenRequest(
    val absen_foto: String,
    val absen_long: String,
    val absen_lat: String,
    val is_luar: String,
    val footprint: String?,
    val keterangan: String?
)
