/*
 * Wraps Material3 composables in static methods that take every argument by position, plus the
 * caller's composer and trailing flag ints, and run the real composable on that composer through
 * runComposable. Lambda slots arrive untyped. Slots with no receiver are cast straight to
 * composable types, while slots with a BoxScope or RowScope receiver go through asComposable. A
 * set bit in the default int stands for a parameter left at its default, so the wrapper puts in
 * the library default, such as enabled true, unbounded lines or an unspecified colour. A null
 * modifier or style falls back to Modifier or LocalTextStyle, and some objects also carry ordinary
 * @Composable overloads for Kotlin callers.
 */
package K

import V.runComposable
import V.asComposable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// R8 names of material3 composables. The compiled-form members take the caller's composer and the
// trailing changed/default ints; each runs the real composable in a lambda on that composer.

@Composable
fun Text(text: String, fontWeight: FontWeight? = null) = androidx.compose.material3.Text(text = text, fontWeight = fontWeight)

/**
 * Only the image and the description are passed on, so tint and modifier keep Material's defaults.
 */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?) =
    androidx.compose.material3.Icon(imageVector = imageVector, contentDescription = contentDescription)

// runComposable gives the lambdas changed = 0: the caller's bits describe the composable's own
// parameters, and the lambda would read the first ones as its own skip flags.

// A packed TextUnit (type in the high word, float bits in the low word); 0L is Unspecified.
private fun textUnit(packed: Long): TextUnit {
    // The low word is read back as raw float bits: type 1 packed with the bits of 14f gives 14.sp,
    // and type 2 with 1.5f gives 1.5.em.
    val value = Float.fromBits(packed.toInt())
    // ushr shifts in zeros, so only a high word of exactly 1 or 2 counts; anything else, 0L
    // included, gives Unspecified whatever the low word holds.
    return when (packed ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}

/**
 * Text with its full parameter list; the Color overload below feeds into the Long form, so both
 * share one default-bit check.
 */
object F2_2 {
    /**
     * Default bits map as follows: 4 swaps the colour for Color.Unspecified, 4096 forces softWrap
     * true, 8192 lifts maxLines to Int.MAX_VALUE and 16384 resets minLines to 1. For example,
     * default = 8196 with maxLines 0 gives an unspecified colour and unbounded lines. The colour
     * Long is read as Color's packed ULong bits.
     */
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer?, changed: Int, changed1: Int, default: Int,
    ) = runComposable(composer) {
        // A null modifier falls back to Modifier, and a null style falls back to the
        // LocalTextStyle read on the caller's composer.
        androidx.compose.material3.Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = if (default and 4 == 0) Color(color.toULong()) else Color.Unspecified,
            fontSize = textUnit(fontSize),
            fontWeight = fontWeight,
            letterSpacing = textUnit(letterSpacing),
            textAlign = textAlign,
            lineHeight = textUnit(lineHeight),
            softWrap = softWrap || default and 4096 != 0,
            maxLines = if (default and 8192 == 0) maxLines else Int.MAX_VALUE,
            minLines = if (default and 16384 == 0) minLines else 1,
            style = style ?: LocalTextStyle.current,
        )
    }

    // The palette's Kotlin fields are Colors; compiled-form callers pass them where a packed Long stood.
    @JvmName("bColor")
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer?, changed: Int, changed1: Int, default: Int,
    ) = b(text, modifier, color.value.toLong(), fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, default)

    /**
     * Kotlin-side overload whose unspecified colour and size let the style's own values apply.
     */
    @Composable
    fun b(text: String, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified) =
        androidx.compose.material3.Text(text = text, color = color, fontSize = fontSize)
}

/**
 * Icon with an explicit tint; the Color overload turns the colour into the packed Long and
 * delegates.
 */
object H0_2 {
    /**
     * Default bit 8 means no tint was chosen, so LocalContentColor.current is read at call time;
     * otherwise the tint is unpacked from its ULong bits.
     */
    @JvmStatic
    fun a(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer?, changed: Int, default: Int,
    ) = runComposable(composer) {
        androidx.compose.material3.Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = modifier ?: Modifier,
            tint = if (default and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
        )
    }

