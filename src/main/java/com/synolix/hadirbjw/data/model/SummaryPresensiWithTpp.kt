/*
 * Holds an attendance and allowance summary that Moshi decodes from JSON and that Android
 * components pass to each other as a Parcelable. The Json annotations map snake_case keys onto the
 * properties. writeToParcel writes the fields in declaration order, and the Parcel constructor
 * reads them back in that same order, so the two must change together. Each nullable Int is stored
 * as a presence flag, followed by the value only when it is present; the strings are written
 * directly.
 */
package com.synolix.hadirbjw.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SummaryPresensiWithTpp(
    @Json(name = "golongan")
    val golongan: String,
    @Json(name = "dinas_luar")
    val dinasLuar: Int?,
    @Json(name = "cuti")
    val cuti: Int?,
    @Json(name = "masuk")
    val masuk: Int?,
    @Json(name = "tanpa_keterangan")
    val tanpaKeterangan: Int?,
    @Json(name = "total_jam_masuk")
    val totalJamMasuk: Int?,
    @Json(name = "target_jam_masuk")
    val targetJamMasuk: Int?,
    @Json(name = "persentase_kehadiran")
    val persentaseKehadiran: Int?,
    @Json(name = "persentase_kinerja")
    val persentaseKinerja: Int?,
    @Json(name = "tunjangan_kinerja")
    val tunjanganKinerja: String?,
    @Json(name = "tunjangan_maksimal")
    val tunjanganMaksimal: String?,
    @Json(name = "tunjangan_kotor")
    val tunjanganKotor: String?
    ) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. For each Int, the first
     * readInt is the flag: 0 yields null without reading another slot, and any other value
     * triggers a second readInt. For example, a dinasLuar of 3 was written as 1 then 3 and reads
     * back as 3, while null was written as 0 alone. The first string is asserted non-null because
     * golongan is non-nullable and is always written from a non-null value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {


    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // run makes dest the receiver, so every write call below goes to the parcel.
        dest.run {
            writeString(golongan)
            dinasLuar.let {
                // A flag of 0 marks null with no value after it, which tells the constructor not
                // to read a second int.
                if(it == null) writeInt(0)
                else{
                    writeInt(1)
                    writeInt(it)
                }
            }
            cuti.let {
                if(it == null) writeInt(0)
                else{
                    writeInt(1)
                    writeInt(it)
                }
            }
            masuk.let {
                if(it == null) writeInt(0)
                else{
                    writeInt(1)
                    writeInt(it)
                }
            }
            tanpaKeterangan.let {
                if(it == null) writeInt(0)
                else{
                    writeInt(1)
                    writeInt(it)
                }
            }
            totalJamMasuk.let {
                if(it == null) writeInt(0)
                else{
                    writeInt(1)
                    writeInt(it)
                }
            }
            targetJamMasuk.let {
                if(it == null) writeInt(0)
                else{
                    writeInt(1)
                    writeInt(it)
                }
            }
            persentaseKehadiran.let {
                if(it == null) writeInt(0)
                else{
                    writeInt(1)
                    writeInt(it)
                }
            }
            persentaseKinerja.let {
                if(it == null) writeInt(0)
                else{
                    writeInt(1)
                    writeInt(it)
                }
            }
            // writeString accepts null, so the three allowance strings need no separate flag.
            writeString(tunjanganKinerja)
            writeString(tunjanganMaksimal)
            writeString(tunjanganKotor)
        }
    }

    /**
     * Zero means the parceled data contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * object supplies.
     */
    companion object CREATOR : Parcelable.Creator<SummaryPresensiWithTpp> {
        override fun createFromParcel(parcel: Parcel): SummaryPresensiWithTpp {
            return SummaryPresensiWithTpp(parcel)
        }

        override fun newArray(size: Int): Array<SummaryPresensiWithTpp?> {
            return arrayOfNulls(size)
        }
    }
}
