/*
 * Signs an account in without the login screen. The device ID is stored, the login call goes
 * straight to the API and the returned token is stored. Then the start screen runs, so that it
 * saves the profile and the shifts before its Home intent is returned.
 */
package com.synolix.hadirbjw

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.synolix.hadirbjw.data.model.request.LoginRequest
import com.synolix.hadirbjw.host.AppHost
import com.synolix.hadirbjw.local.SessionManager
import com.synolix.hadirbjw.network.ApiClient
import com.synolix.hadirbjw.ui.SplashActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/** A seeded account of the stand-in server. */
enum class Account(val email: String, val password: String, val device: String) {
    BUDI("budi@bkpsdm.example", "rahasia123", "device-budi"),
    SITI("siti@rsud.example", "perawat2024", "device-siti"),
    AHMAD("ahmad@setda.example", "kepala2024", "device-ahmad"),
    RUDI("rudi@upt.example", "lapangan2024", "device-rudi"),
    TONO("tono@kecamatan.example", "kecamatan24", "device-tono")
}

/**
 * Signs the account in on its device and runs the start screen, which saves the profile and the
 * shift list; the intent that it opens Home with.
 */
fun signIn(account: Account): Intent {
    val session = SessionManager(ApplicationProvider.getApplicationContext())
    // The device ID is stored before login, so that the session and the login request carry the
    // same one.
    session.updateDeviceID(account.device)
    val token = runBlocking {
        ApiClient().create(null).login(LoginRequest(account.email, account.password, account.device)).token
    }
    // A missing token fails the test here rather than later on a screen.
    session.updateToken(token!!)
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    return AppHost.awaitStarted(splash)!!
}
