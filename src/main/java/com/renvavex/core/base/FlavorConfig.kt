package com.renvavex.core.base

/**
 * Controller for flavor-specific behavior.
 *
 * The initial mock flag is read reflectively from the app's BuildConfig
 * (IS_MOCK) and falls back to false when it cannot be found.
 */
object FlavorConfig {
    private var isPaidInternal: Boolean = false
    val isPaid: Boolean get() = isPaidInternal

    /**
     * Tries com.renvavex, then com.renvavex.app BuildConfig; any lookup failure leaves mock off.
     */
    var isMock: Boolean = try {
        val buildConfig = try {
            Class.forName("com.renvavex.BuildConfig")
        } catch (e: Exception) {
            Class.forName("com.renvavex.app.BuildConfig")
        }
        buildConfig.getField("IS_MOCK").getBoolean(null)
    } catch (e: Exception) {
        false
    }
        private set

    /**
     * Overrides the reflected mock flag; isPaid stays false until this runs.
     */
    fun initialize(isPaidBuild: Boolean, isMockBuild: Boolean) {
        isPaidInternal = isPaidBuild
        isMock = isMockBuild
    }
}
