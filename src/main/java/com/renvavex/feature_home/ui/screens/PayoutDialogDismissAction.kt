package com.renvavex.feature_home.ui.screens

import androidx.compose.runtime.MutableState

/** Dismisses the payout account dialog. */
internal fun PayoutDialogDismissAction(showPayoutDialog: MutableState<Boolean>): () -> Unit = { showPayoutDialog.value = false }
