/*
 * Immutable state for a user-management screen: the user list, the search text and optional role
 * filter, and loading and error flags, plus one selected supplier whose products load with their
 * own flag.
 */
package com.renvavex.feature_home.ui.viewmodels

import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType

data class UserManagementUiState(
    val users: List<User> = emptyList(),
    val searchQuery: String = "",
    val selectedRole: UserType? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val selectedSupplierForProducts: User? = null,
    val supplierProducts: List<Product> = emptyList(),
    val isLoadingSupplierProducts: Boolean = false
)
