/*
 * Callback that ignores its string argument, null included, and always sends OpenCategoryDialog to
 * the view model.
 */
package com.renvavex.feature.search.ui.screens

import com.renvavex.feature.search.ui.viewmodels.GlobalSearchEvent
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel

internal class OpenCategoryDialogLambda(private val viewModel: GlobalSearchViewModel) :
    Function1<String?, Unit> {
    override fun invoke(it: String?) {
        this.viewModel.onEvent(GlobalSearchEvent.OpenCategoryDialog)
    }
}
