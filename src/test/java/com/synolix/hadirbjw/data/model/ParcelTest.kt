/*
 * Writes each model into a Parcel, rewinds it and reads it back through the model's CREATOR. A
 * read order that differs from the write order then shows up as an unequal object.
 */
package com.synolix.hadirbjw.data.model

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The models that travel in intents come back whole from a Parcel. */
@RunWith(RobolectricTestRunner::class)
class ParcelTest {

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Without rewinding, reading would start after the written data.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            // The parcel is recycled in finally, also when reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun presensiTravelsToDetail() {
        val presensi = Presensi(
            "2026-12-01", "07:30:00", null, 12, 3, "105.26", "-5.42", null, null,
            null, "http://127.0.0.1/foto/1.jpg", "8", "hadir", "Shift Pagi"
        )
        assertEquals(presensi, roundTrip(presensi, Presensi.CREATOR))
    }

    @Test
    fun attendanceShiftKeepsNullAndSetNumbers() {
        // Nulls sit between set numbers and strings, so a null that shifted a later field would be
        // caught.
        val shift = AttendanceShift(
            7, "reguler", "07:30:00", "16:00:00", "Senin", null, 2, null,
            "Shift Pagi", "15", 1, null
        )
        assertEquals(shift, roundTrip(shift, AttendanceShift.CREATOR))
    }
}
