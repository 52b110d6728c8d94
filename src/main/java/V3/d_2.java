/*
 * A Function1 over Object, a one-argument function type for Java.
 */
package V3;

import kotlin.jvm.functions.Function1;

public interface d_2 extends Function1<Object, Object> {
}
