/*
 * Fills a lazy list with one row per buyer requirement in the current search state. The count,
 * RequirementContentTypeLambda and RequirementItemContentLambda are all built from the same
 * requirementResults list read here. Each row's click goes to onRequirementClick.
 */
package com.renvavex.feature.search.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.renvavex.core.domain.models.BuyerRequirement
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchState

internal class RequirementResultsLazyListLambda(
    private val uiState: State<GlobalSearchState>,
    private val onRequirementClick: (BuyerRequirement) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val requirementResults = globalSearchUiState(this.uiState).requirementResults
        val onRequirementClick = this.onRequirementClick
        val contentType = RequirementNullContentType
        // With a null key, rows are identified by position, and every row gets the null content
        // type from RequirementNullContentType.
        lazyListScope.items(
            requirementResults.size, null,
            RequirementContentTypeLambda(
                contentType,
                requirementResults
            ),
            RequirementItemContentLambda(
                requirementResults,
                onRequirementClick
            )
        )
    }
}
