/*
 * Holds twenty composable lambdas, each in a companion-object INSTANCE that is built once when its
 * companion is first initialized and then reused. Passing one of them therefore does not create a
 * new lambda on each composition. Every INSTANCE does nothing but call one CommunityScreenLambdaN
 * function. The RowScope and LazyItemScope shapes pass their receiver on as an ordinary argument.
 * The number in a class name and the N of the body it calls are different numbers, so one cannot
 * be found from the other by counting.
 */
package com.elveno.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// The lambda classes ComposableSingletons$CommunityScreenKt hands to V.c_2, holding the CommunityScreenLambdaN bodies.
// Which key held which body is not recorded: they are paired in order of appearance within each shape
// (no scope / RowScope or LazyItemScope). No code reads the holder's fields.
internal class `ComposableSingletons$CommunityScreenKt$2` { companion object { val INSTANCE: @Composable () -> Unit = { CommunityScreenLambda1() } } }
/**
 * $1 runs body 2 while $2 runs body 1, so the class suffixes do not follow the body numbers.
 */
internal class `ComposableSingletons$CommunityScreenKt$1` { companion object { val INSTANCE: @Composable () -> Unit = { CommunityScreenLambda2() } } }
/**
 * The RowScope receiver is passed to the body as an argument. This INSTANCE can only be invoked
 * where a RowScope is available.
 */
internal class `ComposableSingletons$CommunityScreenKt$8` { companion object { val INSTANCE: @Composable RowScope.() -> Unit = { CommunityScreenLambda3(this) } } }
/**
 * LazyItemScope shape: it must be invoked with a LazyItemScope receiver, such as inside a lazy
 * list item.
 */
internal class `ComposableSingletons$CommunityScreenKt$4` { companion object { val INSTANCE: @Composable LazyItemScope.() -> Unit = { CommunityScreenLambda4(this) } } }
internal class `ComposableSingletons$CommunityScreenKt$lambda$1180802112$1` { companion object { val INSTANCE: @Composable () -> Unit = { CommunityScreenLambda5() } } }
internal class `ComposableSingletons$CommunityScreenKt$6` { companion object { val INSTANCE: @Composable () -> Unit = { CommunityScreenLambda6() } } }
/**
 * Body 11 sits here, right after body 6, so the bodies appear out of numeric order.
 */
internal class `ComposableSingletons$CommunityScreenKt$lambda$1180321380$1` { companion object { val INSTANCE: @Composable () -> Unit = { CommunityScreenLambda11() } } }
/**
 * $5 runs body 12, not body 5. Body 5 is held by the lambda$1180802112$1 class above.
 */
internal class `ComposableSingletons$CommunityScreenKt$5` { companion object { val INSTANCE: @Composable () -> Unit = { CommunityScreenLambda12() } } }
internal class `ComposableSingletons$CommunityScreenKt$7` { companion object { val INSTANCE: @Composable LazyItemScope.() -> Unit = { CommunityScreenLambda7(this) } } }
internal class `ComposableSingletons$CommunityScreenKt$3` { companion object { val INSTANCE: @Composable LazyItemScope.() -> Unit = { CommunityScreenLambda8(this) } } }
internal class `ComposableSingletons$CommunityScreenKt$lambda$1304026320$1` { companion object { val INSTANCE: @Composable () -> Unit = { CommunityScreenLambda13() } } }
internal class `ComposableSingletons$CommunityScreenKt$lambda$1516446942$1` { companion object { val INSTANCE: @Composable RowScope.() -> Unit = { CommunityScreenLambda9(this) } } }
internal class `ComposableSingletons$CommunityScreenKt$lambda$1111531800$1` { companion object { val INSTANCE: @Composable RowScope.() -> Unit = { CommunityScreenLambda10(this) } } }
internal class `ComposableSingletons$CommunityScreenKt$lambda$129977610$1` { companion object { val INSTANCE: @Composable () -> Unit = { CommunityScreenLambda15() } } }
internal class `ComposableSingletons$CommunityScreenKt$9` { companion object { val INSTANCE: @Composable RowScope.() -> Unit = { CommunityScreenLambda14(this) } } }
/**
 * INSTANCE is a val and cannot be reassigned. Changing what this slot draws means changing
 * CommunityScreenLambda17 itself.
 */
internal class `ComposableSingletons$CommunityScreenKt$lambda$122692513$1` { companion object { val INSTANCE: @Composable LazyItemScope.() -> Unit = { CommunityScreenLambda17(this) } } }
internal class `ComposableSingletons$CommunityScreenKt$lambda$1584827186$1` { companion object { val INSTANCE: @Composable RowScope.() -> Unit = { CommunityScreenLambda18(this) } } }
/**
 * Body 16 appears after body 18, another place where position does not follow N.
 */
internal class `ComposableSingletons$CommunityScreenKt$lambda$1663215399$1` { companion object { val INSTANCE: @Composable () -> Unit = { CommunityScreenLambda16() } } }
internal class `ComposableSingletons$CommunityScreenKt$lambda$111618039$1` { companion object { val INSTANCE: @Composable () -> Unit = { CommunityScreenLambda19() } } }
/**
 * The last slot: body 20, with no receiver.
 */
internal class `ComposableSingletons$CommunityScreenKt$lambda$1592761744$1` { companion object { val INSTANCE: @Composable () -> Unit = { CommunityScreenLambda20() } } }
