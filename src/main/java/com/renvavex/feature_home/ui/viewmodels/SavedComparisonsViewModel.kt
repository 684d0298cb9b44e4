/*
 * Backs the saved-comparisons screen by exposing the user's saved filters with purpose
 * "comparison" as a StateFlow of SavedComparisonsUiState. On creation it launches two coroutines:
 * one inserts three sample comparisons when the user has none, and the other collects the DAO flow
 * into the state. Deletion goes straight to the DAO and writes state only on failure.
 */
package com.renvavex.feature_home.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.database.dao.SearchFilterDao
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SavedComparisonsViewModel @Inject constructor(
    private val searchFilterDao: SearchFilterDao
) : ViewModel() {

    private val _uiState = MutableStateFlow(SavedComparisonsUiState())
    val uiState: StateFlow<SavedComparisonsUiState> = _uiState.asStateFlow()

    /**
     * Read once when the view model is built, so a later change to UserSession is not seen; with
     * no user set, every query and seeded row uses "user_1".
     */
    private val userId = UserSession.userId ?: "user_1"

    init {
        // Both calls launch and return at once, so seeding and observing run concurrently; the
        // observer may first receive an empty list and shows the seeded rows only if the DAO flow
        // emits again after the insert.
        seedMockComparisonsIfNeeded()
        observeSavedComparisons()
    }

    private fun seedMockComparisonsIfNeeded() {
        viewModelScope.launch {
            // Any failure in the check or the insert is swallowed, leaving the state untouched and
            // the list simply empty.
            try {
                // firstOrNull takes only the first emission, so this is a one-off check rather
                // than a subscription; a null or empty result triggers seeding.
                val existing = searchFilterDao.getSavedFiltersByPurpose(userId, "comparison").firstOrNull()
                if (existing.isNullOrEmpty()) {
                    // createdAt is set 86,400,000 ms, three times that and seven times that before
                    // now, so each seeded row has a different age.
                    val mockComparisons = listOf(
                        com.renvavex.core.database.entities.SearchFilterEntity(
                            id = java.util.UUID.randomUUID().toString(),
                            userId = userId,
                            query = "Teff Varieties",
                            category = "Grains",
                            region = "Amhara",
                            zone = null,
                            woreda = null,
                            kebele = null,
                            minPrice = 5000.0,
                            maxPrice = 7500.0,
                            purpose = "comparison",
                            isSaved = true,
                            createdAt = System.currentTimeMillis() - 86400000
                        ),
                        com.renvavex.core.database.entities.SearchFilterEntity(
                            id = java.util.UUID.randomUUID().toString(),
                            userId = userId,
                            query = "Regional Wheat Prices",
                            category = "Grains",
                            region = "Oromia",
                            zone = null,
                            woreda = null,
                            kebele = null,
                            minPrice = 3000.0,
                            maxPrice = 5000.0,
                            purpose = "comparison",
                            isSaved = true,
                            createdAt = System.currentTimeMillis() - (86400000 * 3)
                        ),
                        com.renvavex.core.database.entities.SearchFilterEntity(
                            id = java.util.UUID.randomUUID().toString(),
                            userId = userId,
                            query = "Coffee Grade A vs B",
                            category = "Beverages",
                            region = "Sidama",
                            zone = null,
                            woreda = null,
                            kebele = null,
                            minPrice = 8000.0,
                            maxPrice = 15000.0,
                            purpose = "comparison",
                            isSaved = true,
                            createdAt = System.currentTimeMillis() - (86400000 * 7)
                        )
                    )
                    searchFilterDao.insertFilters(mockComparisons)
                }
            } catch (e: Exception) {
                // Ignore
            }
        }
    }

    private fun observeSavedComparisons() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // Collection runs until viewModelScope is cancelled; each emission replaces the
                // whole list and clears the loading flag and any earlier error, including one set
                // by deleteComparison.
                searchFilterDao.getSavedFiltersByPurpose(userId, "comparison").collect { comparisons ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        comparisons = comparisons,
                        error = null
                    )
                }
            } catch (e: Exception) {
                // An exception ends the collection, so the list stops updating for the rest of
                // this view model's life.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Unknown error"
                    )
                }
            }
        }
    }

    /**
     * On success no state is written, and the row leaves the UI only if the observed flow emits
     * again; on failure only the error changes.
     */
    fun deleteComparison(comparisonId: String) {
        viewModelScope.launch {
            try {
                searchFilterDao.deleteFilter(comparisonId)
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        error = e.message ?: "Failed to delete comparison"
                    )
                }
            }
        }
    }
}
