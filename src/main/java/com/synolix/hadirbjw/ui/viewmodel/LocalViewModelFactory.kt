/*
 * Builds LocalHistoryViewModel from the repository given at construction; a request for any other
 * class throws IllegalArgumentException.
 */
package com.synolix.hadirbjw.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synolix.hadirbjw.data.repository.LocalPresensiRepository

/**
 * localRepo must be non-null when LocalHistoryViewModel is requested, since the !! throws
 * otherwise.
 */
class LocalViewModelFactory(private val localRepo: LocalPresensiRepository? = null): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LocalHistoryViewModel::class.java)){
            @Suppress("UNCHECKED_CAST")
            return LocalHistoryViewModel(localRepo!!) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
