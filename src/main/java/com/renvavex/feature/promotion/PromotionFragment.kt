package com.renvavex.feature.promotion

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The promotion feature's fragment (promotionFragment in promotion_nav_graph); Hilt injects it through
 * PromotionFragment_GeneratedInjector.
 */
@AndroidEntryPoint(Fragment::class)
class PromotionFragment : Hilt_PromotionFragment(R.layout.fragment_promotion)
