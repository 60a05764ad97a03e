package com.synolix.hadirbjw.data.model

/**
 * The signed-in user as SessionManager stores it.
 */
data class UserModel(
    val uid: String,
    val name: String?,
    val nip: String?,
    val perangkatDaerah: String?,
    val email: String?,
    val avatarUrl: String?,
    val laravelToken: String?,
    val jabatan: String?,
    val isLeader: Int?
)
