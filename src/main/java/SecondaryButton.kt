/*
 * Draws a full-width, 48dp-tall outlined button in the theme's primary color that shrinks slightly
 * while held down and shows a small spinner instead of its label while loading. One remembered
 * interaction source links the two parts: the button reports presses into it, and the scale
 * animation reads the pressed state back from it.
 */
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.renvavex.ui.theme.RenvavexTheme

@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
) {
    // remember keeps the same source across recompositions. A new instance on each recomposition
    // would lose the press that is in progress, and the scale would snap back.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // While pressed the target is 0.96, so the 48dp button is drawn about 46dp tall. On release it
    // animates back to 1.0.
    val pressScale by animateFloatAsState(
        targetValue = if (isPressed) 0.96f else 1.0f,
        label = "button_scale",
    )

    // scale only changes how the button is drawn, not its measured size, so neighbouring layout
    // does not move during the press animation.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth()
            .scale(pressScale),
        enabled = !isLoading,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = RenvavexTheme.colors.primary,
            disabledContentColor = RenvavexTheme.colors.primary.copy(alpha = 0.38f),
        ),
        border = BorderStroke(1.dp, RenvavexTheme.colors.primary),
        interactionSource = interactionSource,
    ) {
        // While loading the button is also disabled, so taps are ignored until isLoading turns
        // false again. The 20dp spinner fits inside the 48dp height.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = RenvavexTheme.colors.primary,
                strokeWidth = 2.dp,
            )
        } else {
            Text(
                text = text,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
