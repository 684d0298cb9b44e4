package com.renvavex.feature.price_info.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import com.renvavex.feature.price_info.ui.viewmodels.RegionalPriceItem

/** One region's price in the comparison. */
@Composable
internal fun ComparisonRow(item: RegionalPriceItem, formatPrice: (Double) -> String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(item.location)
        Text("${formatPrice(item.price)} ${item.currency}")
    }
}