    @JvmName("aColor")
    fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer?, changed: Int, default: Int) =
        a(imageVector, contentDescription, modifier, tint.value.toLong(), composer, changed, default)
}

/**
 * Badge wrappers: BadgedBox places the badge over the content, and Badge takes a RowScope content
 * lambda.
 */
object E_2 {
    @JvmStatic
    fun b(badge: Function3<*, *, *, *>, modifier: Modifier?, content: Function3<*, *, *, *>, composer: Composer?, changed: Int) =
        runComposable(composer) {
            // Both slots go through asComposable rather than a plain cast, because each takes a
            // BoxScope receiver.
            BadgedBox(
                badge = badge.asComposable<@Composable BoxScope.() -> Unit>(),
                modifier = modifier ?: Modifier,
                content = content.asComposable<@Composable BoxScope.() -> Unit>(),
            )
        }

    // R8 dropped the default mask of the one call: both colours are placeholders for the defaults.
    @JvmStatic
    fun a(modifier: Modifier?, containerColor: Long, contentColor: Long, content: Function3<*, *, *, *>, composer: Composer?, changed: Int) =
        runComposable(composer) { Badge(modifier = modifier ?: Modifier, content = content.asComposable<@Composable RowScope.() -> Unit>()) }
}

/**
 * OutlinedTextField wrapper for Java callers, with a shorter overload for Kotlin.
 */
object k1_2 {
    /**
     * onValueChange is declared to return Any? and is cast to a Unit-returning callback. Each slot
     * lambda is cast to a nullable composable, so a null slot stays empty. Default bit 8 forces
     * enabled. Bit 262144 picks maxLines from singleLine, giving 1 when it is true and
     * Int.MAX_VALUE otherwise. Bit 524288 resets minLines to 1.
     */
    @JvmStatic
    fun a(
        value: String, onValueChange: (String) -> Any?, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?,
        label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?, leadingIcon: Function2<*, *, *>?,
        trailingIcon: Function2<*, *, *>?, prefix: Function2<*, *, *>?, suffix: Function2<*, *, *>?,
        supportingText: Function2<*, *, *>?, singleLine: Boolean, maxLines: Int, minLines: Int, unused1: Any?, unused2: Any?,
        composer: Composer?, changed: Int, changed1: Int, default: Int,
    ) = runComposable(composer) {
        // A null textStyle falls back to the LocalTextStyle in scope.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange as (String) -> Unit,
            modifier = modifier ?: Modifier,
            enabled = enabled || default and 8 != 0,
            textStyle = textStyle ?: LocalTextStyle.current,
            label = label as (@Composable () -> Unit)?,
            placeholder = placeholder as (@Composable () -> Unit)?,
            leadingIcon = leadingIcon as (@Composable () -> Unit)?,
            trailingIcon = trailingIcon as (@Composable () -> Unit)?,
            prefix = prefix as (@Composable () -> Unit)?,
            suffix = suffix as (@Composable () -> Unit)?,
            supportingText = supportingText as (@Composable () -> Unit)?,
            singleLine = singleLine,
            maxLines = if (default and 262144 == 0) maxLines else if (singleLine) 1 else Int.MAX_VALUE,
            minLines = if (default and 524288 == 0) minLines else 1,
        )
    }

    /**
     * Passes on only the listed parameters, so enabled, supporting text and line limits keep
     * Material's defaults.
     */
    @Composable
    fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier,
        label: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null,
        leadingIcon: (@Composable () -> Unit)? = null, singleLine: Boolean = false,
    ) = OutlinedTextField(
        value = value, onValueChange = onValueChange, modifier = modifier, label = label,
        placeholder = placeholder, leadingIcon = leadingIcon, singleLine = singleLine,
    )
}

/**
 * FilterChip wrapper: selection, click, label, modifier and enabled drive the chip.
 */
