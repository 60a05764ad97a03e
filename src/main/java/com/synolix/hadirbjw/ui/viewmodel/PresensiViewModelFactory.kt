/*
 * Builds PresensiViewModel around the repository passed in; isAssignableFrom also accepts a
 * request for a supertype of it, and any other class throws IllegalArgumentException.
 */
package com.synolix.hadirbjw.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synolix.hadirbjw.data.repository.PresensiRepository

class PresensiViewModelFactory(private val repository: PresensiRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T{
        if (modelClass.isAssignableFrom(PresensiViewModel::class.java)){
            @Suppress("UNCHECKED_CAST")
            return PresensiViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
