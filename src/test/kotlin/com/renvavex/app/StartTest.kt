package com.renvavex.app

import androidx.compose.ui.test.onNodeWithText
import com.renvavex.testing.AppHarness
import org.junit.Test

class StartTest : AppHarness(grantPermissions = false) {
    @Test
    fun permissionGateAsksFirst() {
        compose.onNodeWithText("Location").assertExists()
    }
}
