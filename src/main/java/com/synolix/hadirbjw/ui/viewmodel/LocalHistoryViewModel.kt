/*
 * Hands the UI a LiveData of stored history read from the repository, and runs inserts and full
 * deletes off the main thread.
 */
package com.synolix.hadirbjw.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synolix.hadirbjw.data.model.dao.HistoryPresensiLocal
import com.synolix.hadirbjw.data.repository.LocalPresensiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocalHistoryViewModel(private val localRepository: LocalPresensiRepository) : ViewModel() {

    // LiveData untuk nantinya diobservasi oleh UI
    val allHistory: LiveData<List<HistoryPresensiLocal>> = localRepository.getAllHistory()

    fun insert(history: HistoryPresensiLocal) {
        // Returns at once; the write runs on IO, and the job is cancelled with viewModelScope if
        // the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            localRepository.insert(history)
        }
    }

    fun deleteAllLocalData() {
        viewModelScope.launch(Dispatchers.IO) {
            localRepository.deleteAllLocalData()
        }
    }
}
