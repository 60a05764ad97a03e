/*
 * Sets up the device as the app sees it under Robolectric: the location permission, the GPS
 * switches and a fix. It also builds fresh fixes and resets the database singleton between tests.
 * playDevice has to run before the screen asks for a location, and again whenever a new fix is
 * wanted.
 */
package com.synolix.hadirbjw

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.synolix.hadirbjw.data.database.AppDatabase
import org.robolectric.Shadows.shadowOf

/** Plays the device for the activity: the location permission, GPS and a fix, as its LocationManager sees them. */
fun Activity.playDevice(permission: Boolean, gps: Boolean, fix: Location?) {
    // Denying both fine and coarse location leaves the app with no location permission at all.
    if (permission) shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    else shadowOf(application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(locationManager).setLocationEnabled(gps)
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
    // A null fix leaves the last simulated location as it was.
    if (fix != null) shadowOf(locationManager).simulateLocation(fix)
}

/** A GPS fix taken now. */
fun fix(lat: Double, lon: Double, mock: Boolean = false) = Location(LocationManager.GPS_PROVIDER).apply {
    latitude = lat; longitude = lon; accuracy = 5f; isMock = mock
    time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
}

/** Forgets the app's database, which lives as long as the process and so outlives a test's files. */
fun forgetDatabase() {
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
}
