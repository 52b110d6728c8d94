/*
 * Content-type function that ignores its item and always returns null.
 */
package com.elveno.app

object CustomerWorkerSearchNullContentType13 : (Any?) -> Any? {

   override fun invoke(item: Any?): Nothing? = null
}
