/*
 * Content-type function that ignores its item and always returns null.
 */
package com.elveno.app

object CustomerWorkerSearchNullContentType9 : (Any?) -> Any? {

   override fun invoke(item: Any?): Nothing? = null
}
