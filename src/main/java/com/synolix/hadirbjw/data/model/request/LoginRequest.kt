/*
 * Login request body carrying the credentials plus the device mac_address.
 */
package com.synolix.hadirbjw.data.model.request

data class LoginRequest(
    val username: String,
    val password: String,
    val mac_address: String
)
