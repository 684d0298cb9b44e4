/*
 * Shows a supplier response's message as small body text, padded 12 dp on every side.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvavex.core.domain.models.SupplierResponse

private class OfferResponseText(private val response: SupplierResponse) {

    /**
     * Invoke only from composable code, as in OfferResponseText(response)().
     */
    @Composable
    operator fun invoke() {
        Text(
            text = response.message,
            modifier = Modifier.padding(12.dp),
            style = MaterialTheme.typography.bodySmall,
        )
    }

}
