package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

/**
 * Every search-result row has the same content type.
 */
internal fun PostRequirementItemContentType(results: List<CategoryModel>): (Int) -> Any? = { null }

/**
 * One search-result row of the post-requirement form: picking it selects the category and hides
 * the suggestions by clearing the focus flag.
 */
internal fun PostRequirementItemContent(
    results: List<CategoryModel>,
    viewModel: BuyerRequirementViewModel,
    productNameFocused: MutableState<Boolean>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val result = results[index]
    ListItem(
        headlineContent = { Text(result.name) },
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                viewModel.onEvent(BuyerRequirementEvent.SearchResultSelected(result))
                productNameFocused.value = false
            }
    )
}
