/*
 * Adds to o_2 a single draw method that receives an F_2 scope.
 */
package ui.modifier;

import Z.o_2;

import y0.F_2;

public interface DrawingElement extends o_2 {
    void draw(F_2 scope);
}
