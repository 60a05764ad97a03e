package com.synolix.hadirbjw

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.synolix.hadirbjw.host.AppHost

/** Every text shown under this view. */
fun View.texts(): List<String> = when (this) {
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    is TextView -> if (isShown) listOf(text.toString()) else emptyList()
    else -> emptyList()
}

/** Whether the activity's window comes to show the text (a snackbar included) while the app runs. */
fun Activity.shows(text: String) = AppHost.runUntil(20_000) { window.decorView.texts().any { it.contains(text) } }
