/*
 * A generic Function4; c_2 implements it for calls with two leading arguments.
 */
package V3;

import kotlin.jvm.functions.Function4;

public interface h_2<P1, P2, P3, P4, R> extends Function4<P1, P2, P3, P4, R> {
}
