/*
 * Function3 with every type erased to Object, for untyped three-argument callables.
 */
package functions;

import kotlin.jvm.functions.Function3;

public interface ItemContentFunction extends Function3<Object, Object, Object, Object> {
}
