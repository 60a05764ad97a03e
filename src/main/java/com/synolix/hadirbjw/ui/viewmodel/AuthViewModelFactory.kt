/*
 * Lets a ViewModelProvider build AuthViewModel with the given AuthRepository, and throws
 * IllegalArgumentException for any other requested class.
 */
package com.synolix.hadirbjw.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synolix.hadirbjw.data.repository.AuthRepository

class AuthViewModelFactory(private val repository: AuthRepository) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, but the assignability test below guarantees it matches T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(AuthViewModel::class.java) -> {
                AuthViewModel(repository) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
