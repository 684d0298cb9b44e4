/*
 * Click handler for the post button that picks its action from the user type. The user type is
 * read from the current search state when the click happens, not when the handler is built.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.runtime.State
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchState

internal class PostButtonClickAction(
    private val onPostRequirement: () -> Unit,
    private val onPostProduct: () -> Unit,
    private val onAdvancedSearch: () -> Unit,
    private val uiState: State<GlobalSearchState>
) : Function0<Unit> {
    override fun invoke() {
        val userType = globalSearchUiState(this.uiState).userType
        // BUYER posts a requirement, SUPPLIER and OTHER_SERVICE_PROVIDER post a product, and any
        // other user type falls back to advanced search.
        when (userType) {
            UserType.BUYER -> onPostRequirement()
            UserType.SUPPLIER, UserType.OTHER_SERVICE_PROVIDER -> onPostProduct()
            else -> onAdvancedSearch()
        }
    }
}
