/*
 * Obtains a one-shot location fix through LocationManagerCompat and checks whether that fix is
 * mocked. getCurrentLocation checks permission, picks the first enabled provider, then turns the
 * callback into a coroutine result bounded by a 15-second timeout. detectFakeGPS reuses that fix
 * and reads the platform's mock flag. Both return LocationResult or FakeGpsResult values rather
 * than throwing.
 */
package com.synolix.hadirbjw.local

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

sealed class LocationResult {
    data class Success(val location: Location) : LocationResult()
    data class Error(val message: String) : LocationResult()
}

/**
 * isFakeDetected is true when the fix comes from a mock provider; detectionMethods says why.
 */
data class FakeGpsResult(val isFakeDetected: Boolean, val detectionMethods: List<String>)

/**
 * The device's location through the platform LocationManager.
 */
class LocationHelper(private val context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Either fine or coarse permission is enough.
     */
    fun hasLocationPermission(): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    fun isLocationEnabled(): Boolean = LocationManagerCompat.isLocationEnabled(locationManager)

    /**
     * A current fix from GPS, or from the network when GPS is off; Error when there is no
     * permission, no provider, or no fix within the timeout.
     */
    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(): LocationResult {
        if (!hasLocationPermission()) return LocationResult.Error("Izin akses lokasi belum diberikan")
        // GPS is preferred; the network provider is tried only when GPS is disabled.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { locationManager.isProviderEnabled(it) }
            ?: return LocationResult.Error("GPS tidak aktif")
        // On timeout the coroutine is cancelled, which cancels the signal and the pending request,
        // and location becomes null.
        val location = withTimeoutOrNull(LOCATION_TIMEOUT_MS) {
            suspendCancellableCoroutine<Location?> { cont ->
                val signal = CancellationSignal()
                cont.invokeOnCancellation { signal.cancel() }
                // The callback runs on the main thread and may deliver a null location, which also
                // yields Error.
                LocationManagerCompat.getCurrentLocation(
                    locationManager, provider, signal, ContextCompat.getMainExecutor(context)
                ) { cont.resume(it) }
            }
        }
        return if (location != null) LocationResult.Success(location)
        else LocationResult.Error("Gagal mendapatkan lokasi, coba lagi")
    }

    suspend fun detectFakeGPS(): FakeGpsResult {
        // Without a fix, this reports no detection instead of an error.
        val location = (getCurrentLocation() as? LocationResult.Success)?.location
            ?: return FakeGpsResult(false, emptyList())
        // API 31 and above use isMock; older versions fall back to the deprecated
        // isFromMockProvider.
        @Suppress("DEPRECATION")
        val isMock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider
        return if (isMock) {
            FakeGpsResult(true, listOf("Lokasi palsu (mock location) terdeteksi pada provider ${location.provider}"))
        } else {
            FakeGpsResult(false, emptyList())
        }
    }

    companion object {
        private const val LOCATION_TIMEOUT_MS = 15_000L
    }
}