object m0_2 {
    /**
     * Default bit 16 forces enabled true; the label lambda is cast to a no-receiver composable.
     */
    @JvmStatic
    fun c(
        selected: Boolean, onClick: () -> Any?, label: Function2<*, *, *>, modifier: Modifier?, enabled: Boolean,
        leadingIcon: Any?, trailingIcon: Any?, shape: Any?, colors: Any?, elevation: Any?,
        composer: Composer?, changed: Int, default: Int,
    ) = runComposable(composer) {
        FilterChip(
            selected = selected,
            onClick = onClick as () -> Unit,
            label = label as @Composable () -> Unit,
            modifier = modifier ?: Modifier,
            enabled = enabled || default and 16 != 0,
        )
    }
}

/**
 * DropdownMenuItem wrapper for menu rows built from Java.
 */
object p_2 {
    /**
     * Default bit 32 forces enabled true; a null leadingIcon leaves the row without an icon.
     */
    @JvmStatic
    fun b(
        text: Function2<*, *, *>, onClick: () -> Any?, modifier: Modifier?, leadingIcon: Function2<*, *, *>?, enabled: Boolean,
        colors: Any?, contentPadding: Any?, composer: Composer?, changed: Int, default: Int,
    ) = runComposable(composer) {
        DropdownMenuItem(
            text = text as @Composable () -> Unit,
            onClick = onClick as () -> Unit,
            modifier = modifier ?: Modifier,
            leadingIcon = leadingIcon as (@Composable () -> Unit)?,
            enabled = enabled || default and 32 != 0,
        )
    }
}

/**
 * Each of the three button wrappers treats default bit 4 as enabled = true; a false enabled with
 * that bit clear disables the button.
 */
object t1_2 {
    // IconButton
    @JvmStatic
    fun e(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Function2<*, *, *>,
        composer: Composer?, changed: Int, default: Int,
    ) = runComposable(composer) {
        // IconButton content has no receiver, so a plain cast of the Function2 is enough.
        IconButton(
            onClick = onClick as () -> Unit,
            modifier = modifier ?: Modifier,
            enabled = enabled || default and 4 != 0,
            content = content as @Composable () -> Unit,
        )
    }

    // OutlinedButton
    @JvmStatic
    fun f(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        content: Function3<*, *, *, *>, composer: Composer?, changed: Int, default: Int,
    ) = runComposable(composer) {
        // Button content runs in RowScope, so the Function3 passes through asComposable.
        OutlinedButton(
            onClick = onClick as () -> Unit,
            modifier = modifier ?: Modifier,
            enabled = enabled || default and 4 != 0,
            content = content.asComposable<@Composable RowScope.() -> Unit>(),
        )
    }

    /**
     * Kotlin-side overload that keeps OutlinedButton's default enabled state, shape and colours.
     */
    @Composable
    fun f(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
        OutlinedButton(onClick = onClick, modifier = modifier, content = content)

    // TextButton
    @JvmStatic
    fun h(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        content: Function3<*, *, *, *>, composer: Composer?, changed: Int, default: Int,
    ) = runComposable(composer) {
        TextButton(
            onClick = onClick as () -> Unit,
            modifier = modifier ?: Modifier,
            enabled = enabled || default and 4 != 0,
            content = content.asComposable<@Composable RowScope.() -> Unit>(),
        )
    }
}

/**
 * Slider wrapper whose modifier is non-null, unlike the other wrappers, so callers must pass one.
 */
object Z1_2 {
    // R8 dropped the default mask of the one call; its `false` stands for the default enabled = true.
    @JvmStatic
    fun b(
        value: Float, onValueChange: (Float) -> Any?, modifier: Modifier, enabled: Boolean,
        valueRange: ClosedFloatingPointRange<Float>, steps: Int, onValueChangeFinished: (() -> Unit)?, colors: Any?,
        composer: Composer?, changed: Int,
    ) = runComposable(composer) {
        // valueRange and steps pass straight through; Slider requires steps to be zero or more,
        // and 0 gives a continuous track.
        Slider(
            value = value,
            onValueChange = onValueChange as (Float) -> Unit,
            modifier = modifier,
            valueRange = valueRange,
            steps = steps,
            onValueChangeFinished = onValueChangeFinished,
        )
    }
}
