/*
 * Reverse-geocodes a latitude/longitude pair into an AddressData wrapped in AddressResult.
 * getAddressFromCoordinates tries the platform Geocoder first, using the callback API on Android
 * 13+ and the blocking call below it, and switches to the Nominatim HTTP service if an exception
 * escapes. getAddressFromBigDataCloud is a separate public path that no other method here calls.
 * Each source has its own parser that maps its fields onto the same AddressData shape, and all of
 * them build shortAddress through buildShortAddress. Geocoder and network work runs on
 * Dispatchers.IO.
 */
package com.synolix.hadirbjw.local

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The Context is used only to construct the Geocoder.
 */
class GeocodingHelper(private val context: Context) {

    suspend fun getAddressFromCoordinates(
        latitude: Double,
        longitude: Double
    ): AddressResult = withContext(Dispatchers.IO) {

        // With no geocoding backend this returns an Error without trying Nominatim, so only
        // getAddressWithFallback reaches the network in that case.
        if (!Geocoder.isPresent()) {
            return@withContext AddressResult.Error("Geocoder tidak tersedia di device ini")
        }

        try {
            val geocoder = Geocoder(context)
            // On API 33+ the listener result is returned as is, and an exception thrown while
            // starting that call still falls into the catch below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return@withContext getAddressAsync(geocoder, latitude, longitude)
            }
            @Suppress("DEPRECATION")
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)

