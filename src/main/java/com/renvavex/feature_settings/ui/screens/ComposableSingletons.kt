/*
 * Holds one shared composable lambda per field, each built by wrapping a block's INSTANCE in
 * composableLambdaInstance with its own integer key and tracking turned off. The fields are
 * initialized in declaration order the first time the object is touched. After that, every read
 * returns the same object, so a caller that passes one as content gives Compose an argument that
 * compares equal from one recomposition to the next. Two shapes appear: plain content taking a
 * Composer and the Int changed-flags value, and RowScope content that also receives the row's
 * scope first. No field reads another, so nothing here depends on call order.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Marked internal, so only code in the same module can reach these lambdas; the dollar sign in the
 * name is legal only because the name is in backticks.
 */
internal object `ComposableSingletons$SettingsScreenKt` {
  /**
   * The first argument is the group key the runtime uses to identify this lambda's content, and
   * every field here passes a different one. The false argument is the tracked flag, so this
   * instance does not record the composition scopes that read it. The cast fixes how callers
   * invoke it: with a Composer and the Int changed flags, and no receiver.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      1681245433,
      false,
      `ComposableSingletons$SettingsScreenKt$1`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  /**
   * Field numbers and block suffixes do not line up: lambda_2 wraps block 12 while lambda_10 wraps
   * block 2, so find a field's body by the class named in its call, not by its field number.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      1955874712,
      false,
      `ComposableSingletons$SettingsScreenKt$12`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_3: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -390941301,
      false,
      `ComposableSingletons$SettingsScreenKt$23`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  /**
   * lambda_3 and lambda_4 continue the jump by eleven, to blocks 23 and 34.
   */
  internal val lambda_4: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -2073443800,
      false,
      `ComposableSingletons$SettingsScreenKt$34`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  /**
   * lambda_5 through lambda_9 wrap blocks 39 to 43, the highest suffixes; the low suffixes resume
   * at lambda_10.
   */
  internal val lambda_5: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      1200651124,
      false,
      `ComposableSingletons$SettingsScreenKt$39`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_6: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -776547119,
      false,
      `ComposableSingletons$SettingsScreenKt$40`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_7: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -755495789,
      false,
      `ComposableSingletons$SettingsScreenKt$41`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_8: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      1583324594,
      false,
      `ComposableSingletons$SettingsScreenKt$42`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_9: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -372822319,
      false,
      `ComposableSingletons$SettingsScreenKt$43`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  /**
   * From here through lambda_19 the block suffix is the field number minus eight, for example
   * lambda_15 wraps block 7.
   */
  internal val lambda_10: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      1965998064,
      false,
      `ComposableSingletons$SettingsScreenKt$2`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_11: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      9851151,
      false,
      `ComposableSingletons$SettingsScreenKt$3`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_12: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -1967347092,
      false,
      `ComposableSingletons$SettingsScreenKt$4`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_13: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -1946295762,
      false,
      `ComposableSingletons$SettingsScreenKt$5`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_14: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      371473291,
      false,
      `ComposableSingletons$SettingsScreenKt$6`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_15: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      392524621,
      false,
      `ComposableSingletons$SettingsScreenKt$7`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_16: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -1584673622,
      false,
      `ComposableSingletons$SettingsScreenKt$8`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_17: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      1392161512,
      false,
      `ComposableSingletons$SettingsScreenKt$9`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_18: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -1563622292,
      false,
      `ComposableSingletons$SettingsScreenKt$10`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_19: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      754146761,
      false,
      `ComposableSingletons$SettingsScreenKt$11`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  /**
   * Block 12 is skipped here because lambda_2 already wraps it; from lambda_20 to lambda_28 the
   * suffix is the field number minus seven.
   */
  internal val lambda_20: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -563985401,
      false,
      `ComposableSingletons$SettingsScreenKt$13`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  /**
   * First RowScope lambda: the Function3 type means a caller must pass the RowScope of the row it
   * runs in, then the Composer and changed flags.
   */
  internal val lambda_21: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(
      -170565063,
      false,
      `ComposableSingletons$SettingsScreenKt$14`.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>
  /**
   * Same Function3 shape as lambda_21; the declared type is the only signature callers see, so it
   * must match the parameters the wrapped block takes.
   */
  internal val lambda_22: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(
      -1013824840,
      false,
      `ComposableSingletons$SettingsScreenKt$15`.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>
  internal val lambda_23: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(
      1964915273,
      false,
      `ComposableSingletons$SettingsScreenKt$16`.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>
  /**
   * Back to plain content; lambda_24 through lambda_28 take only the Composer and the changed
   * flags.
   */
  internal val lambda_24: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      1741381056,
      false,
      `ComposableSingletons$SettingsScreenKt$17`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_25: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -530086689,
      false,
      `ComposableSingletons$SettingsScreenKt$18`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_26: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -559577234,
      false,
      `ComposableSingletons$SettingsScreenKt$19`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_27: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -867123344,
      false,
      `ComposableSingletons$SettingsScreenKt$20`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_28: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      1093536855,
      false,
      `ComposableSingletons$SettingsScreenKt$21`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  /**
   * RowScope-shaped like lambda_21, and the last field whose suffix is its number minus seven.
   */
  internal val lambda_29: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(
      -1692355077,
      false,
      `ComposableSingletons$SettingsScreenKt$22`.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>
  /**
   * Block 23 is skipped because lambda_3 holds it, so from here to lambda_39 the suffix is the
   * field number minus six.
   */
  internal val lambda_30: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      38650454,
      false,
      `ComposableSingletons$SettingsScreenKt$24`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_31: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -998466123,
      false,
      `ComposableSingletons$SettingsScreenKt$25`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  /**
   * From lambda_32 to lambda_38 the two shapes alternate, starting with this RowScope lambda; each
   * caller must use the matching shape.
   */
  internal val lambda_32: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(
      -1431914626,
      false,
      `ComposableSingletons$SettingsScreenKt$26`.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>
  internal val lambda_33: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -1775142249,
      false,
      `ComposableSingletons$SettingsScreenKt$27`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_34: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(
      1049259967,
      false,
      `ComposableSingletons$SettingsScreenKt$28`.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>
  internal val lambda_35: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      706032344,
      false,
      `ComposableSingletons$SettingsScreenKt$29`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_36: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(
      -764532736,
      false,
      `ComposableSingletons$SettingsScreenKt$30`.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>
  internal val lambda_37: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -1107760359,
      false,
      `ComposableSingletons$SettingsScreenKt$31`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_38: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(
      1716641857,
      false,
      `ComposableSingletons$SettingsScreenKt$32`.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>
  /**
   * This breaks the alternation: it is a second RowScope lambda straight after lambda_38.
   */
  internal val lambda_39: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(
      -357591297,
      false,
      `ComposableSingletons$SettingsScreenKt$33`.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>
  /**
   * Block 34 is skipped because lambda_4 holds it; lambda_40 to lambda_42 wrap blocks 35 to 37.
   */
  internal val lambda_40: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      1373414234,
      false,
      `ComposableSingletons$SettingsScreenKt$35`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_41: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      336297657,
      false,
      `ComposableSingletons$SettingsScreenKt$36`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  internal val lambda_42: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -758174221,
      false,
      `ComposableSingletons$SettingsScreenKt$37`.INSTANCE
    ) as Function2<Composer, Int, Unit>
  /**
   * The last field is again RowScope-shaped and wraps block 38. With it, the 43 fields wrap blocks
   * 1 through 43, each exactly once.
   */
  internal val lambda_43: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(
      -57257747,
      false,
      `ComposableSingletons$SettingsScreenKt$38`.INSTANCE
    ) as Function3<RowScope, Composer, Int, Unit>
}
