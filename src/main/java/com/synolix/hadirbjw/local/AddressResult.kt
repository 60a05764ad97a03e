/*
 * Models a geocoding outcome as either parsed address parts or an error message.
 */
package com.synolix.hadirbjw.local

/**
 * The outcome of a reverse geocoding request.
 */
sealed class AddressResult {
    data class Success(val address: AddressData) : AddressResult()
    data class Error(val message: String) : AddressResult()
}

/**
 * All nine address parts are non-null Strings, including both the full and short forms.
 */
data class AddressData(
    val fullAddress: String,
    val street: String,
    val subLocality: String,
    val locality: String,
    val subAdminArea: String,
    val adminArea: String,
    val country: String,
    val postalCode: String,
    val shortAddress: String
)
