/*
 * Draws the submit button's label and switches to a small spinner with "Creating Agreement..."
 * while work is pending. It reads two flags through getIsSubmitting and getIsLoading. The first is
 * the local isSubmitting state that SubmitAgreementAction sets, and the second is an outside
 * loading state.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SubmitButtonContent(
    private val isSubmittingState: MutableState<Boolean>,
    private val isLoadingState: State<Boolean>,
) {
    @Composable
    operator fun RowScope.invoke() {
        val isSubmitting = getIsSubmitting(isSubmittingState)
        val isLoading = getIsLoading(isLoadingState)
        // Either flag alone is enough to show the busy look, and the idle text comes back only
        // when both are false.
        if (isSubmitting || isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp,
            )
            Spacer(Modifier.width(8.dp))
            Text("Creating Agreement...")
        } else {
            Text("Confirm & Create Agreement")
        }
    }
}
