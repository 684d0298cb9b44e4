/*
 * Keeps fixed blocks of Compose content as lambda fields of one object, so each block is built
 * once and then reused wherever it is read. The ColumnScope lambdas must run inside a Column. They
 * emit label and value rows through FeeRow and InfoRow, or one paragraph of small text. The
 * RowScope lambdas emit the contents of a row, either an icon with a label or a bare label. None
 * of them holds state or takes input, so they can be called in any order.
 */
package com.renvavex.feature.payment.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint")
object `ComposableSingletons$FinancialDisclosureDialogKt` {

    /**
     * Rows appear in call order. Only the first row states a figure, and the rest point to other
     * screens for their amounts.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit = { ->
        FeeRow("Escrow Service Fee", "2.5% of transaction")
        FeeRow("Subscription (Buyer)", "As selected on subscription screen")
        FeeRow("Promotion Boost", "As selected on promotion screen")
        FeeRow("AI Matching Fee", "As displayed at checkout")
        FeeRow("Market Price Info", "As displayed at checkout")
        FeeRow("Notification Package", "As selected on package screen")
    }

    /**
     * Each value joins a short code and a contact address with a pipe, passed as one string.
     */
    internal val lambda_2: @Composable ColumnScope.() -> Unit = {
        InfoRow(
            "Telebirr (Ethio Telecom)",
            "Short-code 127 | support@ethiotelecom.et",
        )
        InfoRow(
            "CBE Birr (Commercial Bank of Ethiopia)",
            "1-800 | cbebirr@combanketh.et",
        )
        InfoRow(
            "Awash Bank (MPGS)",
            "8519 | customerservice@awash-bank.com",
        )
        InfoRow(
            "Siinqee Bank",
            "8867 | info@siinqeebank.com",
        )
    }

    /**
     * Every term is a fixed string. The APR is shown as text only, and no rate is computed here.
     */
    internal val lambda_3: @Composable ColumnScope.() -> Unit = {
        InfoRow("Minimum repayment period", "60 days")
        InfoRow("Maximum repayment period", "24 months (subject to lender approval)")
        InfoRow(
            "Annual Percentage Rate (APR)",
            "Disclosed by lender before signing",
        )
        InfoRow(
            "Lender contact",
            "Provided on the loan agreement screen",
        )
    }

    /**
     * Style and colour are read from MaterialTheme during composition, so the paragraph follows
     * whichever theme is active.
     */
    internal val lambda_4: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Escrow payments are held until both parties confirm delivery. Disputes must be raised within 7 days of delivery confirmation. " +
                "Subscription and one-time service fees are non-refundable once the service has been provided. " +
                "For disputes, contact support@tradeway.example.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    internal val lambda_5: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Your payment details are processed securely by the respective payment processor. " +
                "Tradeway does not store your card or mobile money credentials. " +
                "See our Privacy Policy at https://api.tradeway.example/privacy-policy for details.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    /**
     * A null contentDescription marks the icon as decorative for accessibility services. The 8 dp
     * spacer separates the icon from the label.
     */
    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier.size(20.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text("I Understand & Agree", style = MaterialTheme.typography.labelLarge)
    }

    /**
     * Text with no style argument uses the surrounding default style.
     */
    internal val lambda_7: @Composable RowScope.() -> Unit = {
        Text("Go Back")
    }
}
