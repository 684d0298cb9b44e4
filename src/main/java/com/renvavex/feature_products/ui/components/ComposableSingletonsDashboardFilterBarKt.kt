/*
 * Holds shared composable content blocks for the dashboard filter bar, so callers reuse one object
 * per block instead of building a new lambda on every composition. Most fields wrap a sibling
 * lambda class's singleton INSTANCE with composableLambdaInstance under a fixed integer key; two
 * fields write their content inline. Fields typed @Composable () -> Unit fit plain content slots,
 * while those with a RowScope receiver fit slots that lay out their content in a Row. All fields
 * are built once, on first access to the object, and because they are vars, reassigning one
 * changes what every later composition reading it shows.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight

// Except for lambda_16 and lambda_17, the bodies live in the generated lambda classes of this package.
final object ComposableSingletonsDashboardFilterBarKt {

    /**
     * Every wrapped field follows this pattern: the integer key identifies the block to the
     * Compose runtime, false is passed as the tracked flag, and the cast exposes the returned
     * lambda under the slot type callers expect.
     */
    internal var lambda_1: @Composable () -> Unit =
        composableLambdaInstance(-1807448157, false, `ComposableSingletons$DashboardFilterBarKt$1`.INSTANCE) as (@Composable () -> Unit)

    /**
     * The lambda_N numbering does not follow the suffix of the INSTANCE class each field wraps
     * (here lambda_2 uses the class ending in 12), so find a field's content by the class it
     * names, not by its position.
     */
    internal var lambda_2: @Composable () -> Unit =
        composableLambdaInstance(1796488780, false, `ComposableSingletons$DashboardFilterBarKt$12`.INSTANCE) as (@Composable () -> Unit)

    internal var lambda_3: @Composable () -> Unit =
        composableLambdaInstance(828527851, false, `ComposableSingletons$DashboardFilterBarKt$18`.INSTANCE) as (@Composable () -> Unit)

    internal var lambda_4: @Composable () -> Unit =
        composableLambdaInstance(-139433078, false, `ComposableSingletons$DashboardFilterBarKt$19`.INSTANCE) as (@Composable () -> Unit)

    internal var lambda_5: @Composable () -> Unit =
        composableLambdaInstance(-2047819764, false, `ComposableSingletons$DashboardFilterBarKt$20`.INSTANCE) as (@Composable () -> Unit)

    internal var lambda_6: @Composable () -> Unit =
        composableLambdaInstance(-1107394007, false, `ComposableSingletons$DashboardFilterBarKt$21`.INSTANCE) as (@Composable () -> Unit)

    internal var lambda_7: @Composable () -> Unit =
        composableLambdaInstance(-1025776607, false, `ComposableSingletons$DashboardFilterBarKt$22`.INSTANCE) as (@Composable () -> Unit)

    /**
     * A RowScope receiver means this block can only be invoked by a caller that supplies a
     * RowScope, so it fits only Row-style content slots and not the plain ones the fields above
     * fill.
     */
    internal var lambda_8: @Composable RowScope.() -> Unit =
        composableLambdaInstance(1739268206, false, `ComposableSingletons$DashboardFilterBarKt$23`.INSTANCE) as (@Composable RowScope.() -> Unit)

    internal var lambda_9: @Composable RowScope.() -> Unit =
        composableLambdaInstance(91550911, false, `ComposableSingletons$DashboardFilterBarKt$24`.INSTANCE) as (@Composable RowScope.() -> Unit)

    internal var lambda_10: @Composable () -> Unit =
        composableLambdaInstance(-1724274982, false, `ComposableSingletons$DashboardFilterBarKt$2`.INSTANCE) as (@Composable () -> Unit)

    internal var lambda_11: @Composable () -> Unit =
        composableLambdaInstance(-42510150, false, `ComposableSingletons$DashboardFilterBarKt$3`.INSTANCE) as (@Composable () -> Unit)

    internal var lambda_12: @Composable () -> Unit =
        composableLambdaInstance(1414135999, false, `ComposableSingletons$DashboardFilterBarKt$4`.INSTANCE) as (@Composable () -> Unit)

    internal var lambda_13: @Composable () -> Unit =
        composableLambdaInstance(57064232, false, `ComposableSingletons$DashboardFilterBarKt$5`.INSTANCE) as (@Composable () -> Unit)

    internal var lambda_14: @Composable () -> Unit =
        composableLambdaInstance(1936590855, false, `ComposableSingletons$DashboardFilterBarKt$6`.INSTANCE) as (@Composable () -> Unit)

    internal var lambda_15: @Composable RowScope.() -> Unit =
        composableLambdaInstance(365318754, false, `ComposableSingletons$DashboardFilterBarKt$7`.INSTANCE) as (@Composable RowScope.() -> Unit)

    /**
     * This content is written inline rather than wrapped, so changing the label text or its bold
     * weight here takes effect directly, with no separate lambda class involved.
     */
    internal var lambda_16: @Composable () -> Unit = @Composable {
        Text("👤 Filter by Role / Type", fontWeight = FontWeight.Bold)
    }

    /**
     * The RowScope receiver lets this label fill slots such as a Material3 Button's content; the
     * body never uses the receiver itself.
     */
    internal var lambda_17: @Composable RowScope.() -> Unit = @Composable {
        Text("Close")
    }

    internal var lambda_18: @Composable () -> Unit =
        composableLambdaInstance(-1600993274, false, `ComposableSingletons$DashboardFilterBarKt$10`.INSTANCE) as (@Composable () -> Unit)

    internal var lambda_19: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-836055189, false, `ComposableSingletons$DashboardFilterBarKt$11`.INSTANCE) as (@Composable RowScope.() -> Unit)

    internal var lambda_20: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-1307596294, false, `ComposableSingletons$DashboardFilterBarKt$13`.INSTANCE) as (@Composable RowScope.() -> Unit)

    internal var lambda_21: @Composable () -> Unit =
        composableLambdaInstance(-2040674433, false, `ComposableSingletons$DashboardFilterBarKt$14`.INSTANCE) as (@Composable () -> Unit)

    internal var lambda_22: @Composable () -> Unit =
        composableLambdaInstance(1834989505, false, `ComposableSingletons$DashboardFilterBarKt$15`.INSTANCE) as (@Composable () -> Unit)

    internal var lambda_23: @Composable () -> Unit =
        composableLambdaInstance(-475298060, false, `ComposableSingletons$DashboardFilterBarKt$16`.INSTANCE) as (@Composable () -> Unit)

    internal var lambda_24: @Composable () -> Unit =
        composableLambdaInstance(-856292181, false, `ComposableSingletons$DashboardFilterBarKt$17`.INSTANCE) as (@Composable () -> Unit)
}
