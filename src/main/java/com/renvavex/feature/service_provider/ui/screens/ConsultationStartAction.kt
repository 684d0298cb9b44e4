package com.renvavex.feature.service_provider.ui.screens

import com.renvavex.feature.service_provider.ui.viewmodels.ConsultationViewModel

// Starts the consultation when the start action is clicked.
internal fun onStartClick(viewModel: ConsultationViewModel): () -> Unit =
    viewModel::startConsultation
