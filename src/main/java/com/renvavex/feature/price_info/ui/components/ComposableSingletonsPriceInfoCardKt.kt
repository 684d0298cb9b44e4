/*
 * Stores four composable lambdas as fields of one shared object, so each is built once and reused.
 * Each is wrapped by composableLambdaInstance with its own integer key and an untracked flag, then
 * cast to a plain function type taking a Composer and an Int.
 */
package com.renvavex.feature.price_info.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Holds the composable lambdas used by PriceInfoCard.
 */
object `ComposableSingletons$PriceInfoCardKt` {
    /**
     * Takes a RowScope receiver, so it can only be passed where row-scoped content is expected.
     */
    internal var lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-946269619, false, priceInfoDownloadButtonContent) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Each key differs from the others so the composer can tell these lambdas apart.
     */
    internal var lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-784446766, false, priceInfoDetailsButtonLabel) as Function2<Composer, Int, Unit>

    internal var lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-780446736, false, priceInfoCurrentLabel) as Function2<Composer, Int, Unit>

    /**
     * The only lambda defined inline here: a bold, small "EXPIRED" badge.
     */
    internal var lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1195714620, false, @Composable {
            // The positional arguments are the text, the modifier and the color, in that order.
            Text(
                "EXPIRED",
                Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                MaterialTheme.colorScheme.onErrorContainer,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall
            )
        }) as Function2<Composer, Int, Unit>
}
