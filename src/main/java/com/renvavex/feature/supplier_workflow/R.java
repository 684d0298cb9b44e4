package com.renvavex.feature.supplier_workflow;

public final class R {
  private R() {
  }
}
