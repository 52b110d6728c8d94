package ui.modifier;

import Z.p_2;

import y0.F_2;
import y0.o_2;

public final class DrawBehindNode extends p_2 implements o_2 {
    public V3.d_2 drawBlock;

    // Draws the block behind, then the content on top of it.
    @Override
    public final void c(F_2 scope) {
        // drawBlock must be set before drawing, or this call throws.
        this.drawBlock.invoke(scope);
        scope.c();
    }
}
