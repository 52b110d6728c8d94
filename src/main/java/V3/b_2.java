/*
 * A Function10 over Object, with ten arguments all typed Object.
 */
package V3;

import kotlin.jvm.functions.Function10;

public interface b_2 extends Function10<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
