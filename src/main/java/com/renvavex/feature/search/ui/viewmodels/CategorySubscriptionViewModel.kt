/*
 * Holds the state for a screen where the signed-in user browses a category tree one level at a
 * time and subscribes to categories. On creation it reads the user's type and then loads the top
 * level. Navigation events push or pop a stack of opened categories and reload the level for the
 * stack's last entry. Each load joins the user's subscribed ids with that level's categories into
 * item states, and toggles only write to the subscription repository.
 */
package com.renvavex.feature.search.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CategorySubscriptionViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val userRepository: UserRepository,
    private val categoryRepository: CategoryRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(CategorySubscriptionUiState())
    private val uiState: StateFlow<CategorySubscriptionUiState> = _uiState.asStateFlow()

    /**
     * The one live level collection; replaced on every load so older levels stop emitting.
     */
    private var loadJob: Job? = null

    init {
        loadInitialData()
    }

    fun getUiState(): StateFlow<CategorySubscriptionUiState> = uiState

    private fun loadInitialData() {
        viewModelScope.launch {
            val user = userRepository.getCurrentUser()
            // Falls back to "PERSONAL_BUYER" when there is no user or no user type.
            val userType = user?.userType?.name ?: "PERSONAL_BUYER"
            _uiState.update { it.copy(userType = userType) }
            // Runs only after the user type is set, and with no parent, so the first level shown
            // is the sectors.
            loadSubscriptions()
        }
    }

    private fun loadSubscriptions(parentId: String? = null) {
        // Only the level on screen is collected; a previous level's collection would overwrite it.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val user = userRepository.getCurrentUser()
            val uid = user?.id
            // Without a user id only the error is set; loading and categories keep their previous
            // values.
            if (uid == null) {
                _uiState.update { it.copy(error = "User not logged in") }
                return@launch
            }

            _uiState.update { it.copy(isLoading = true) }
            
            // A null parent means the top level.
            val categoriesFlow = if (parentId == null) {
                categoryRepository.getSectors()
            } else {
                categoryRepository.getSubCategories(parentId)
            }

            // Emits once both flows have emitted, then again whenever either does, so a
            // subscription change refreshes the flags without reloading categories.
            combine(
                subscriptionRepository.getUserSubscriptionCategories(uid),
                categoriesFlow
            ) { subscriptions: List<String>, categories: List<CategoryModel> ->
                categories.map<CategoryModel, CategoryItemState> { category ->
                    val categoryName = category.names["en"] ?: category.id
                    // The first non-null child list decides whether the category can be opened
                    val children = category.groups ?: category.classes ?: category.items ?: category.subItems
                    // Names fall back to the id when there is no "en" entry. If groups is empty
                    // but classes has entries, hasChildren is false, because the empty groups list
                    // wins.
                    CategoryItemState(
                        id = category.id,
                        name = categoryName,
                        isSubscribed = subscriptions.contains(category.id),
                        hasChildren = !children.isNullOrEmpty()
                    )
                }
            }
            .catch { e ->
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
            .collect { items ->
                _uiState.update { it.copy(categories = items, isLoading = false) }
            }
        }
    }

    fun onEvent(event: CategorySubscriptionEvent) {
        when (event) {
            is CategorySubscriptionEvent.ToggleCategory -> toggleCategory(
                event.categoryId,
                event.isSubscribed
            )

            is CategorySubscriptionEvent.NavigateDown -> {
                // Pushing the same category twice leaves it on the stack twice.
                val newStack = _uiState.value.navigationStack + event.category
                _uiState.update { it.copy(navigationStack = newStack) }
                loadSubscriptions(event.category.id)
            }

            is CategorySubscriptionEvent.NavigateUp -> {
                val currentStack = _uiState.value.navigationStack
                // On an empty stack the event does nothing.
                if (currentStack.isNotEmpty()) {
                    val newStack = currentStack.dropLast(1)
                    // For example, [A, B] becomes [A] and A's children reload; popping the last
                    // entry gives a null parent and reloads the sectors.
                    val parentId = newStack.lastOrNull()?.id
                    _uiState.update { it.copy(navigationStack = newStack) }
                    loadSubscriptions(parentId)
                }
            }
        }
    }

    /**
     * isSubscribed is the requested state: true adds and false removes. The list is not changed
     * here, so its flags follow the subscriptions flow. A missing user returns without any error.
     */
    private fun toggleCategory(category: String, isSubscribed: Boolean) {
        viewModelScope.launch {
            val uid = userRepository.getCurrentUser()?.id ?: return@launch

            try {
                if (isSubscribed) {
                    subscriptionRepository.addCategoryToSubscription(uid, category)
                } else {
                    subscriptionRepository.removeCategoryFromSubscription(uid, category)
                }
            } catch (e: Exception) {
                // Only failures reach the state, and they go into the same error field that load
                // errors use.
                _uiState.update { it.copy(error = "Failed to update subscription: ${e.message}") }
            }
        }
    }
}
