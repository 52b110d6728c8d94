package com.elveno.core.designsystem

import V.asComposable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The compiled forms of the design-system composables (NeighborsTheme.kt), under the facade name
 * their callers use: the Java lambda classes call the restart forms (lower case, the two ints before
 * the composer are `$changed` and `$default`), compiled-form Kotlin calls the composables with an
 * explicit composer and `$changed`, `$default`. A null modifier is the defaulted one.
 */
@Suppress("UNCHECKED_CAST")
object NeighborsThemeKt {
    internal fun run(composer: Composer?, changed: Int, content: @Composable () -> Unit): Any = V.runComposable(composer, changed or 1, content)

    @JvmStatic
    fun metadataRow(text: String, subtitle: String, style: Modifier?, paddingStart: Int, paddingEnd: Int, composer: Composer?, changed: Int): Any =
        MetadataRow(text, subtitle, style, composer, paddingStart, paddingEnd)

    @JvmStatic
    fun roseGradientHeader(text: String, subtitle: String, style: Modifier?, paddingStart: Int, paddingEnd: Int, composer: Composer?, changed: Int): Any =
        run(composer, paddingStart) { RoseGradientHeader(text, subtitle, style ?: Modifier) }

    @JvmStatic
    fun sectionTitle(title: String, modifier: Modifier?, paddingStart: Int, paddingEnd: Int, composer: Composer?, changed: Int): Any =
        run(composer, paddingStart) { SectionTitle(title, modifier ?: Modifier) }

    @JvmStatic
    fun statusPill(text: String, style: Modifier?, seed: Long, marginStart: Int, marginEnd: Int, composer: Composer?, changed: Int): Any =
        StatusPill_FNF3uiM(text, style, seed, composer, marginStart, marginEnd)

    @JvmStatic
    fun neighborsCard(style: Modifier?, seed: Long, content: V3.g_2<*, *, *, *>, marginStart: Int, marginEnd: Int, composer: Composer?, changed: Int): Any =
        NeighborsCard_3IgeMak(style, seed, content, composer, marginStart, marginEnd)

    @JvmStatic
    fun roseButton(text: String, style: Modifier?, enabled: Boolean, content: V3.a_2, width: Int, height: Int, composer: Composer?, changed: Int): Any =
        RoseButton(text, style, enabled, content as () -> Unit, composer, width, height)

    @JvmStatic
    fun noOp(): Any = Unit

    fun StatusPill_FNF3uiM(text: String, modifier: Modifier?, color: Long, composer: Composer?, changed: Int, default: Int): Any =
        run(composer, changed) {
            if ((default and 4) != 0) StatusPill(text, modifier ?: Modifier) else StatusPill(text, modifier ?: Modifier, Color(color.toULong()))
        }

    fun StatusPill_FNF3uiM(text: String, modifier: Modifier?, color: Color, composer: Composer?, changed: Int, default: Int) =
        StatusPill_FNF3uiM(text, modifier, color.value.toLong(), composer, changed, default)

    fun NeighborsCard_3IgeMak(modifier: Modifier?, color: Long, content: Any?, composer: Composer?, changed: Int, default: Int): Any =
        run(composer, changed) {
            NeighborsCard(
                modifier ?: Modifier,
                if ((default and 2) != 0) Color.White else Color(color.toULong()),
                content.asComposable<@Composable ColumnScope.() -> Unit>(),
            )
        }

    fun MetadataRow(label: String, value: String, modifier: Modifier?, composer: Composer?, changed: Int, default: Int): Any =
        run(composer, changed) { com.elveno.core.designsystem.MetadataRow(label, value, modifier ?: Modifier) }

    fun RoseButton(text: String, modifier: Modifier?, enabled: Boolean, onClick: (() -> Unit)?, composer: Composer?, changed: Int, default: Int): Any =
        run(composer, changed) {
            com.elveno.core.designsystem.RoseButton(
                text,
                modifier ?: Modifier,
                (default and 4) != 0 || enabled,
                if ((default and 8) != 0) NeighborsThemeInvoker() as () -> Unit else onClick!!,
            )
        }
}
