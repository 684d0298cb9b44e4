/*
 * Shows a system analytics screen driven by the state exposed by SystemAnalyticsViewModel. While
 * isLoading is true it shows a centered spinner; otherwise it shows a scrolling list with a
 * user-type ring chart and legend, followed by a card of platform totals. UserTypePieChart turns
 * four counts into arc sweeps laid end to end clockwise from the top. LegendItem repeats the same
 * four colors so that each swatch matches its ring segment.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.rounded.CalendarMonth
import androidx.compose.material.icons.rounded.History
import androidx.compose.material.icons.rounded.Inventory
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature_home.ui.viewmodels.SystemAnalyticsViewModel
import com.renvavex.ui.theme.PremiumGradients

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SystemAnalyticsScreen(
    onBack: () -> Unit,
    viewModel: SystemAnalyticsViewModel = hiltViewModel()
) {
    // collectAsState observes the flow while this composable is in composition, and each new state
    // value causes a recomposition, which is how the screen switches between the spinner and the
    // list.
    val uiState by viewModel.uiState.collectAsState()

    // The gradient is painted behind the whole Scaffold, and it shows only because containerColor
    // and the top bar's container color are both transparent; an opaque color in either would
    // cover it.
    Scaffold(
        modifier = Modifier.background(PremiumGradients.PremiumMesh),
        topBar = {
            TopAppBar(
                title = { Text("System Analytics", fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The content description gives screen readers a label for this icon-only
                        // button.
                        Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                    navigationIconContentColor = Color.White,
                    titleContentColor = Color.White
                )
            )
        },
        containerColor = Color.Transparent
    ) { padding ->
        if (uiState.isLoading) {
            // This box does not apply the Scaffold padding, so the spinner is centered on the full
            // screen, including the area under the top bar.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // White is used so the spinner stays visible against the gradient background.
                CircularProgressIndicator(color = Color.White)
            }
        } else {
            // The Scaffold padding is applied before the 16dp horizontal padding, which keeps the
            // list below the top bar. The bottom contentPadding adds 24dp of scrollable space
            // after the last card.
            LazyColumn(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // User Analytics Header
                item {
                    // Each header is its own item, so Arrangement.spacedBy puts 16dp between it
                    // and the card that follows.
                    Text(
                        "Demographics",
                        style = MaterialTheme.typography.headlineSmall,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                }

                // User Numbers Card
                item {
                    // GlassCard is used here only as a wrapper that receives this Row as its
                    // content.
                    GlassCard {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                        ) {
                            // Pie Chart
                            Box(
                                modifier = Modifier.size(130.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // The chart receives the raw counts and computes its own total
                                // from them, so its center label is the sum of these four fields,
                                // not uiState.totalUsers.
                                UserTypePieChart(
                                    buyers = uiState.buyerCount,
                                    suppliers = uiState.supplierCount,
                                    banks = uiState.bankCount,
                                    deliverers = uiState.delivererCount
                                )
                            }

                            // The spacer keeps a fixed 24dp gap, while the legend column takes all
                            // remaining width through weight(1f).
                            Spacer(Modifier.width(24.dp))

                            // Legend
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // These four colors must stay identical to the ones in
                                // UserTypePieChart's drawArc calls, in the same role order, or a
                                // legend swatch will no longer match its ring segment.
                                LegendItem(Color(0xFF4CC9F0), "Buyers", uiState.buyerCount)
                                LegendItem(Color(0xFF7209B7), "Suppliers", uiState.supplierCount)
                                LegendItem(Color(0xFF4CAF50), "Banks", uiState.bankCount)
                                LegendItem(Color(0xFFFF9800), "Deliverers", uiState.delivererCount)
                            }
                        }
                    }
                }

                // Order Analytics Header
                item {
                    Text(
                        "Platform Statistics",
                        style = MaterialTheme.typography.headlineSmall,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 16.dp)
                    )
                }

                // Order Statistics
                item {
                    // Each StatRow gets an icon, a label, its value as text and an accent color,
                    // with a 12dp spacer between rows.
                    GlassCard {
                        Column(Modifier.fillMaxWidth().padding(20.dp)) {
                            // The value is passed through plain toString(), so numbers appear
                            // without any grouping or formatting.
                            StatRow(
                                icon = Icons.Rounded.Inventory,
                                label = "Total Transactions",
                                value = uiState.totalTransactions.toString(),
                                color = Color.Cyan
                            )
                            Spacer(Modifier.height(12.dp))
                            StatRow(
                                icon = Icons.Rounded.History,
                                label = "Active Products",
                                value = uiState.totalProducts.toString(),
                                color = Color(0xFF98FB98)
                            )
                            Spacer(Modifier.height(12.dp))
                            StatRow(
                                icon = Icons.Rounded.CalendarMonth,
                                label = "Logged Events",
                                value = uiState.totalLogEvents.toString(),
                                color = Color(0xFF00CED1)
                            )
                            Spacer(Modifier.height(12.dp))
                            // This row shows the separate totalUsers field, which is independent
                            // of the four counts summed in the chart above.
                            StatRow(
                                icon = Icons.Rounded.PlayArrow,
                                label = "Total Users",
                                value = uiState.totalUsers.toString(),
                                color = Color(0xFFADD8E6)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The chart draws a ring of four colored arcs, one per user type, with each arc proportional to
 * its share of the sum. Their combined total is printed in the center.
 */
