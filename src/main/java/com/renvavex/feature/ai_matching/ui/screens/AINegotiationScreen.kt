/*
 * Runs one AI-assisted negotiation over a product: a scrolling message list, a free-text field, a
 * counter-offer field, and Send and Finalize Deal buttons. On entry it hands productId,
 * productName and price to NegotiationViewModel.initialize, then renders the view model's messages
 * and typing flag. The two input fields are local UI state; Send passes their contents, with the
 * user's id and label from UserSession, to sendMessage. Finalize passes the offered or listed
 * price to finalizeAgreement.
 */
package com.renvavex.feature.ai_matching.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.ai_matching.ui.viewmodels.NegotiationViewModel

/**
 * The AI-assisted negotiation over a matched product: messages, counter-offers and finalizing.
 */
@Composable
fun AINegotiationScreen(
    productId: String,
    productName: String,
    price: Double,
    onBack: () -> Unit,
    viewModel: NegotiationViewModel = hiltViewModel()
) {
    // Messages and the typing flag come only from the view model; this screen never adds messages
    // itself.
    val uiState by viewModel.uiState.collectAsState()
    // text and offer live in remember, so they survive recomposition but not a configuration
    // change.
    var text by remember { mutableStateOf("") }
    var offer by remember { mutableStateOf("") }
    // The id and label are read from UserSession on each recomposition. A missing id becomes ""
    // and a missing name becomes "Me".
    val userId = UserSession.userId ?: ""
    val myLabel = UserSession.userName ?: "Me"

    // Keyed on productId, so initialize runs once per product and not on every recomposition.
    // Navigating to another product restarts it.
    LaunchedEffect(productId) {
        viewModel.initialize(productId, productName, price, null)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Negotiation: $productName") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            // weight(1f) lets the message list take the space left over, which keeps the input
            // fields and buttons pinned below it.
            LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(uiState.messages) { message ->
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Column(modifier = Modifier.padding(12.dp)) {
                            Text(message.senderLabel, style = MaterialTheme.typography.labelMedium)
                            Text(message.content)
                            // An offer line is shown only on messages that carry offeredPrice.
                            message.offeredPrice?.let { Text("Offer: ETB $it", style = MaterialTheme.typography.labelSmall) }
                        }
                    }
                }
                // The typing hint is the last item, so it appears after the newest message.
                if (uiState.isAiTyping) {
                    item { Text("AI Assistant is typing...", style = MaterialTheme.typography.bodySmall) }
                }
            }
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                label = { Text("Message") },
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = offer,
                onValueChange = { offer = it },
                label = { Text("Counter-offer (ETB)") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
                // A blank message with an offer of "950" sends "Counter-offer: ETB 950.0" as a
                // counter-offer. Text together with "950" keeps the text and is still a
                // counter-offer. A blank message with offer "abc" sends "" with isCounterOffer
                // false. Both fields are cleared after the call.
                Button(onClick = {
                    val offerPrice = offer.toDoubleOrNull()
                    viewModel.sendMessage(
                        text = text.ifBlank { offerPrice?.let { "Counter-offer: ETB $it" } ?: "" },
                        isCounterOffer = offerPrice != null,
                        offerPrice = offerPrice,
                        originalPrice = price,
                        myLabel = myLabel,
                        currentUserId = userId,
                        productId = productId
                    )
                    text = ""
                    offer = ""
                }) { Text("Send") }
                // Uses the offer field if it parses, otherwise the listed price. With the field
                // empty and price 1200.0, the deal is finalized at 1200.0. This button does not
                // clear the field.
                OutlinedButton(onClick = {
                    viewModel.finalizeAgreement(offer.toDoubleOrNull() ?: price, myLabel, userId)
                }) { Text("Finalize Deal") }
            }
        }
    }
}
