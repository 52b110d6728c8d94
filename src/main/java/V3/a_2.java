/*
 * A Function0 over Object, a zero-argument function type for Java.
 */
package V3;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
}
