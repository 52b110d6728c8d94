/*
 * Function2 with every type erased to Object, for untyped two-argument callbacks.
 */
package functions;

import kotlin.jvm.functions.Function2;

public interface EventListener extends Function2<Object, Object, Object> {
}
