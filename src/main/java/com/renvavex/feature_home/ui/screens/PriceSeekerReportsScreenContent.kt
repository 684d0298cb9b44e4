/*
 * Adds rows to a lazy list in a fixed order: a hero card, a tab switcher, a filter header and a
 * spacer, then one of three bodies, then a bottom spacer. The rows read the current `uiState`
 * value, and the tab clicks call back into `viewModel`.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.feature_home.R
import com.renvavex.feature_home.ui.viewmodels.MarketReportsUiState
import com.renvavex.feature_home.ui.viewmodels.MarketReportsViewModel

// Builds the list content of the price seeker market reports screen.
internal class PriceSeekerReportsScreenContent(
    private val uiState: State<MarketReportsUiState>,
    private val viewModel: MarketReportsViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            MarketReportEntryCard(
                imageRes = R.drawable.market_reports_bg,
                headline = R.string.market_reports_hero_head_line,
                subtitle = R.string.market_reports_for_price_seekers_explanation,
                extra = R.string.market_reports_for_price_seekers_explanation_hint
            )
        }

        lazyColumn.item {
            // The pricing tab calls `setSelectedTab(true)` and the registration tab calls
            // `setSelectedTab(false)`. The selected flag is read back from `uiState`.
            MarketReportTabSwitcher(
                isPricingTab = uiState.value.isPricingTabSelected,
                pricingTabTitle = R.string.market_reports_pricing_tab_info,
                registrationTabTitle = R.string.market_reports_registration_tab_info,
                onPricingClicked = { viewModel.setSelectedTab(true) },
                onRegistrationClicked = { viewModel.setSelectedTab(false) }
            )
        }

        lazyColumn.item {
            // The count is the number of entries in `filters`. For example, three filters pass 3
            // and no filters pass 0.
            MarketReportFilterHeader(
                filtersCount = uiState.value.filters.count()
            )
        }

        lazyColumn.item {
            Spacer(modifier = Modifier.height(16.dp))
        }

        when {
            // Loading is checked first, so a spinner replaces the body even while `reports` still
            // holds entries. The empty-list message appears only once loading has ended.
            uiState.value.isLoading -> {
                lazyColumn.item {
                    CircularProgressIndicator(
                        Modifier
                            .size(32.dp)
                    )
                }
            }
            uiState.value.reports.isEmpty() -> {
                lazyColumn.item {
                    Text(
                        text = "No reports for selected filters...",
                        modifier = Modifier
                            .padding(16.dp)
                    )
                }
            }
            else -> {
                // Adds one row per report in list order. No key is given, so rows are identified
                // by their position.
                lazyColumn.items(uiState.value.reports) {
                    MarketReportItemCard(it)
                }
            }
        }

        // This spacer is added after whichever body branch ran.
        lazyColumn.item {
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
