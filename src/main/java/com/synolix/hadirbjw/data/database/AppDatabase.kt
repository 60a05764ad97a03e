/*
 * Room database with one HistoryPresensiLocal table, read and written through presensiDao.
 * getDatabase builds a single shared instance lazily, using the application context.
 */
package com.synolix.hadirbjw.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.synolix.hadirbjw.data.model.dao.HistoryPresensiLocal
import com.synolix.hadirbjw.data.model.dao.PresensiDao

@Database(entities = [HistoryPresensiLocal::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun presensiDao(): PresensiDao

    companion object {
        @Volatile private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // The second null check inside the lock keeps two threads that both saw null from
            // building two databases.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "presensi_db"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
