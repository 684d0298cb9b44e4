/*
 * Shows a bold "N posted" label for the product list it was built with, such as "3 posted" for
 * three products. Callers can pass an instance wherever a composable no-argument slot is expected.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.Product

internal class AdminSupplierProductsCountText(
    private val products: List<Product>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An empty list reads "0 posted". The count is fixed when the object is built, so a
        // changed list needs a new instance.
        Text(
            "${products.size} posted",
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
}
