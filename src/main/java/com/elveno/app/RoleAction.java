/*
 * Holds a UserRole, a callback and an index and, when invoked with a Composer and Integer flags,
 * renders role chips through MainActivityKt. It uses roleChips2 when mode is 0 and roleChips for
 * any other mode, passing the same arguments in the same order.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.d_2;
import V3.f_2;

public final class RoleAction implements f_2 {
    public final int mode;
    public final UserRole role;
    public final d_2 callback;
    public final int index;

    public RoleAction(UserRole role, d_2 callback, int index, int mode) {
        this.mode = mode;
        this.role = role;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object raw, Object raw2) {
        switch (mode) {
            case 0: {
                Composer c = (Composer) raw;
                // The flags argument is unboxed, so a null flags value throws NullPointerException
                // before either chip renders.
                int flags = (Integer) raw2;
                d_2 callback = this.callback;
                int index = this.index;
                return MainActivityKt.roleChips2(this.role, callback, index, c, flags);
            }
            default: {
                Composer c = (Composer) raw;
                int flags = (Integer) raw2;
                d_2 callback = this.callback;
                int index = this.index;
                return MainActivityKt.roleChips(this.role, callback, index, c, flags);
            }
        }
    }
}
