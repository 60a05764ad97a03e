/*
 * Hosts the main screen: a fragment container switched by a bottom navigation bar, plus a floating
 * button that starts attendance on the home fragment. onCreate creates the fragments once, shows
 * the home fragment and asks for notification permission. It then wires the button and the
 * navigation bar. The profile item opens a separate activity instead of swapping fragments, and
 * choosing home again reuses the same fragment instance.
 */
package com.synolix.hadirbjw.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.synolix.hadirbjw.R
import com.synolix.hadirbjw.databinding.ActivityHomeBinding
import com.synolix.hadirbjw.ui.fragment.HistoryFragment
import com.synolix.hadirbjw.ui.fragment.HomeFragmentSecondary

class HomeActivity : AppCompatActivity() {

    lateinit var binding : ActivityHomeBinding
    var TAG_FCM = "my-fcm"

    private lateinit var homeFragmentSecondary: HomeFragmentSecondary
    private lateinit var historyFragment: HistoryFragment

    /**
     * The launcher is registered as a property initializer, so it exists before the activity
     * starts, as the Activity Result API requires. The answer is only logged.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                Log.d(TAG_FCM, "Notification permission granted")

            } else {
                Log.d(TAG_FCM, "Notification permission denied")

            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        homeFragmentSecondary = HomeFragmentSecondary()
        historyFragment = HistoryFragment()

        loadFragment(homeFragmentSecondary)

        requestNotifPermission()

        setupListener()


        val bottomNav = findViewById<BottomNavigationView>(R.id.bottomNavMenu)

        // Returning true marks the tapped item as selected. The presensi item returns true without
        // changing the content, and any other id returns false, so that item is not selected.
        bottomNav.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_home -> {
                    loadFragment(homeFragmentSecondary)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.menu_profile -> {
                    // The profile screen is stacked on top, and this activity stays underneath
                    // with its current fragment.
                    val i = Intent(this, ProfileActivity::class.java)
                    startActivity(i)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.menu_presensi -> {
                    // FAB is handled separately
                    return@setOnNavigationItemSelectedListener true
                }
            }
            false
        }
    }


    fun requestNotifPermission(){
        // Below API 33, notifications need no runtime permission, so no request is made. On newer
        // versions the dialog is launched only when the permission is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun getFCMToken(){

        // The token is fetched asynchronously. Only whether it is non-null is logged, never the
        // token itself. A failed fetch is logged as a warning and then ignored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(TAG_FCM, "Fetching FCM token failed", task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            Log.d(TAG_FCM, "FCM Token received: ${token != null}")

        }
    }



    private fun setupListener(){

        binding.fabPresensi.setOnClickListener {
            // The fragment currently in the container decides the outcome: when anything other
            // than HomeFragmentSecondary is shown, a tap does nothing.
            val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

            if (currentFragment is HomeFragmentSecondary) {
                currentFragment.startPresensi()
            }
        }

    }


    /**
     * replace removes whatever fragment the container holds. commit is asynchronous, so the swap
     * happens after this method returns.
     */
    fun loadFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }


}
