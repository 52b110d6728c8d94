/*
 * A Function4 over Object, unlike the generic h_2 beside it.
 */
package V3;

import kotlin.jvm.functions.Function4;

public interface j_2 extends Function4<Object, Object, Object, Object, Object> {
}