@Composable
fun UserTypePieChart(
    buyers: Int,
    suppliers: Int,
    banks: Int,
    deliverers: Int
) {
    // The sum is converted to Float so that each division below gives a fraction instead of
    // truncating to zero.
    val total = (buyers + suppliers + banks + deliverers).toFloat()
    // For example, buyers 3, suppliers 1, banks 0 and deliverers 0 give a total of 4, so the
    // sweeps are 270, 90, 0 and 0. The total > 0 guard avoids dividing zero by zero, which would
    // produce NaN.
    val buyersSweep = if (total > 0) (buyers / total) * 360f else 0f
    val suppliersSweep = if (total > 0) (suppliers / total) * 360f else 0f
    val banksSweep = if (total > 0) (banks / total) * 360f else 0f
    val deliverersSweep = if (total > 0) (deliverers / total) * 360f else 0f

    Box(modifier = Modifier.size(130.dp), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The stroke width is a raw pixel value, not dp, so the ring's thickness relative to
            // the 130dp box changes with screen density.
            val strokeWidth = 32f
            // When the sum is zero, a faint full circle is drawn in place of the arcs so the chart
            // still shows a ring.
            if (total == 0f) {
                // Empty ring, inset so the stroke stays inside the canvas
                drawCircle(
                    color = Color.White.copy(alpha = 0.2f),
                    radius = size.minDimension / 2f - strokeWidth / 2f,
                    style = Stroke(strokeWidth)
                )
            } else inset(strokeWidth / 2f) {
                // In Compose, an angle of 0 points to three o'clock and angles grow clockwise, so
                // -90 starts the first arc at twelve o'clock. The inset shrinks the bounds by half
                // the stroke width because a stroke is centered on its path; this keeps the ring's
                // outer edge inside the canvas.
                drawArc(
                    color = Color(0xFF4CC9F0),
                    startAngle = -90f,
                    sweepAngle = buyersSweep,
                    useCenter = false,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )
                // Each arc starts where the previous ones ended. In the 3/1 example, suppliers
                // start at -90 + 270 = 180 and sweep to 270, which closes the circle.
                drawArc(
                    color = Color(0xFF7209B7),
                    startAngle = -90f + buyersSweep,
                    sweepAngle = suppliersSweep,
                    useCenter = false,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )
                // Round caps extend each arc by half the stroke width past both of its ends, so
                // neighboring segments overlap. An arc drawn later paints over the end of the one
                // before it.
                drawArc(
                    color = Color(0xFF4CAF50),
                    startAngle = -90f + buyersSweep + suppliersSweep,
                    sweepAngle = banksSweep,
                    useCenter = false,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )
                // Deliverers are drawn last, so their caps sit on top of both the banks segment
                // and the start of the buyers segment.
                drawArc(
                    color = Color(0xFFFF9800),
                    startAngle = -90f + buyersSweep + suppliersSweep + banksSweep,
                    sweepAngle = deliverersSweep,
                    useCenter = false,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )
            }
        }
        // The Box centers this text over the canvas. total.toInt() restores the integer sum, since
        // the Float was built from whole counts.
        Text(
            text = "${total.toInt()} Users",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Each legend row shows a small color swatch next to "label: count", spaced 8dp apart and centered
 * vertically.
 */
@Composable
fun LegendItem(color: Color, label: String, count: Int) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The swatch takes the theme's extraSmall shape, which rounds its corners slightly.
        Box(Modifier.size(10.dp).background(color, MaterialTheme.shapes.extraSmall))
        Text(
            text = "$label: $count",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
