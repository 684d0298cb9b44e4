/*
 * Holds eleven composable lambda instances, each built once when the object initializes and then
 * shared by every caller. Each wraps its block with a fixed integer key and is cast to the plain
 * function type a composable slot expects.
 */
package com.renvavex.feature.live.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Casts to generic function types cannot be checked at runtime because of erasure, so the warning
 * is suppressed across the object.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$LivePlayerScreenKt` {
    /**
     * The two-argument shape is Composer plus the Int change flags; false turns off tracking of
     * the block.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-734069569, false, LivePlayerBackIcon) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-2128386544, false, LivePlayerSendIcon) as Function2<Composer, Int, Unit>

    /**
     * The three-argument shape puts RowScope first, for slots whose content runs with a row
     * receiver; lambda_7, lambda_8 and lambda_9 share it.
     */
    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1439727944, false, LivePlayerRetryButtonContent) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(40870940, false, LivePlayerLiveChatHeading) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-173528627, false, LivePlayerNoMessagesText) as Function2<Composer, Int, Unit>

    internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(2076466095, false, LivePlayerStreamIcon) as Function2<Composer, Int, Unit>

    internal val lambda_7: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1090905218, false, LivePlayerSendButtonContent) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_8: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(963329806, false, LivePlayerBackButtonContent) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_9: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1110690996, false, LivePlayerChatLabel) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(-2012628633, false, LivePlayerLiveBadgeText) as Function2<Composer, Int, Unit>

    internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(1675411190, false, LivePlayerNotLiveText) as Function2<Composer, Int, Unit>
}
