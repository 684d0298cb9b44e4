/*
 * Builds one shared composable lambda instance for each piece of sign-up screen content, so
 * callers reuse the same object on every composition. Each field wraps a SignUpScreenLambdas.kt
 * singleton in composableLambdaInstance, passing an integer group key and tracking set to false.
 * The result is then cast to the plain function type its call site expects, and the unchecked cast
 * is allowed by the suppression above. All fields are built once, in declaration order, when the
 * object is first accessed.
 */
package com.renvavex.feature_auth.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas of the sign-up screen, keyed by their compose group keys
@Suppress("UNCHECKED_CAST")
public object `ComposableSingletons$SignUpScreenKt` {
  /**
   * Field suffixes do not follow the order of SignUpScreenLambdas.kt. lambda_1 wraps SignUpTitle,
   * but lambda_2 wraps ReviewHeading, so match entries by the object named on the right.
   * A Function2 takes the Composer and an Int of change flags.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1362141197, false,
      SignUpTitle.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-2017485728, false,
      ReviewHeading.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * lambda_3 through lambda_9 wrap PasswordLabel through PhoneIcon in order,
   * each with its own key.
   */
  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(997983879, false,
      PasswordLabel.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(390268809, false,
      ConfirmPasswordLabel.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-1619960090, false,
      DirectionsLabel.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(2067292136, false,
      FullNameIcon.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(-824375111, false,
      EmailIcon.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(57063237, false,
      NationalIdIcon.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(-550651833, false,
      PhoneIcon.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * lambda_10 through lambda_13 wrap SignUpBackIcon through LocationHeading in turn.
   */
  internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(1734086564, false,
      SignUpBackIcon.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(1126371494, false,
      BasicInfoHeading.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(-883857405, false,
      ChooseRoleHeading.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(-1491572475, false,
      LocationHeading.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * Function3 entries take a RowScope receiver as their first argument, so they suit content slots
   * laid out inside a Row scope rather than the plain Function2 slots.
   */
  internal val lambda_14: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-762432056,
      false, GoogleSignUpButtonContent.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_15: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1966505687,
      false, NextButtonContent.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_16: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1856969753,
      false, BackButtonContent.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_17: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(871657861,
      false, CreateAccountButtonContent.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_18: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1512708804,
      false, UseCurrentLocationButtonContent.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  /**
   * lambda_14 through lambda_19 map to GoogleSignUpButtonContent through LogInLinkContent, all with
   * the RowScope signature.
   */
  internal val lambda_19: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-990765303,
      false, LogInLinkContent.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  /**
   * lambda_20 through lambda_22 return to the Function2 form and wrap FullNameLabel through
   * NationalIdLabel.
   */
  internal val lambda_20: Function2<Composer, Int, Unit> = composableLambdaInstance(1116411185, false,
      FullNameLabel.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_21: Function2<Composer, Int, Unit> = composableLambdaInstance(-1352920334, false,
      EmailLabel.INSTANCE) as Function2<Composer, Int, Unit>

  internal val lambda_22: Function2<Composer, Int, Unit> = composableLambdaInstance(472715443, false,
      NationalIdLabel.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * lambda_23 and lambda_24 take RowScope again, wrapping TermsLinkContent and
   * PrivacyPolicyLinkContent.
   */
  internal val lambda_23: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1600278133,
      false, TermsLinkContent.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  internal val lambda_24: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-243410377,
      false, PrivacyPolicyLinkContent.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

  /**
   * The runtime receives each key as that lambda's group key, and every key in this object is
   * distinct. Any new entry needs a key that differs from all the ones above.
   */
  internal val lambda_25: Function2<Composer, Int, Unit> = composableLambdaInstance(782798196, false,
      PhoneLabel.INSTANCE) as Function2<Composer, Int, Unit>
}
