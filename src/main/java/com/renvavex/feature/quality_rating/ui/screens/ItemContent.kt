/*
 * Draws one card of the top-products row: the instance serves as a lazy-list item lambda, and each
 * call takes an index, picks that rating from the list given at construction, and shows it in a
 * card.
 */
package com.renvavex.feature.quality_rating.ui.screens

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.feature.quality_rating.ui.viewmodels.TopProductRating

/** Composable content for an item in the top-products row. */
class ItemContent(
    private val items: List<TopProductRating>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {

        // The index must fall within items, or the list lookup throws.
        val rating = items[index]

        // The fixed 180.dp width gives every card in the row the same width.
        Card(
            modifier = Modifier.width(180.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer
            )
        ) {
            TopProductCardContent(rating)
        }
    }
}
