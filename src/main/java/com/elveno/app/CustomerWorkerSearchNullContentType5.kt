/*
 * Content-type function that ignores its item and always returns null.
 */
package com.elveno.app

object CustomerWorkerSearchNullContentType5 : (Any?) -> Any? {

   override fun invoke(item: Any?): Nothing? = null
}
