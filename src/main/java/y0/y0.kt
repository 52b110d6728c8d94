/*
 * Names a callback that takes any value and an Int and returns nothing.
 */
package y0

typealias h_2 = (Any?, Int) -> Unit
