/*
 * Renders a premium-subscription teaser as one lazy-list item: a spacer, then a glass-styled box
 * whose centered column stacks a star icon, a bold title, a centered description and a Subscribe
 * button. The singleton object implements the composable function type that takes LazyItemScope,
 * so it can be passed directly as item content. All colors, sizes and text are fixed, and nothing
 * here reads or holds state.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renvavex.ui.theme.glassmorphism

internal object PriceSeekerReportsScreenLambda10 :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
                item: LazyItemScope
            ) {

                // The 8 dp spacer sits outside the box, separating the teaser from the item above
                // it in the list.
                Spacer(modifier = Modifier.height(8.dp))
                // Premium teaser
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .glassmorphism(
                            borderColor = Color(0xFF7209B7).copy(alpha = 0.25f)
                        )
                        .padding(20.dp)
                ) {
                    // Padding comes after glassmorphism in the box's modifier chain, so the 20 dp
                    // inset applies inside whatever that modifier draws. CenterHorizontally
                    // centers each child across the full width.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A null contentDescription marks the icon as decorative for accessibility
                        // services, since the title below carries the meaning.
                        Icon(
                            Icons.Default.Stars, contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint = Color(0xFF4CC9F0)
                        )
                        // Spacing steps down the column: 8 dp under the icon, 4 dp under the
                        // title, then 16 dp before the button.
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            "Unlock Premium Insights",
                            style = MaterialTheme.typography.titleMedium,
                            color = Color.White,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // The column only centers the text block as a whole; TextAlign.Center is
                        // also needed so the wrapped lines of this long description are centered
                        // too.
                        Text(
                            "Subscribe to get daily price updates, alerts for critical shifts, and expert seasonal predictions.",
                            style = MaterialTheme.typography.bodySmall,
                            color = Color.White.copy(alpha = 0.7f),
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Button(
                            onClick = { },
                            shape = MaterialTheme.shapes.small,
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF4CC9F0))
                        ) {
                            // Black text keeps the label readable on the light-blue container
                            // color set on the button.
                            Text("Subscribe", color = Color.Black, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
}
