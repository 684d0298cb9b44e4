/*
 * Builds a lazy-list block that shows each product in the current state as a full-width card, and
 * passes the clicked product's id to the edit callback.
 */
package com.renvavex.feature.supplier_workflow.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierProductManagementState

/**
 * Returns the block instead of adding items now, so uiState.value is read only when a lazy list
 * applies it.
 */
internal fun SupplierProductManagementListContent(
    uiState: State<SupplierProductManagementState>,
    onEditProduct: (String) -> Unit,
): LazyListScope.() -> Unit =
    {
        items(uiState.value.products) { product ->
            Card(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    onEditProduct(product.id)
                },
            ) {
                SupplierProductCardContent(
                    product = product,
                )
            }
        }
    }
