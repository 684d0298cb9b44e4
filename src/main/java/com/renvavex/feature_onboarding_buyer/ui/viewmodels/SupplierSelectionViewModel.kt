package com.renvavex.feature_onboarding_buyer.ui.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the ids of the suppliers the buyer has ticked on the supplier selection screen.
 */
@HiltViewModel
class SupplierSelectionViewModel @Inject constructor() : ViewModel() {

    private val _selectedIds = MutableStateFlow<Set<String>>(emptySet())
    val selectedIds: StateFlow<Set<String>> = _selectedIds.asStateFlow()

    fun toggle(supplierId: String) {
        _selectedIds.value = _selectedIds.value.let { if (supplierId in it) it - supplierId else it + supplierId }
    }
}
