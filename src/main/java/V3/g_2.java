/*
 * A generic Function3; c_2 implements it for calls with one leading argument.
 */
package V3;

import kotlin.jvm.functions.Function3;

public interface g_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
