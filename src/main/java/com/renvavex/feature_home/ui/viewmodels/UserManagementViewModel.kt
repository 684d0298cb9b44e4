/*
 * Backs an admin screen that lists users filtered by a search text and an optional role, and that
 * opens a side view of one supplier's products. The repository's user stream is combined with the
 * query and role flows, and each emission rebuilds the filtered list in uiState. The UI sends
 * every action through onEvent, which either sets a filter flow, so the list is filtered again, or
 * launches a one-off repository call. On success those calls leave uiState alone, so the screen
 * changes only when an observed repository stream emits. Supplier products are loaded by a single
 * job that is cancelled before each new load or dismissal.
 */
package com.renvavex.feature_home.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class UserManagementViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val productRepository: ProductRepository,
) : ViewModel() {

    /**
     * The only writable copy of the screen state; callers read it through uiState, and all changes
     * go through update.
     */
    private val _uiState = MutableStateFlow(UserManagementUiState())
    val uiState: StateFlow<UserManagementUiState> = _uiState.asStateFlow()

    /**
     * Filter inputs for the combined flow: an empty query matches every user because contains("")
     * is true, and a null role turns off the role check.
     */
    private val _searchQuery = MutableStateFlow("")
    private val _selectedRole = MutableStateFlow<UserType?>(null)

    init {
        loadUsers()
    }

    private fun loadUsers() {
        // Loading is set before the launch so the screen can show it at once; the first combined
        // emission or the catch clears it.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // combine emits once all three sources have a value and again whenever any of them
                // emits, so a new query filters the latest user list again without fetching it.
                // For example, query "ann" with role null keeps a user named "Joanne" or one whose
                // email holds "ANN".
                combine(
                    userRepository.observeUsers(),
                    _searchQuery,
                    _selectedRole,
                ) { users, query, role ->
                    val filtered = users.filter { user ->
                        (user.name.contains(query, ignoreCase = true) ||
                         user.email.contains(query, ignoreCase = true)) &&
                        (role == null || user.userType == role)
                    }
                    // This temporary state only carries the filtered fields; the collect below
                    // copies them into the current state, so the supplier-product fields stay as
                    // they are.
                    UserManagementUiState(
                        users = filtered,
                        searchQuery = query,
                        selectedRole = role,
                        isLoading = false,
                        error = null,
                    )
                }.collect { state ->
                    _uiState.update {
                        // Each emission also clears error, so a message set by a failed write goes
                        // away on the next user-list emission.
                        it.copy(
                            users = state.users,
                            searchQuery = state.searchQuery,
                            selectedRole = state.selectedRole,
                            isLoading = false,
                            error = null,
                        )
                    }
                }
            } catch (e: Exception) {
                // Once this runs the collection has ended, and nothing in this class restarts it.
                _uiState.update {
                    it.copy(isLoading = false, error = e.message ?: "Failed to load users")
                }
            }
        }
    }

    fun onEvent(event: UserManagementEvent) {
        when (event) {
            is UserManagementEvent.SearchQueryChanged -> {
                // StateFlow ignores a value equal to the current one, so typing the same query
                // again does not cause filtering again.
                _searchQuery.value = event.query
            }
            is UserManagementEvent.FilterRoleChanged -> {
                _selectedRole.value = event.role
            }
            is UserManagementEvent.ToggleVerification -> {
                toggleVerification(event.userId)
            }
            is UserManagementEvent.ChangeUserType -> {
                changeUserType(event.userId, event.newType)
            }
            is UserManagementEvent.DeleteUser -> {
                deleteUser(event.userId)
            }
            is UserManagementEvent.LoadSupplierProducts -> {
                loadSupplierProducts(event.supplier)
            }
            is UserManagementEvent.DismissSupplierProducts -> {
                dismissSupplierProducts()
            }
            is UserManagementEvent.ToggleProductStatus -> {
                toggleProductStatus(event.productId, event.isActive)
            }
            is UserManagementEvent.DeleteSupplierProduct -> {
                deleteSupplierProduct(event.productId)
            }
        }
    }

    /**
     * Holds the collection for the supplier shown now, so a later load or dismissal can stop it.
     */
    private var supplierProductsJob: Job? = null

    private fun loadSupplierProducts(supplier: User) {
        // Cancelling first stops the previous supplier's stream from writing its products over the
        // new supplier's list.
        supplierProductsJob?.cancel()
        // The old list is cleared at once so it is not shown while the new supplier loads.
        _uiState.update {
            it.copy(
                selectedSupplierForProducts = supplier,
                supplierProducts = emptyList(),
                isLoadingSupplierProducts = true,
            )
        }

        supplierProductsJob = viewModelScope.launch {
            try {
                productRepository.getProductsBySeller(supplier.id)
                    .collect { products ->
                        _uiState.update {
                            it.copy(
                                supplierProducts = products,
                                isLoadingSupplierProducts = false,
                            )
                        }
                    }
            } catch (e: CancellationException) {
                // Rethrown so that a cancel from a new load or a dismissal is not shown as a load
                // error.
                throw e
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        error = e.message ?: "Failed to load supplier products",
                        isLoadingSupplierProducts = false,
                    )
                }
            }
        }
    }

    private fun dismissSupplierProducts() {
        supplierProductsJob?.cancel()
        _uiState.update {
            it.copy(
                selectedSupplierForProducts = null,
                supplierProducts = emptyList(),
                isLoadingSupplierProducts = false,
            )
        }
    }

    /**
     * isActive is the target status taken from the event; this method does not flip it itself.
     */
    private fun toggleProductStatus(productId: String, isActive: Boolean) {
        viewModelScope.launch {
            try {
                productRepository.updateProductStatus(productId, isActive)
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to update product status") }
            }
        }
    }

    private fun deleteSupplierProduct(productId: String) {
        viewModelScope.launch {
            try {
                productRepository.deleteProduct(productId)
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to delete product") }
            }
        }
    }

    private fun toggleVerification(userId: String) {
        viewModelScope.launch {
            try {
                // Reads the stored user and writes it back with the flag inverted; an unknown id
                // does nothing and sets no error.
                val user = userRepository.getUserById(userId)
                if (user != null) {
                    userRepository.updateUser(user.copy(isVerified = !user.isVerified))
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to update verification status") }
            }
        }
    }

    private fun changeUserType(userId: String, newType: UserType) {
        viewModelScope.launch {
            try {
                val user = userRepository.getUserById(userId)
                if (user != null) {
                    // Only userType changes; every other field comes from the stored copy.
                    userRepository.updateUser(user.copy(userType = newType))
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to update user type") }
            }
        }
    }

    private fun deleteUser(userId: String) {
        viewModelScope.launch {
            try {
                userRepository.deleteUser(userId)
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to delete user") }
            }
        }
    }
}
