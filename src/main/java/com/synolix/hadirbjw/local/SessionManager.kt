/*
 * Stores the signed-in user's profile, API token, device ID, footprint key and shift choices in
 * one private SharedPreferences file, and reads them back. Every write goes through one Editor
 * created at construction and ends with apply(), so the values are saved in the background rather
 * than before the call returns. The selected shift is kept as Gson JSON and parsed back on read,
 * while the shift list is kept as whatever string the caller passes. Login state comes only from
 * whether a token is stored, so the clear methods also end the login.
 */
package com.synolix.hadirbjw.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.synolix.hadirbjw.data.model.AttendanceShift
import com.synolix.hadirbjw.data.model.UserModel

class SessionManager(context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
    /**
     * One Editor is shared by all methods, so the puts made by one method are held together until
     * that method's apply() call.
     */
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    // Save user session
    fun saveUserSession(user: UserModel) {
        editor.putString("UID", user.uid)
        editor.putString("NAME", user.name)
        editor.putString("NIP", user.nip)
        editor.putString("PERANGKAT_DAERAH", user.perangkatDaerah)
        editor.putString("JABATAN", user.jabatan)
        editor.putString("EMAIL", user.email)
        editor.putString("AVATAR_URL", user.avatarUrl)
        editor.putString("LARAVEL_TOKEN", user.laravelToken)
        // A null leader flag is stored as 0, which is also the default that getUserSession uses
        // when the key is absent.
        editor.putInt("IS_LEADER", user.isLeader ?: 0)
        editor.apply()
    }

    fun clearSession() {
        editor.clear().apply()
    }

    /**
     * The device ID has to be read before clear() wipes every key, and then written back with a
     * second apply(), so it survives a logout.
     */
    fun clearSessionExceptDeviceID() {
        val deviceID = sharedPreferences.getString("DEVICE_ID", null)
        editor.clear().apply()

        if (deviceID != null) {
            editor.putString("DEVICE_ID", deviceID).apply()
        }
    }

    /**
     * Compares elapsed time, not calendar dates: a reset at 23:00 followed by a check at 08:00 the
     * next day is 9 hours apart and returns false; 86,400,000 ms fits in an Int and is widened to
     * Long for the comparison.
     */
    private fun isNewDay(lastResetTime: Long, currentTime: Long): Boolean {
        val oneDayInMillis = 24 * 60 * 60 * 1000
        return (currentTime - lastResetTime) >= oneDayInMillis
    }

    fun updateToken(newToken: String) {
        editor.putString("LARAVEL_TOKEN", newToken)
        editor.apply()
    }

    fun updateDeviceID(newDeviceID: String) {
        editor.putString("DEVICE_ID", newDeviceID)
        editor.apply()
    }

    fun saveSelectedShift(shift: AttendanceShift) {
        val gson = Gson()
        // getSelectedShift reads this JSON back through a TypeToken for AttendanceShift.
        val json = gson.toJson(shift)
        editor.putString("SELECTED_SHIFT_OBJECT", json)
        editor.apply()
    }

    fun updateFootprintKey(newKey: String) {
        editor.putString("FOOTPRINT_KEY", newKey)
        editor.apply()
    }

    fun updateListShift(attendanceShiftListJson: String) {
        editor.putString("LIST_SHIFT", attendanceShiftListJson)
        editor.apply()
    }

    fun saveFootprintKey(key: String) {
        editor.putString("FOOTPRINT_KEY", key)
        editor.apply()
    }

    fun saveCurrentShiftName(key: String) {
        editor.putString("SHIFT_NAME_KEY", key)
        editor.apply()
    }

    fun getToken(): String? {
        return sharedPreferences.getString("LARAVEL_TOKEN", null)
    }

    /**
     * Reads the same FOOTPRINT_KEY entry as getFootprintKey, and both updateFootprintKey and
     * saveFootprintKey write that entry.
     */
    fun getPresensiKeyAPI(): String? {
        return sharedPreferences.getString("FOOTPRINT_KEY", null)
    }

    fun getFootprintKey(): String? {
        return sharedPreferences.getString("FOOTPRINT_KEY", null)
    }

    fun getCurrentShiftName(): String? {
        return sharedPreferences.getString("SHIFT_NAME_KEY", null)
    }

    fun getDeviceID(): String? {
        return sharedPreferences.getString("DEVICE_ID", null)
    }

    fun getSelectedShift(): AttendanceShift? {
        val gson = Gson()
        val json = sharedPreferences.getString("SELECTED_SHIFT_OBJECT", null)
        return if (json != null) {
            val type = object : TypeToken<AttendanceShift>() {}.type
            gson.fromJson(json, type)
        } else {
            null
        }
    }

    fun getListShift(): String? {
        return sharedPreferences.getString("LIST_SHIFT", null)
    }

    /**
     * Always returns a UserModel, even when nothing is stored: uid becomes an empty string, the
     * other text fields are null and isLeader is 0.
     */
    fun getUserSession(): UserModel {
        return UserModel(
            uid = sharedPreferences.getString("UID", "") ?: "",
            name = sharedPreferences.getString("NAME", null),
            nip = sharedPreferences.getString("NIP", null),
            perangkatDaerah = sharedPreferences.getString("PERANGKAT_DAERAH", null),
            email = sharedPreferences.getString("EMAIL", null),
            avatarUrl = sharedPreferences.getString("AVATAR_URL", null),
            laravelToken = sharedPreferences.getString("LARAVEL_TOKEN", null),
            jabatan = sharedPreferences.getString("JABATAN", null),
            isLeader = sharedPreferences.getInt("IS_LEADER", 0)
        )
    }

    /**
     * Once clearSession has removed the token, updateToken is enough to make this return true
     * again.
     */
    fun isLoggedIn(): Boolean {
        return sharedPreferences.getString("LARAVEL_TOKEN", null) != null
    }
}
