/*
 * Robolectric shadow for Geocoder whose answer is held in a static field, so every Geocoder
 * instance in a test gives the same answer. The resetter clears it between tests, and a test sets
 * it again in its own setup.
 */
package com.synolix.hadirbjw;

import android.location.Address;
import android.location.Geocoder;
import java.util.Collections;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's platform geocoder as the tests play it: every lookup answers the address set here,
 * or an error when none is set.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
  public static String address;

  @Implementation
  protected static boolean isPresent() {
    return true;
  }

  /**
   * Only the listener form of getFromLocation is replaced. maxResults is ignored, and exactly one
   * Address carrying the requested coordinates comes back.
   */
  @Implementation
  protected void getFromLocation(double latitude, double longitude, int maxResults,
      Geocoder.GeocodeListener listener) {
    if (address == null) {
      listener.onError("Alamat tidak ditemukan");
      return;
    }
    Address found = new Address(new Locale("id", "ID"));
    found.setAddressLine(0, address);
    found.setLatitude(latitude);
    found.setLongitude(longitude);
    listener.onGeocode(Collections.singletonList(found));
  }

  @Resetter
  public static void reset() {
    address = null;
  }
}
