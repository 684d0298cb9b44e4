/*
 * Declares the callback that fills a PromotionFragment's injected members.
 */
package com.renvavex.feature.promotion;

public interface PromotionFragment_GeneratedInjector {
  void injectPromotionFragment(PromotionFragment promotionFragment);
}
