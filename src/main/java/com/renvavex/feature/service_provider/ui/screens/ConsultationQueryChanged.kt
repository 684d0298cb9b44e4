package com.renvavex.feature.service_provider.ui.screens

import com.renvavex.feature.service_provider.ui.viewmodels.ConsultationViewModel

// Forwards each edit of the query text to the view model.
internal fun onQueryChanged(viewModel: ConsultationViewModel): (String) -> Unit =
    viewModel::updateQuery
