/*
 * A generic Function2; c_2 implements it for composable calls with no leading argument.
 */
package V3;

import kotlin.jvm.functions.Function2;

public interface f_2<P1, P2, R> extends Function2<P1, P2, R> {
}
