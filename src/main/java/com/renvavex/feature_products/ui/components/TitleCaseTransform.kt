package com.renvavex.feature_products.ui.components

// Upper-cases the first character (title case) and keeps the rest unchanged.
internal object TitleCaseTransform : Function1<String, CharSequence> {
  override fun invoke(input: String): CharSequence {
    return if (input.isEmpty()) input else buildString {
      // titlecase() returns a String; a first character that isn't lowercase is copied unchanged.
      append(if (input[0].isLowerCase()) input[0].titlecase() else input[0].toString())
      append(input.substring(1))
    }
  }
}
