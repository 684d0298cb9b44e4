/*
 * Keeps a chat-style negotiation transcript in a StateFlow and only ever adds messages to it after
 * the first setup. initialize fills the transcript once with an assistant intro and the supplier's
 * opening offer. sendMessage adds the user's message at once, then, in a coroutine, waits 1.2
 * seconds and adds a canned assistant reply chosen from the counter-offer numbers or from keywords
 * in the text. finalizeAgreement adds an acceptance message and a closing assistant message with
 * no delay. pendingReplies counts replies still waiting, so isAiTyping stays true until the last
 * of several overlapping replies arrives.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.ProductRepository
import com.renvavex.feature.ai_matching.ui.screens.NegotiationMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NegotiationViewModel @Inject constructor(
    private val productRepository: ProductRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(NegotiationUiState())
    val uiState: StateFlow<NegotiationUiState> = _uiState.asStateFlow()

    /**
     * Number of launched reply coroutines that have not yet posted their reply. It only changes
     * inside viewModelScope coroutines, which run on the main dispatcher, so the ++ and -- do not
     * race each other.
     */
    private var pendingReplies = 0

    fun initialize(
        serviceId: String?,
        name: String?,
        price: Double?,
        terms: String?
    ) {
        // After the first call sets isInitialized, later calls with any arguments are ignored and
        // the existing transcript is kept.
        if (_uiState.value.isInitialized) return

        // A null name, price or terms falls back to default wording; a null price reads as 0.0 in
        // the text, while offeredPrice stays null.
        _uiState.update { currentState ->
            val aiIntroMessage = NegotiationMessage(
                id = "ai_intro",
                senderId = "ai",
                senderLabel = "AI Assistant",
                content = "Welcome to the negotiation for \"${name ?: "this product"}\". The initial offer is ETB ${price ?: 0.0}. I will assist both parties to reach a fair agreement. You may counter-offer, ask questions, or accept the current terms.",
                isAi = true
            )
            val statusMessage = NegotiationMessage(
                id = "initial_offer",
                senderId = "supplier_party",
                senderLabel = "Supplier",
                content = "Hello! I'd like to negotiate on \"${name ?: "the product"}\". My current asking price is ETB ${price ?: 0.0}. Terms: ${terms ?: "Standard delivery terms apply."}",
                isCounterOffer = true,
                offeredPrice = price
            )
            // Replaces the messages instead of adding to them, which is safe only because of the
            // isInitialized guard above.
            currentState.copy(
                messages = listOf(aiIntroMessage, statusMessage),
                isInitialized = true
            )
        }
    }

    fun sendMessage(
        text: String,
        isCounterOffer: Boolean,
        offerPrice: Double?,
        originalPrice: Double,
        myLabel: String,
        currentUserId: String,
        productId: String?
    ) {
        // Blank or whitespace-only text adds no message and starts no reply.
        if (text.isBlank()) return

        val newUserMessage = NegotiationMessage(
            id = "msg_${System.currentTimeMillis()}",
            senderId = currentUserId,
            senderLabel = myLabel,
            content = text,
            isCounterOffer = isCounterOffer,
            offeredPrice = offerPrice
        )

        // The user's message is added before the coroutine starts, so it shows up without waiting
        // for the delay.
        _uiState.update { it.copy(messages = it.messages + newUserMessage) }

        viewModelScope.launch {
            // Simulate AI processing delay
            pendingReplies++
            _uiState.update { it.copy(isAiTyping = true) }
            delay(1200)

            // Both the flag and a price are needed here; a counter-offer flag with a null price
            // falls through to the keyword replies.
            val aiResponseText = if (isCounterOffer && offerPrice != null) {
                // Determine context for contextual response
                var categoryAvgPrice = originalPrice
                // Stays false unless the category lookup finds at least one active product, and in
                // that case categoryAvgPrice keeps the value of originalPrice.
                var hasAvg = false

                // Any failure in the lookups leaves the defaults in place, so the reply uses the
                // plain reduction text.
                try {
                    val product = productId?.let { productRepository.getProductById(it) }
                    if (product != null) {
                        // first() takes only the category flow's first emission and then stops
                        // collecting.
                        val products = productRepository.getProductsByCategory(product.category).first()
                        val activeProducts = products.filter { it.isActive }
                        if (activeProducts.isNotEmpty()) {
                            categoryAvgPrice = activeProducts.map { it.price }.average()
                            hasAvg = true
                        }
                    }
                } catch (e: Exception) {
                    // Ignore database errors during simulation
                }

                // Example: originalPrice 1000 and offerPrice 750 give 25, which is over 20, so the
                // warning branch suggests ETB 900. An offer above the original gives a negative
                // value.
                val diffPercent = ((originalPrice - offerPrice) / originalPrice) * 100
                // Example: a category average of 800 and an offer of 750 give 6.25, shown as "6%
                // below".
                val avgDevPercent = ((categoryAvgPrice - offerPrice) / categoryAvgPrice) * 100

                // The test is strictly greater, so an offer exactly 20% below the original goes to
                // the analysis or plain branch.
                if (diffPercent > 20) {
                    "⚠️ The counter-offer of ETB $offerPrice is ${diffPercent.toInt()}% below the original asking price. This is a steep reduction and might be rejected. Consider offering closer to ETB ${(originalPrice * 0.9).toInt()}."
                } else {
                    if (hasAvg) {
                        // A deviation of exactly 0 is labelled "above". toInt truncates toward
                        // zero before abs, so -6.9 is shown as 6.
                        val label = if (avgDevPercent > 0) "below" else "above"
                        "📊 Category Analysis: The counter-offer of ETB $offerPrice is ${abs(avgDevPercent.toInt())}% $label the average market price of ETB ${String.format("%,.0f", categoryAvgPrice)} in this sector. This represents a viable negotiation range."
                    } else {
                        "✅ Counter-offer of ETB $offerPrice submitted. This represents a ${diffPercent.toInt()}% reduction from the original ask."
                    }
                }
            } else {
                // Contextual replies personalized to text keywords
                when {
                    // The conditions are checked in order, so text that has both "deliver" and
                    // "accept" gets the delivery reply. "delivery" and "delivered" also match.
                    text.contains("deliver", ignoreCase = true) -> "🚚 Delivery terms: Standard delivery coordinates typically take 2-5 days in this region. Ensuring delivery terms are updated inside the finalized agreement draft will prevent transport disputes."
                    text.contains("quality", ignoreCase = true) -> "✅ Quality Assurance: Escrow payments through CBE/Telebirr are only released once the buyer scans the QR receipt code and confirms product specifications match."
                    text.contains("accept", ignoreCase = true) -> "🎉 Ready to proceed? Press the 'Finalize Deal' button to lock in the agreed terms and generate the signing contract."
                    else -> "💡 Negotiation Tip: You can ask about delivery details, submit a counter-offer using the form, or request quality guarantees."
                }
            }

            val aiMessage = NegotiationMessage(
                id = "ai_${System.currentTimeMillis()}",
                senderId = "ai",
                senderLabel = "AI Assistant",
                content = aiResponseText,
                isAi = true
            )

            // isAiTyping is cleared in the same update that adds the last pending reply.
            pendingReplies--
            _uiState.update { it.copy(messages = it.messages + aiMessage, isAiTyping = pendingReplies > 0) }
        }
    }

    /**
     * No guard, delay or typing-state change here. Both messages are added in one update, so they
     * appear together, and a reply that is still waiting can still arrive after them.
     */
    fun finalizeAgreement(finalPrice: Double, myLabel: String, currentUserId: String) {
        val acceptanceMsg = NegotiationMessage(
            id = "final_${System.currentTimeMillis()}",
            senderId = currentUserId,
            senderLabel = myLabel,
            content = "✅ I accept the terms. Final price: ETB $finalPrice. Let's proceed to signing."
        )
        
        // The id shares the clock reading with acceptanceMsg's id but has a different prefix, so
        // the two ids are distinct.
        val systemMsg = NegotiationMessage(
            id = "ai_final_${System.currentTimeMillis()}",
            senderId = "ai",
            senderLabel = "AI Assistant",
            content = "🎉 Agreement reached at ETB $finalPrice! Generating agreement document for both parties to sign...",
            isAi = true
        )

        _uiState.update { it.copy(messages = it.messages + acceptanceMsg + systemMsg) }
    }
}
