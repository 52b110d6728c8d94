/*
 * Exposes the shared RowScopeInstance as a RowScope for Java callers.
 */
package w;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class i0_2 {
    public static final RowScope a = RowScopeInstance.INSTANCE;
}
