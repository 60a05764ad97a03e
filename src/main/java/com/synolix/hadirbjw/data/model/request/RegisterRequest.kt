/*
 * Registration request body pairing the account credentials and a password confirmation with the
 * device mac_address.
 */
package com.synolix.hadirbjw.data.model.request

data class RegisterRequest(
    val nip: String,
    val email: String,
    val password: String,
    val password_confirmation: String,
    val mac_address: String
)
