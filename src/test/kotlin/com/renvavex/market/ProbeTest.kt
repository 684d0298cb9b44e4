package com.renvavex.market
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import com.renvavex.testing.AppHarness
import org.junit.Test
class ProbeTest : AppHarness() {
    @Test fun probe() {
        signInAs("u-probe")
        println("START " + currentRoute())
        for (r in listOf("price_info", "price_trends", "quality_rating", "notifications")) {
            open(r)
            println("ROUTE $r -> " + currentRoute())
            println(compose.onRoot(useUnmergedTree = false).printToString(maxDepth = 30).take(3000))
        }
    }
}
