/*
 * Draws the two parts of a consultation result. The header is drawn on the accent gradient and
 * shows the question and the answer's confidence. The agreement card lists the suggestions and,
 * when a service is recommended, offers a button that passes the result on through
 * onNavigateToAgreement.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.ConsultationResult
import com.renvavex.feature.service_provider.ui.viewmodels.ConsultationUiState

/** The consultation's heading: the question asked and how sure the answer is. */
@Composable
internal fun AiConsultationHeaderItem(
    @Suppress("UNUSED_PARAMETER") boxScope: BoxScope,
    accentGradient: Brush,
    state: ConsultationUiState,
) {
    Column(
        modifier = Modifier.fillMaxWidth().background(accentGradient).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text("AI consultation", color = Color.White, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text(state.query, color = Color.White)
        // The confidence line appears only once a result exists; the fraction is scaled and
        // truncated by toInt, so 0.876 shows as "Confidence: 87%".
        state.result?.let { Text("Confidence: ${(it.confidence * 100).toInt()}%", color = Color.White, style = MaterialTheme.typography.bodySmall) }
    }
}

/** The recommendation with its suggestions, and the way on to post the service need. */
@Composable
internal fun AiConsultationAgreementItem(
    result: ConsultationResult,
    onNavigateToAgreement: (String, String, Double, String) -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each suggestion is drawn as its own bullet line, in list order.
            result.suggestions.forEach { Text("• $it") }
            // Without a recommendedServiceId the card only lists suggestions and offers no way
            // forward.
            if (result.recommendedServiceId.isNotEmpty()) {
                // The arguments are, in order: the recommended category, the first suggestion (or
                // "" when there are none), the recommended price, and all suggestions joined by
                // newlines. For example, ["Wiring", "Inspection"] passes "Wiring" and then
                // "Wiring\nInspection".
                Button(
                    onClick = {
                        onNavigateToAgreement(
                            result.recommendedCategory,
                            result.suggestions.firstOrNull() ?: "",
                            result.recommendedPrice,
                            result.suggestions.joinToString("\n")
                        )
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Continue")
                }
            }
        }
    }
}
