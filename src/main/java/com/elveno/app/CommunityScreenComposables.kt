/*
 * Holds the community screen's content bodies as fields of one object, each created once by
 * passing an integer key, a body and false to V.c_2, with the key always equal to the number in
 * the field's name. The f_2 fields take a composer and an Int of change flags, while the g_2
 * fields take a leading RowScope argument before those two. Inline bodies pass Material icons
 * (back arrow, edit, forum) to H0_2.a or fixed strings to F2_2.b. The other fields reuse the
 * INSTANCE of a separate class.
 */
package com.elveno.app

import K.F2_2
import K.H0_2
import N.m_2
import N.q_2
import V3.f_2
import V3.g_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Forum
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.foundation.layout.RowScope

// Each content lambda skips its body when the composer reports that nothing changed.
object `ComposableSingletons$CommunityScreenKt` {
    /**
     * Field built from another class's INSTANCE rather than an inline body, with key -1098169120
     * matching its name.
     */
    internal val `lambda$-1098169120`: f_2<m_2, Int, Any?> =
        V.c_2(-1098169120, `ComposableSingletons$CommunityScreenKt$2`.INSTANCE, false)

    /**
     * Two-argument test: changed = 2 gives 2 and 3 = 2, so the skip branch is checked, while
     * changed = 3 gives 3 and changed = 0 gives 0, so the icon call always runs.
     */
    internal val `lambda$2145536365`: f_2<m_2, Int, Any?> = V.c_2(2145536365, content@{ composer: m_2, changed: Int ->
        if ((changed and 3) == 2) {
            // The cast is needed because B() and P() are called on q_2, not m_2, and any composer
            // of another type makes it throw ClassCastException.
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                // Returning here leaves H0_2.a uncalled for this pass, and P() has already run
                // before the return.
                return@content
            }
        }
        // Icon calls in this object share one shape: icon, a string or null, null, 0L, composer,
        // then 48 and 12.
        H0_2.a(Icons.AutoMirrored.Rounded.ArrowBack, "Back", null, 0L, composer, 48, 12)
    }, false)

    internal val `lambda$-1061309557`: f_2<m_2, Int, Any?> =
        V.c_2(-1061309557, `ComposableSingletons$CommunityScreenKt$1`.INSTANCE, false)

    /**
     * A g_2 field, so its body gets three arguments instead of the two an f_2 body gets.
     */
    internal val `lambda$-862903120`: g_2<Any?, m_2, Int, Any?> =
        V.c_2(-862903120, `ComposableSingletons$CommunityScreenKt$8`.INSTANCE, false)

    internal val `lambda$1677070441`: f_2<m_2, Int, Any?> = V.c_2(1677070441, content@{ composer: m_2, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        // Same shape as the back-arrow body, but it passes the Edit icon and "Edit".
        H0_2.a(Icons.Rounded.Edit, "Edit", null, 0L, composer, 48, 12)
    }, false)

    internal val `lambda$-187980749`: g_2<Any?, m_2, Int, Any?> =
        V.c_2(-187980749, `ComposableSingletons$CommunityScreenKt$4`.INSTANCE, false)

    internal val `lambda$1180802112`: f_2<m_2, Int, Any?> =
        V.c_2(1180802112, `ComposableSingletons$CommunityScreenKt$lambda$1180802112$1`.INSTANCE, false)

    internal val `lambda$-799704878`: f_2<m_2, Int, Any?> =
        V.c_2(-799704878, `ComposableSingletons$CommunityScreenKt$6`.INSTANCE, false)

    /**
     * The three-argument test masks with 0x11 (17), so skipping needs bit 0 clear and bit 4 set:
     * changed = 16 gives 16 and 17 = 16 and may skip, while 17 gives 17 and 0 gives 0, and both
     * run the body.
     */
    internal val `lambda$2044408492`: g_2<Any?, m_2, Int, Any?> = V.c_2(2044408492, content@{ buttonScope: RowScope, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        // Unlike Back and Edit, the Forum icon gets null as its second argument, and the text that
        // follows it starts with a space.
        H0_2.a(Icons.Rounded.Forum, null, null, 0L, composer, 48, 12)
        F2_2.b(" Comment", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }, false)

    /**
     * This field and 2001507227 have identical bodies that both pass "Cancel", each under its own
     * key.
     */
    internal val `lambda$482136467`: g_2<Any?, m_2, Int, Any?> = V.c_2(482136467, content@{ buttonScope: RowScope, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        // Every F2_2.b call in this object passes the same arguments apart from the first string,
        // ending in composer, 6, 0, 131070.
        F2_2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }, false)

    internal val `lambda$1180321380`: f_2<m_2, Int, Any?> =
        V.c_2(1180321380, `ComposableSingletons$CommunityScreenKt$lambda$1180321380$1`.INSTANCE, false)

    /**
     * Second "Cancel" body, the same as 482136467 except for the key.
     */
    internal val `lambda$2001507227`: g_2<Any?, m_2, Int, Any?> = V.c_2(2001507227, content@{ buttonScope: RowScope, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        F2_2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }, false)

    internal val `lambda$-380733990`: f_2<m_2, Int, Any?> =
        V.c_2(-380733990, `ComposableSingletons$CommunityScreenKt$5`.INSTANCE, false)

    internal val `lambda$-806865940`: g_2<Any?, m_2, Int, Any?> =
        V.c_2(-806865940, `ComposableSingletons$CommunityScreenKt$7`.INSTANCE, false)

    /**
     * Text-only body that passes "Add useful information" under the same two-argument skip test.
     */
    internal val `lambda$1855330754`: f_2<m_2, Int, Any?> = V.c_2(1855330754, content@{ composer: m_2, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        F2_2.b("Add useful information", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }, false)

    internal val `lambda$1828832431`: f_2<m_2, Int, Any?> = V.c_2(1828832431, content@{ composer: m_2, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        F2_2.b("My posts", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }, false)

    /**
     * Three-argument field taken from a separate class's INSTANCE, like 35 and 49.
     */
    internal val `lambda$-1769651718`: g_2<Any?, m_2, Int, Any?> =
        V.c_2(-1769651718, `ComposableSingletons$CommunityScreenKt$3`.INSTANCE, false)

    internal val `lambda$1304026320`: f_2<m_2, Int, Any?> =
        V.c_2(1304026320, `ComposableSingletons$CommunityScreenKt$lambda$1304026320$1`.INSTANCE, false)

    internal val `lambda$1516446942`: g_2<Any?, m_2, Int, Any?> =
        V.c_2(1516446942, `ComposableSingletons$CommunityScreenKt$lambda$1516446942$1`.INSTANCE, false)

    /**
     * Passes "Report this post?" and uses the same skip test as the other two-argument text
     * bodies.
     */
    internal val `lambda$999273073`: f_2<m_2, Int, Any?> = V.c_2(999273073, content@{ composer: m_2, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        F2_2.b("Report this post?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }, false)

    internal val `lambda$1111531800`: g_2<Any?, m_2, Int, Any?> =
        V.c_2(1111531800, `ComposableSingletons$CommunityScreenKt$lambda$1111531800$1`.INSTANCE, false)

    internal val `lambda$129977610`: f_2<m_2, Int, Any?> =
        V.c_2(129977610, `ComposableSingletons$CommunityScreenKt$lambda$129977610$1`.INSTANCE, false)

    internal val `lambda$-995458401`: g_2<Any?, m_2, Int, Any?> =
        V.c_2(-995458401, `ComposableSingletons$CommunityScreenKt$9`.INSTANCE, false)

    /**
     * Passes "Nearby", and only the string differs from the other text bodies.
     */
    internal val `lambda$950291047`: f_2<m_2, Int, Any?> = V.c_2(950291047, content@{ composer: m_2, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        F2_2.b("Nearby", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }, false)

    internal val `lambda$122692513`: g_2<Any?, m_2, Int, Any?> =
        V.c_2(122692513, `ComposableSingletons$CommunityScreenKt$lambda$122692513$1`.INSTANCE, false)

    internal val `lambda$1584827186`: g_2<Any?, m_2, Int, Any?> =
        V.c_2(1584827186, `ComposableSingletons$CommunityScreenKt$lambda$1584827186$1`.INSTANCE, false)

    /**
     * Passes "Useful details" under the same skip test.
     */
    internal val `lambda$283430086`: f_2<m_2, Int, Any?> = V.c_2(283430086, content@{ composer: m_2, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return@content
            }
        }
        F2_2.b("Useful details", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
    }, false)

    internal val `lambda$1663215399`: f_2<m_2, Int, Any?> =
        V.c_2(1663215399, `ComposableSingletons$CommunityScreenKt$lambda$1663215399$1`.INSTANCE, false)

    internal val `lambda$111618039`: f_2<m_2, Int, Any?> =
        V.c_2(111618039, `ComposableSingletons$CommunityScreenKt$lambda$111618039$1`.INSTANCE, false)

    /**
     * The final field, which like every other field keeps its key equal to the number in its name.
     */
    internal val `lambda$1592761744`: f_2<m_2, Int, Any?> =
        V.c_2(1592761744, `ComposableSingletons$CommunityScreenKt$lambda$1592761744$1`.INSTANCE, false)
}
