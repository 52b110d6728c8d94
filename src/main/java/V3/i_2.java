/*
 * A Function5 over Object, with five arguments all typed Object.
 */
package V3;

import kotlin.jvm.functions.Function5;

public interface i_2 extends Function5<Object, Object, Object, Object, Object, Object> {
}
