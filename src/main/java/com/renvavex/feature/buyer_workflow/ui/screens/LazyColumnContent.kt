/*
 * Fills a LazyListScope from the current inquiry state when invoked. It adds one header row, one
 * conditional banner row, and one status row, then one row per offer. Each offer row binds the
 * accept and negotiate callbacks to that offer, and passes an empty lambda as the middle action.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerInquiryState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerInquiryViewModel

/**
 * Renders the LazyColumn contents: header, optional ranking banner,
 * offers section, and offer items.
 */
@Suppress("LongParameterList")
private class LazyColumnContent(
    private val uiState: State<BuyerInquiryState>,
    private val navController: NavController,
    private val viewModel: BuyerInquiryViewModel,
    private val onAcceptOffer: (String) -> Unit,
    private val onNegotiate: (String, String, String) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { InquiryResponsesHeader() }

        // The ranking banner is offered only for unranked inquiries with at least three offers.
        if (!uiState.value.isRanked && uiState.value.offers.size >= 3) {
            // For example, an unranked inquiry with two offers gets no banner, and a third offer
            // adds it.
            lazyColumn.item { OfferRankingBanner(navController) }
        }

        lazyColumn.item { statusSection(uiState, viewModel) }

        val offers = uiState.value.offers
        // With key = null, rows are keyed by position, so per-row state stays with an index rather
        // than following an offer when the list reorders.
        lazyColumn.items(offers, key = null, contentType = { null }) { match ->
            OfferItem(
                match,
                acceptOfferAction(onAcceptOffer, match),
                {},
                negotiateAction(onNegotiate, match),
            )
        }
    }
}
