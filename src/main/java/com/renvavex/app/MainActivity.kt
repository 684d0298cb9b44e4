package com.renvavex.app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher activity. A FragmentActivity, because the biometric login prompt needs one. It asks
 * for ads consent (the form may show over it) and shows the themed app: the permission gate, then
 * the navigation host.
 */
@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdInitializer.requestConsentAndInitialize(this)
        setContent(content = `lambda-2`)
    }
}
