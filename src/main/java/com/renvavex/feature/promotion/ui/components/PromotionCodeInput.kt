/*
 * Renders a promo code field that sends the typed code and the order amount to PromotionViewModel
 * for checking, and shows the result below it. The typed text is kept only in local remembered
 * state. The result comes from the view model's validationResult, collected as Compose state so
 * the status row recomposes when it changes. Validation starts only from the keyboard's Done
 * action on a non-empty code. The clear button resets both the local text and the view model's
 * result.
 */
package com.renvavex.feature.promotion.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.renvavex.feature.promotion.ui.PromotionViewModel

/**
 * orderAmount is passed unchanged to validatePromotion, so with the default 0.0 the view model
 * checks the code against a zero amount.
 */
@Composable
public fun PromotionCodeInput(
    viewModel: PromotionViewModel,
    orderAmount: Double = 0.0,
    modifier: Modifier = Modifier,
) {
    val validationResult by viewModel.validationResult.collectAsState()
    val focusManager = LocalFocusManager.current

    // remember keeps the text across recompositions, but it is reset when this composable leaves
    // the composition.
    var promoCode by remember { mutableStateOf("") }

    Column(
        modifier = modifier,
    ) {
        Text(
            text = "Promotion Code",
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(bottom = 8.dp),
        )

        OutlinedTextField(
            value = promoCode,
            onValueChange = { promoCode = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Enter promo code") },
            trailingIcon = {
                if (promoCode.isNotEmpty()) {
                    // The button is shown only while the text is non-empty, and it also calls
                    // clearValidation so the old result row does not stay on screen.
                    IconButton(
                        onClick = {
                            promoCode = ""
                            viewModel.clearValidation()
                        },
                    ) {
                        Icon(Icons.Default.Clear, contentDescription = "Clear")
                    }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    if (promoCode.isNotEmpty()) {
                        viewModel.validatePromotion(promoCode, orderAmount)
                    }
                },
            ),
            singleLine = true,
        )

        // A null result removes both the spacer and the status row.
        validationResult?.let { result ->
            Spacer(modifier = Modifier.height(8.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Icon(
                    imageVector = if (result.isValid) Icons.Default.CheckCircle else Icons.Default.Error,
                    contentDescription = null,
                    tint = if (result.isValid) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.error
                    },
                )

                // The first $ is a literal dollar sign before the interpolation; a discountAmount
                // of 5.5 gives "Discount: $5.50", using the default locale's decimal separator.
                val message = if (result.isValid) {
                    "Promo code applied! Discount: $${String.format("%.2f", result.discountAmount)}"
                } else {
                    // Falls back to a fixed text when an invalid result has no errorMessage.
                    result.errorMessage ?: "Invalid promo code"
                }

                Text(
                    text = message,
                    style = MaterialTheme.typography.bodySmall,
                    color = if (result.isValid) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.error
                    },
                )
            }
        }
    }
}
