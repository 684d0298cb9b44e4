package com.renvavex.feature_home.ui.screens

import androidx.compose.runtime.MutableState

/** Closes the payout account dialog after confirmation. */
internal fun PayoutDialogConfirmAction(showPayoutDialog: MutableState<Boolean>): () -> Unit = { showPayoutDialog.value = false }
