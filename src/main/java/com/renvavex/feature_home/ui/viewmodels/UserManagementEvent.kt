/*
 * Lists the actions the user management screen can send, including user edits and supplier product
 * actions, as one sealed type so that a when expression over them can cover each case without an
 * else branch.
 */
package com.renvavex.feature_home.ui.viewmodels

import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType

sealed interface UserManagementEvent {
    data class SearchQueryChanged(val query: String) : UserManagementEvent
    data class FilterRoleChanged(val role: UserType?) : UserManagementEvent
    data class ToggleVerification(val userId: String) : UserManagementEvent
    data class DeleteUser(val userId: String) : UserManagementEvent
    data class ChangeUserType(val userId: String, val newType: UserType) : UserManagementEvent
    
    // Supplier products management actions
    data class LoadSupplierProducts(val supplier: User) : UserManagementEvent
    /**
     * A singleton object because dismissing needs no data, unlike the other events.
     */
    object DismissSupplierProducts : UserManagementEvent
    /**
     * Carries the target isActive value instead of asking for a flip, so sending it twice leaves
     * the same state.
     */
    data class ToggleProductStatus(val productId: String, val isActive: Boolean) : UserManagementEvent
    data class DeleteSupplierProduct(val productId: String) : UserManagementEvent
}
