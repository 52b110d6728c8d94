/*
 * Stores the arguments for MainActivityKt.serviceCatalogSection (kind 0) or
 * MainActivityKt.roleChoiceCard (kind 1) and replays them when invoked with a Composer and a boxed
 * Integer. The two targets share the fields. catalog carries a BackendServiceCatalog or a String,
 * job a LocalJob or an ImageVector, and handler a b_2 or a Modifier. The trailing ints primary and
 * secondary pass through unchanged in both cases, followed by the Composer and the Integer.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.a_2;

import V3.b_2;

import V3.f_2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class JobServiceLambda implements f_2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final String label;
    public final Object catalog;
    public final boolean enabled;
    public final Object job;
    public final a_2 onClick;
    public final Object handler;
    public final int primary;
    public final int secondary;

    public JobServiceLambda(String label, BackendServiceCatalog catalog, boolean enabled, LocalJob job, a_2 onClick, b_2 handler, int primary, int secondary) {
        this.kind = 0;
        this.label = label;
        this.catalog = catalog;
        this.enabled = enabled;
        this.job = job;
        this.onClick = onClick;
        this.handler = handler;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * hasText is stored in catalog and the ImageVector in job. An object built here must therefore
     * take the default path, and its fixed kind of 1 sends it there.
     */
    public JobServiceLambda(String label, String hasText, boolean enabled, ImageVector job, Modifier handler, a_2 onClick, int primary, int secondary) {
        this.kind = 1;
        this.label = label;
        this.catalog = hasText;
        this.enabled = enabled;
        this.job = job;
        this.handler = handler;
        this.onClick = onClick;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) p1;
                // p2 must be a non-null Integer. A null fails on unboxing with
                // NullPointerException, and any other type fails the cast.
                int $changed = (Integer) p2;
                int primary = this.primary;
                int secondary = this.secondary;
                return MainActivityKt.serviceCatalogSection(label, (BackendServiceCatalog) catalog, enabled, (LocalJob) job, onClick, (b_2) handler, primary, secondary, $composer, $changed);
            }
            // Here handler is passed fifth and onClick sixth, whereas case 0 passes onClick before
            // handler.
            default: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                int primary = this.primary;
                int secondary = this.secondary;
                return MainActivityKt.roleChoiceCard(label, (String) catalog, enabled, (ImageVector) job, (Modifier) handler, onClick, primary, secondary, $composer, $changed);
            }
        }
    }
}
