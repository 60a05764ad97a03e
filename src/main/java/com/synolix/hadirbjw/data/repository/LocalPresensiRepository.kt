/*
 * Passes straight through to PresensiDao. Reads return LiveData that Room refreshes when the table
 * changes, and writes are suspend calls to be run from a coroutine.
 */
package com.synolix.hadirbjw.data.repository

import androidx.lifecycle.LiveData
import com.synolix.hadirbjw.data.model.dao.HistoryPresensiLocal
import com.synolix.hadirbjw.data.model.dao.PresensiDao

/**
 * Attendance kept on the device (Room) until the server's history holds it.
 */
class LocalPresensiRepository(private val presensiDao: PresensiDao) {

    fun getAllHistory(): LiveData<List<HistoryPresensiLocal>> = presensiDao.getAllLocalHistory()

    suspend fun insert(history: HistoryPresensiLocal) {
        presensiDao.insertHistory(history)
    }

    suspend fun deleteAllLocalData() {
        presensiDao.deleteAll()
    }
}
