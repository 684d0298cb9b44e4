/*
 * Holds fixed, parameterless composable lambdas for the buyer price alerts screen's bar slots,
 * button rows, list header and footer, and edit and delete icons. Each value is built once, when
 * the object initializes, and then reused, so a call site hands the same instance to Compose on
 * every recomposition. None of them reads outside state. Each block receives only its scope (where
 * it has one), the Composer and change flags. The key passed to composableLambdaInstance
 * identifies the lambda's group in the composition. The casts give each instance the plain two- or
 * three-argument function type its slot expects.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Lambdas for Buyer Price Alerts Screen.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$BuyerPriceAlertsScreenKt` {
    // Top Bar Title
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1068440733,
        tracked = false,
        block = @Composable {
            // Bold weight is set directly on the Text rather than through a typography style.
            Text("Price Alerts", fontWeight = FontWeight.Bold)
        }
    ) as Function2<Composer, Int, Unit>

    // Top Bar Back Icon
    internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -930419362,
        tracked = false,
        block = @Composable {
            // The content description lets accessibility services announce the action; this lambda
            // draws only the icon, so the click handling belongs to the button that hosts it.
            Icon(Icons.Default.ArrowBack, contentDescription = "Back")
        }
    ) as Function2<Composer, Int, Unit>

    // Alert History Icon
    internal val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1020774959,
        tracked = false,
        block = @Composable {
            // Like the back icon, this only draws the glyph and its spoken label, and leaves the
            // click to the host.
            Icon(Icons.Default.History, contentDescription = "Alert History")
        }
    ) as Function2<Composer, Int, Unit>

    // Row content (RowScope)
    internal val `lambda-4`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -144216750,
        tracked = false,
        block = @Composable { scope: RowScope ->
            with(scope) {
                // The description is null because the label text beside it already names the row,
                // so screen readers do not announce it twice.
                Icon(Icons.Default.History, contentDescription = null)
                // An 8 dp gap keeps the icon and label apart inside the row.
                Spacer(modifier = Modifier.width(8.dp))
                Text("View Alert History")
            }
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    // LazyItemScope: Render section header "Active Alerts"
    internal val `lambda-5`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1545602303,
        tracked = false,
        block = @Composable { scope: LazyItemScope ->
            with(scope) {
                // The extra 8 dp of top padding sets the header apart from whatever precedes it in
                // the list.
                Text(
                    text = "Active Alerts",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    // OutlinedButton Content (RowScope)
    internal val `lambda-6`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -392104722,
        tracked = false,
        block = @Composable { scope: RowScope ->
            with(scope) {
                // This has the same icon, gap and label as lambda-4 but a separate key, so each
                // instance has its own group.
                Icon(Icons.Default.History, contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
                Text("View Alert History")
            }
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    // LazyItemScope: Footer item
    internal val `lambda-7`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1100064992,
        tracked = false,
        block = @Composable { scope: LazyItemScope ->
            with(scope) {
                // The 24 dp spacer pushes the button down from the list items above it, and both
                // the spacer and the button are emitted into the same lazy item.
                Spacer(modifier = Modifier.height(24.dp))
                // The button spans the item's full width and takes the theme's medium shape.
                OutlinedButton(
                    onClick = { },
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.medium
                ) {
                    // The button content is written inline here rather than passed as lambda-6.
                    Icon(Icons.Default.History, contentDescription = null)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text("View Alert History")
                }
            }
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    // Edit Icon
    internal val `lambda-8`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1777481956,
        tracked = false,
        block = @Composable {
            // The primary tint presents edit as an ordinary action.
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = "Edit",
                tint = MaterialTheme.colorScheme.primary
            )
        }
    ) as Function2<Composer, Int, Unit>

    // Delete Icon
    internal val `lambda-9`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1765967867,
        tracked = false,
        block = @Composable {
            // The error tint marks deletion apart from the primary-tinted edit icon.
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = "Delete",
                tint = MaterialTheme.colorScheme.error
            )
        }
    ) as Function2<Composer, Int, Unit>
}