            if (!addresses.isNullOrEmpty()) {
                AddressResult.Success(parseAddress(addresses[0]))
            } else {
                AddressResult.Error("Alamat tidak ditemukan")
            }
        } catch (e: Exception) {
            // Any exception, such as an IOException from a network-backed geocoder, is replaced by
            // the Nominatim result, whether that is a Success or an Error.
            getAddressFromNominatim(latitude, longitude)
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private suspend fun getAddressAsync(
        geocoder: Geocoder,
        latitude: Double,
        longitude: Double
    ): AddressResult = suspendCancellableCoroutine { cont ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    // An empty list becomes an Error rather than a Success with empty fields.
                    if (addresses.isNotEmpty()) {
                        cont.resume(AddressResult.Success(parseAddress(addresses[0])))
                    } else {
                        cont.resume(AddressResult.Error("Alamat tidak ditemukan"))
                    }
                }

                override fun onError(errorMessage: String?) {
                    // A null platform message falls back to the same not-found text used above.
                    cont.resume(AddressResult.Error(errorMessage ?: "Alamat tidak ditemukan"))
                }
            })
        }
    }

    private suspend fun getAddressFromNominatim(
        latitude: Double,
        longitude: Double
    ): AddressResult = withContext(Dispatchers.IO) {
        try {
            // addressdetails=1 asks for the nested "address" object that parseNominatimResponse
            // reads its components from.
            val urlString = "https://nominatim.openstreetmap.org/reverse?format=json&lat=$latitude&lon=$longitude&zoom=18&addressdetails=1"
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection

            // This request sends a custom User-Agent header, while the BigDataCloud request below
            // sends none.
            connection.setRequestProperty("User-Agent", "PresensiApp/1.0 (Android)")
            connection.requestMethod = "GET"
            // Both timeouts are 10 s, and a timeout exception ends up in the catch as an Error.
            connection.connectTimeout = 10000
            connection.readTimeout = 10000

            // Reading responseCode is what sends the request.
            val responseCode = connection.responseCode
            // Only 200 is parsed. Any other status becomes an Error carrying the code, for example
            // "HTTP Error: 429".
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // The whole body is read into one string, and use closes the reader afterwards.
                val response = BufferedReader(InputStreamReader(connection.inputStream)).use { it.readText() }

                val jsonObject = JSONObject(response)
                return@withContext AddressResult.Success(parseNominatimResponse(jsonObject))
            } else {
                return@withContext AddressResult.Error("HTTP Error: $responseCode")
            }
        } catch (e: Exception) {
            // JSON parse failures also end here, so the message may come from JSONObject rather
            // than from the network.
            return@withContext AddressResult.Error("Nominatim error: ${e.message}")
        }
    }

    suspend fun getAddressFromBigDataCloud(
        latitude: Double,
        longitude: Double
    ): AddressResult = withContext(Dispatchers.IO) {
        try {
            // localityLanguage=id asks for place names in Indonesian.
            val urlString = "https://api.bigdatacloud.net/data/reverse-geocode-client?latitude=$latitude&longitude=$longitude&localityLanguage=id"
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 10000
            connection.readTimeout = 10000

            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val response = BufferedReader(InputStreamReader(connection.inputStream)).use { it.readText() }

                val jsonObject = JSONObject(response)
                return@withContext AddressResult.Success(parseBigDataCloudResponse(jsonObject))
            } else {
                return@withContext AddressResult.Error("HTTP Error: $responseCode")
            }
        } catch (e: Exception) {
            return@withContext AddressResult.Error("BigDataCloud error: ${e.message}")
        }
    }

    /**
     * Null Address fields become empty strings, so AddressData never holds nulls from this source.
     */
    private fun parseAddress(address: Address): AddressData {
        val fullAddress = address.getAddressLine(0) ?: ""
        return AddressData(
            fullAddress = fullAddress,
            street = address.thoroughfare ?: "",
            subLocality = address.subLocality ?: "",
            locality = address.locality ?: "",
            subAdminArea = address.subAdminArea ?: "",
            adminArea = address.adminArea ?: "",
            country = address.countryName ?: "",
            postalCode = address.postalCode ?: "",
            shortAddress = buildShortAddress(address.thoroughfare, address.locality, address.adminArea)
        )
    }

    /**
     * If "address" is missing, every component is empty, but fullAddress still comes from
     * display_name.
     */
    private fun parseNominatimResponse(json: JSONObject): AddressData {
        val address = json.optJSONObject("address")
        val road = address?.optString("road", "") ?: ""
        val village = address?.optString("village", "") ?: ""
        val suburb = address?.optString("suburb", "") ?: ""
        val city = address?.optString("city", "") ?: ""
        val cityDistrict = address?.optString("city_district", "") ?: ""
        val county = address?.optString("county", "") ?: ""
        val state = address?.optString("state", "") ?: ""
        val country = address?.optString("country", "") ?: ""
        val postalCode = address?.optString("postcode", "") ?: ""

        val fullAddress = json.optString("display_name", "")

        // The locality in shortAddress prefers city, then village. With city "" and village "V",
        // road "R" and state "S" give "R, V, S".
        val shortAddress = buildShortAddress(
            street = if (road.isNotEmpty()) road else null,
            locality = if (city.isNotEmpty()) city else if (village.isNotEmpty()) village else null,
            adminArea = if (state.isNotEmpty()) state else null
        )

        return AddressData(
            fullAddress = fullAddress,
            street = road,
            subLocality = if (suburb.isNotEmpty()) suburb else village,
            locality = if (city.isNotEmpty()) city else cityDistrict,
            subAdminArea = county,
            adminArea = state,
            country = country,
            postalCode = postalCode,
            shortAddress = shortAddress
        )
    }

    private fun parseBigDataCloudResponse(json: JSONObject): AddressData {
        val locality = json.optString("locality", "")
        val city = json.optString("city", "")
        val principalSubdivision = json.optString("principalSubdivision", "")
        val countryName = json.optString("countryName", "")

        val localityInfo = json.optJSONObject("localityInfo")
        val administrative = localityInfo?.optJSONArray("administrative")
        var subDistrict = ""
        // Only the first administrative entry is read. A non-object there makes getJSONObject
        // throw, and the caller's catch turns that into an Error.
        if (administrative != null && administrative.length() > 0) {
            val areaInfo = administrative.getJSONObject(0)
            subDistrict = areaInfo.optString("name", "")
        }

        // Empty parts are skipped, and locality falls back to city. For example, subDistrict "",
        // locality "", city "C", subdivision "P" and country "N" give "C, P, N".
        val fullAddress = listOf(subDistrict, locality.ifEmpty { city }, principalSubdivision, countryName)
            .filter { it.isNotEmpty() }.joinToString(", ")

        val shortAddress = buildShortAddress(
            street = null,
            locality = if (locality.isNotEmpty()) locality else if (city.isNotEmpty()) city else null,
            adminArea = if (principalSubdivision.isNotEmpty()) principalSubdivision else null
        )

        // The administrative name goes into street. subLocality, subAdminArea and postalCode are
        // always empty for this source.
        return AddressData(
            fullAddress = fullAddress,
            street = subDistrict,
            subLocality = "",
            locality = if (locality.isNotEmpty()) locality else city,
            subAdminArea = "",
            adminArea = principalSubdivision,
            country = countryName,
            postalCode = "",
            shortAddress = shortAddress
        )
    }

    /**
     * Drops null and empty parts and joins the rest with ", ". For example, (null, "L", "") gives
     * "L", and all parts missing gives "".
     */
    private fun buildShortAddress(
        street: String?,
        locality: String?,
        adminArea: String?
    ): String {
        val parts = listOfNotNull(
            street?.takeIf { it.isNotEmpty() },
            locality?.takeIf { it.isNotEmpty() },
            adminArea?.takeIf { it.isNotEmpty() }
        )
        return parts.joinToString(", ")
    }

    suspend fun getAddressWithFallback(
        latitude: Double,
        longitude: Double
    ): AddressResult {
        val result = getAddressFromCoordinates(latitude, longitude)
        // Any Error here triggers Nominatim: no Geocoder, an empty result, or a failed Nominatim
        // call made inside getAddressFromCoordinates' catch, which means Nominatim can be queried
        // twice.
        if (result is AddressResult.Error) {
            return getAddressFromNominatim(latitude, longitude)
        }
        return result
    }
}
