/*
 * Static helpers that fold a value's hashCode into a running seed, build strings, read JSON behind
 * Kotlin null checks, build Compose spacing from a dp value, throw on null or type-check failures,
 * and name layout states. The methods share no state, and @JvmStatic makes each callable from Java
 * as a plain static method.
 */
package com.elveno.app

import N.q_2
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Intrinsics
import org.json.JSONArray
import org.json.JSONObject
import w.f0_2
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.MeasurePolicy

object AppUtils {

  /**
   * Each mix helper returns (hash + seed) * multiplier with Int wraparound; for example, hash 5,
   * seed 31 and multiplier 31 give (5 + 31) * 31 = 1116, so chained calls build one combined hash.
   */
  @JvmStatic
  fun mixFloatHash(x: Float, seed: Int, multiplier: Int): Int {
    return (x.hashCode() + seed) * multiplier
  }

  @JvmStatic
  fun mixLongHash(seed: Int, multiplier: Int, x: Long): Int {
    return (x.hashCode() + seed) * multiplier
  }

  /**
   * Boolean hashes are 1231 for true and 1237 for false, so true with seed 0 and multiplier 31
   * gives 38161.
   */
  @JvmStatic
  fun mixBooleanHash(seed: Int, multiplier: Int, x: Boolean): Int {
    return (x.hashCode() + seed) * multiplier
  }

  @JvmStatic
  fun mixListHash(list: List<*>, seed: Int, multiplier: Int): Int {
    return (list.hashCode() + seed) * multiplier
  }

  @JvmStatic
  fun concatIntString(prefix: Int, rest: String): String {
    return prefix.toString() + rest
  }

  @JvmStatic
  fun concatFloatString(prefix: String, value: Float, suffix: String): String {
    return StringBuilder().append(prefix).append(value).append(suffix).toString()
  }

  @JvmStatic
  fun appendInt(prefix: String, value: Int): String {
    return StringBuilder().append(prefix).append(value).toString()
  }

  @JvmStatic
  fun concatStrings(prefix: String, value: String): String {
    return StringBuilder().append(prefix).append(value).toString()
  }

  @JvmStatic
  fun concatThreeStrings(prefix: String, middle: String, suffix: String): String {
    return StringBuilder().append(prefix).append(middle).append(suffix).toString()
  }

  /**
   * Asserts the source value is non-null under valueName, then reads key; getString throws
   * JSONException when the key is absent, and the result is asserted under resultName.
   */
  @JvmStatic
  fun getJsonString(value: String?, valueName: String, json: JSONObject, key: String, resultName: String): String {
    Intrinsics.checkNotNullExpressionValue(value, valueName)
    val string = json.getString(key)
    Intrinsics.checkNotNullExpressionValue(string, resultName)
    return string
  }

  @JvmStatic
  fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
    return builder.append(value).append(suffix).toString()
  }

  @JvmStatic
  fun buildIntString(prefix: String, value: Int, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(value).append(suffix)
  }


  /**
   * Only the value check uses the parameter form of the assertion; text is parsed on its own, and
   * malformed JSON throws JSONException.
   */
  @JvmStatic
  fun parseJsonObject(value: String?, name: String, text: String): JSONObject {
    Intrinsics.checkNotNullParameter(value, name)
    return JSONObject(text)
  }

  @JvmStatic
  fun createSizedValue(space: Float, composer: q_2, groupKey: Int): Arrangement.HorizontalOrVertical {
    var arrangement = Arrangement.spacedBy(space.dp)
    // The spacing is built first and returned unchanged after the composer call with groupKey.
    composer.U(groupKey)
    return arrangement
  }

  @JvmStatic
  fun createBoundValue(space: Float, verticalAlignment: Alignment.Vertical, composer: q_2, changed: Int): MeasurePolicy {
    val arrangement = Arrangement.spacedBy(space.dp)
    return f0_2.b(arrangement, verticalAlignment, composer, changed)
  }

  /**
   * Zero is the null signal here and throws a NullPointerException with no message.
   */
  @JvmStatic
  fun throwNullIfZero(value: Int) {
    if (value == 0) {
      throw NullPointerException()
    }
  }


  @JvmStatic
  fun applyTwoSteps(compositeKeyHash: Int, composer: q_2, value: Int, block: y0.h_2) {
    composer.e0(compositeKeyHash)
    composer.b(value, block)
  }

  @JvmStatic
  fun checkParamNotNull(value: Int, name: String) {
    // A value of 0 marks a null parameter; the message names the calling class, method and
    // parameter.
    if (value == 0) {
      val stackTraceElement = Thread.currentThread().stackTrace
      val className = AppUtils::class.java.name
      // The caller is the first frame after the AppUtils frames.
      var i = 0
      // Leading frames such as Thread.getStackTrace sit before the AppUtils frames in the array,
      // so the first loop reaches AppUtils and the second steps past it.
      while (stackTraceElement[i].className != className) i++
      while (stackTraceElement[i].className == className) i++
      val callerElement = stackTraceElement[i]
      val throwMsg = StringBuilder("Parameter specified as non-null is null: method ").append(callerElement.className)
          .append('.').append(callerElement.methodName).append(", parameter ").append(name).toString()
      throw NullPointerException(throwMsg)
    }
  }

  @JvmStatic
  fun appendLongText(value: Long, message: StringBuilder, rest: String) {
    // Color wraps the packed ULong, so its toString renders colour components rather than the raw
    // number.
    message.append(Color(value.toULong()).toString())
    message.append(rest)
  }


  @JvmStatic
  fun throwIfNotNull(any: Any?) {
    // Only null passes; any object throws ClassCastException.
    if (any != null) throw ClassCastException()
  }

  @JvmStatic
  fun layoutStateName(state: Int): String {
    // States outside 1 to 5, including 0, yield the text "null", not a null reference.
    return when (state) {
      1 -> "Measuring"
      2 -> "LookaheadMeasuring"
      3 -> "LayingOut"
      4 -> "LookaheadLayingOut"
      5 -> "Idle"
      else -> "null"
    }
  }
}
