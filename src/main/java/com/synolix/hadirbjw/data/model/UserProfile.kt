/*
 * Holds the user's profile as the server's JSON names it, with Moshi mapping the snake_case keys
 * onto the properties.
 */
package com.synolix.hadirbjw.data.model

import com.squareup.moshi.Json

/**
 * id is the only non-nullable field; every other field may be null.
 */
data class UserProfile(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String?,
    @Json(name = "nip")
    val nip: String?,
    @Json(name = "work_unit_name")
    val workUnitName: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "avatar_url")
    val avatarUrl: String?,
    @Json(name = "jabatan")
    val jabatan: String?,
    @Json(name = "is_leader")
    val isLeader: Int?
)
