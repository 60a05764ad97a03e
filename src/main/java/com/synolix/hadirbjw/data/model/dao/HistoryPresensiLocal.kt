package com.synolix.hadirbjw.data.model.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign a fresh row id on each insert.
 */
@Entity(tableName = "history_presensi")
data class HistoryPresensiLocal(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val shiftName: String,
    val waktu: String,
    val latitude: String,
    val longitude: String,
    val imagePath: String,
    val status: String = "Sukses"
)
