/*
 * Room DAO over history_presensi that inserts rows, observes them newest id first as LiveData, and
 * deletes either rows matching given waktu values or all rows.
 */
package com.synolix.hadirbjw.data.model.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PresensiDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(history: HistoryPresensiLocal)

    @Query("SELECT * FROM history_presensi ORDER BY id DESC")
    fun getAllLocalHistory(): LiveData<List<HistoryPresensiLocal>>

    /**
     * Rows are removed only where waktu exactly equals one of the given date strings.
     */
    @Query("DELETE FROM history_presensi WHERE waktu IN (:serverDates)")
    suspend fun deleteByDates(serverDates: List<String>)

    @Query("DELETE FROM history_presensi")
    suspend fun deleteAll()
}
