/*
 * Request body for AuthRepository.forgetPassword, holding only the email.
 */
package com.synolix.hadirbjw.data.model.request

data class ForgotPasswordRequest(
    val email: String
)
