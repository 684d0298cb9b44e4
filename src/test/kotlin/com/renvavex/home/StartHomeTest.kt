package com.renvavex.home

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import com.renvavex.core.domain.models.UserType
import com.renvavex.testing.AppHarness
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runners.model.Statement

/** Job 1 from the start: a signed-in buyer's MainActivity opens on the home dashboard, whose tiles open their screens. */
class StartHomeTest : AppHarness() {
    /** Outside the harness's rules: the session exists before MainActivity starts, as after a login. */
    @get:Rule(order = -2)
    val signedIn = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                HomeGraph.signIn(UserType.BUYER)
                base.evaluate()
            }
        }
    }

    private fun has(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theHomeDashboardOpensAndItsTilesLeadOn() {
        until { has("Welcome back, Test BUYER") }
        compose.onNode(hasText("Search all") and hasClickAction()).performClick()
        // the advanced search screen
        until { !has("Welcome back, Test BUYER") && has("Find Products and Needs") }
    }
}
