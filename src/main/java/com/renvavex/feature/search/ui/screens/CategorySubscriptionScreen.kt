/*
 * Shows a category subscription screen that reads one UI state from CategorySubscriptionViewModel
 * and redraws whenever that state changes. The category passed in from navigation drives three
 * things: a highlight card, the heading above the list, and automatic navigation once the user is
 * subscribed to that category. The top bar, the highlight card and the list all receive the same
 * viewModel, so user actions go back to it and come out again as new state. When the state is
 * loading, a centered spinner replaces the whole content area.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.search.ui.viewmodels.CategorySubscriptionViewModel

/**
 * A screen for managing category subscriptions.
 *
 * This screen allows users to subscribe/unsubscribe to different categories and
 * displays the currently selected category (if any) from navigation parameters.
 *
 * @param category The category from navigation (if any). Empty string if none.
 * @param returnRoute Optional route to return to after subscription
 * @param onNavigateToReturn Callback for navigating back to the return route
 * @param onSetAdvancedPreferences Callback for navigating to advanced preferences
 * @param onBack Callback for navigating back to the previous screen
 * @param viewModel ViewModel with category subscription logic
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategorySubscriptionScreen(
    category: String = "",
    returnRoute: String? = null,
    onNavigateToReturn: () -> Unit = {},
    onSetAdvancedPreferences: () -> Unit = {},
    onBack: () -> Unit,
    viewModel: CategorySubscriptionViewModel = hiltViewModel()
) {
    // collectAsState is called without an initial value, so getUiState() must return a StateFlow;
    // every emission recomposes the screen.
    val uiState by viewModel.getUiState().collectAsState()
    val categories = uiState.categories

    // This is recomputed only when the category list or the navigation category changes. For
    // example, with category "Music" and a list entry Music that has isSubscribed true, the result
    // is true.
    val isSubscribedToCategory = remember(categories, category) {
        categories.any { it.name == category && it.isSubscribed }
    }

    // The effect relaunches whenever either key changes. It navigates as soon as the flag turns
    // true, including on first composition if the user was already subscribed. With a null
    // returnRoute it never navigates.
    LaunchedEffect(isSubscribedToCategory, returnRoute) {
        if (isSubscribedToCategory && returnRoute != null) {
            onNavigateToReturn()
        }
    }

    // The back control sits in the navigationIcon slot, and CategoryTopBarActions also receives
    // the viewModel and state.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    CategoryTopBarTitle(category = category, uiState = uiState)
                },
                navigationIcon = {
                    CategoryTopBarActions(
                        onBack = onBack,
                        viewModel = viewModel,
                        uiState = uiState
                    )
                }
            )
        },
        bottomBar = {
            BottomAppBar {
                CategoryBottomBarActions(onSetAdvancedPreferences = onSetAdvancedPreferences)
            }
        }
    ) { paddingValues ->
        if (uiState.isLoading) {
            // The spinner box ignores paddingValues and fills the whole body area.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The card appears only for a category from navigation that is not yet subscribed.
                // Once the state reports it as subscribed, the card disappears on the next
                // recomposition.
                if (category.isNotEmpty() && !isSubscribedToCategory) {
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        shape = MaterialTheme.shapes.medium,
                        color = MaterialTheme.colorScheme.primaryContainer
                    ) {
                        SelectedCategoryDetails(category = category, viewModel = viewModel)
                    }
                }

                // If a category came from navigation, the list is labelled as the remaining
                // categories; otherwise it shows a general instruction.
                val categoryListTitle = if (category.isNotEmpty()) {
                    "Other Categories"
                } else {
                    "Select categories to see in search results and receive notifications for."
                }
                Text(
                    text = categoryListTitle,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.padding(16.dp)
                )

                // The list gets the navigation category as well as the shared state and viewModel.
                LazyColumn {
                    CategoryList(category = category, uiState = uiState, viewModel = viewModel)
                }

                // The error line is shown only outside the loading state and only when error is
                // non-null.
                uiState.error?.let { errorMessage ->
                    Text(
                        text = errorMessage,
                        color = MaterialTheme.colorScheme.error,
                        modifier = Modifier.padding(16.dp)
                    )
                }
            }
        }
    }
}
