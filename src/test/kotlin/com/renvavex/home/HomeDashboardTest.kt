package com.renvavex.home

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renvavex.core.domain.models.UserType
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runners.model.Statement

/**
 * Job 1 from the start: a signed-in user's MainActivity opens on the home dashboard of their role, and every tile of
 * it leads away from home to a registered screen of the app's nav graph (an unregistered route throws, a tile wired
 * to nothing stays home).
 */
class HomeDashboardTest : AppHarness() {
    /** Outside the harness's rules: the session exists before MainActivity starts, as after a login. */
    @get:Rule(order = -2)
    val signedIn = TestRule { base, _ -> object : Statement() { override fun evaluate() { signIn(UserType.BUYER); base.evaluate() } } }

    private val onHome get() = shows("TradeHub")
    private val tile = hasClickAction() and hasAnyAncestor(hasScrollToIndexAction())
    private fun grid() = compose.onAllNodes(hasScrollToIndexAction()).onFirst()

    private fun tileTitles(): List<String> {
        val titles = LinkedHashSet<String>()
        do {
            val before = titles.size
            compose.onAllNodes(tile).fetchSemanticsNodes().mapNotNullTo(titles) { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text
            }
            grid().performTouchInput { swipeUp() }
            compose.waitForIdle()
        } while (titles.size > before)
        return titles.toList()
    }

    /** Signs [role] in on the running app; each of its dashboard's tiles must open a screen, and back returns home. */
    private fun tilesOf(role: UserType, expected: String): List<String> {
        signIn(role)
        until { shows("Welcome back, Test ${role.name}") }
        val titles = tileTitles()
        check(expected in titles) { "$role dashboard: $titles" }
        return titles.filter { title ->
            grid().performScrollToNode(hasText(title) and tile)
            compose.onAllNodes(hasText(title) and tile).onFirst().performClick()
            val left = runCatching { until(5_000) { !onHome } }.isSuccess
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            until { onHome }
            !left
        }.map { "$role: $it" }
    }

    @Test
    fun buyerAndSupplierTilesLeadToTheirScreens() {
        assertEquals(emptyList<String>(), tilesOf(UserType.BUYER, "Wishlist") + tilesOf(UserType.SUPPLIER, "Inventory"))
    }

    @Test
    fun bankPriceSeekerDelivererAndProviderTilesLeadToTheirScreens() {
        assertEquals(emptyList<String>(), tilesOf(UserType.BANK, "Loan Requests") + tilesOf(UserType.PRICE_SEEKER, "Market Reports") +
            tilesOf(UserType.DELIVERER, "Load Board") + tilesOf(UserType.OTHER_SERVICE_PROVIDER, "Earnings"))
    }

    @Test
    fun adminAndModeratorTilesLeadToTheirScreens() {
        assertEquals(emptyList<String>(), tilesOf(UserType.ADMIN, "Users") + tilesOf(UserType.MODERATOR, "Review Queue"))
    }
}
