package ui.modifier;

import Z.p_2;

import y0.F_2;
import y0.o_2;

public final class DrawThenContentNode extends p_2 implements o_2 {
    public V3.d_2 drawBlock;

    // Runs the draw block first, then draws the content on top.
    @Override
    public final void c(F_2 scope) {
        this.drawBlock.invoke(scope);
        // Runs after the block, so the content is painted over it.
        scope.c();
    }
}
