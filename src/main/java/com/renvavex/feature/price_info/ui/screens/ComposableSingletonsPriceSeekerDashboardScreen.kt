package com.renvavex.feature.price_info.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Fixed content pieces of PriceSeekerDashboardScreen.
 */
object ComposableSingletonsPriceSeekerDashboardScreen {
    /** Back arrow. */
    val lambda_2: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }

    /** Category subscriptions card. */
    val lambda_12: @Composable ColumnScope.() -> Unit = {
        Text("Subscribe to categories", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
        Text("Get price information for the categories you follow.", style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(16.dp))
    }

    /** Saved price alerts card. */
    val lambda_17: @Composable ColumnScope.() -> Unit = {
        Text("Price alerts", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
        Text("Market prices by place and category.", style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(16.dp))
    }
}
