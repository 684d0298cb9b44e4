/*
 * Renders one search result row of the basic-info step, labelled by name, and handles a tap on it.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

fun BasicInfoStepItemContent(
    items: List<CategoryModel>,
    viewModel: ProductPostingViewModel,
    nameFocused: MutableState<Boolean>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    ListItem(
        headlineContent = { Text(item.names["en"] ?: item.id) },
        // The Amharic name is shown as supporting text only when present
        supportingContent = item.names["am"]?.let { name -> @Composable { Text(name) } },
        modifier = Modifier.clickable(
            onClick = {
                viewModel.onEvent(ProductPostingEvent.SearchResultSelected(item))
                nameFocused.value = false
            }
        )
    )
}
