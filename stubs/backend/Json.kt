// Stand-in for the app's backend (in memory, for runs and tests): a tiny JSON reader and writer.
// Objects are read into LinkedHashMap<String, Any?>, arrays into ArrayList<Any?>, numbers into
// Long or Double; the writer drops null-valued keys and takes maps, iterables, strings, numbers, booleans and null.
package backend

typealias Doc = MutableMap<String, Any?>

fun doc(vararg pairs: Pair<String, Any?>): Doc = linkedMapOf(*pairs)

object Json {
    fun parse(text: String): Any? = Reader(text).run { val v = value(); space(); require(i == s.length) { "Trailing text at $i" }; v }

    fun write(value: Any?): String = StringBuilder().also { write(value, it) }.toString()

    private fun write(value: Any?, out: StringBuilder) {
        when (value) {
            null -> out.append("null")
            is String -> quote(value, out)
            is Boolean -> out.append(value)
            is Double -> if (value.isFinite() && value == Math.floor(value) && Math.abs(value) < 1e15) out.append(value.toLong()) else out.append(value)
            is Number -> out.append(value)
            is Map<*, *> -> {
                out.append('{')
                // Keys whose value is null are left out: org.json's optString reads a JSON null as "null".
                value.entries.filter { it.value != null }.forEachIndexed { index, (k, v) -> if (index > 0) out.append(','); quote(k.toString(), out); out.append(':'); write(v, out) }
                out.append('}')
            }
            is Iterable<*> -> {
                out.append('[')
                value.forEachIndexed { index, v -> if (index > 0) out.append(','); write(v, out) }
                out.append(']')
            }
            else -> quote(value.toString(), out)
        }
    }

    private fun quote(s: String, out: StringBuilder) {
        out.append('"')
        for (c in s) when {
            c == '"' -> out.append("\\\"")
            c == '\\' -> out.append("\\\\")
            c == '\n' -> out.append("\\n")
            c == '\r' -> out.append("\\r")
            c == '\t' -> out.append("\\t")
            c < ' ' -> out.append(String.format("\\u%04x", c.code))
            else -> out.append(c)
        }
        out.append('"')
    }

    private class Reader(val s: String) {
        var i = 0

        fun space() { while (i < s.length && s[i].isWhitespace()) i++ }

        fun value(): Any? {
            space()
            require(i < s.length) { "Unexpected end of JSON" }
            return when (s[i]) {
                '{' -> {
                    i++; val map = linkedMapOf<String, Any?>(); space()
                    if (s[i] == '}') { i++; return map }
                    while (true) {
                        space(); val key = string(); space(); expect(':'); map[key] = value(); space()
                        if (s[i] == ',') i++ else { expect('}'); return map }
                    }
                    @Suppress("UNREACHABLE_CODE") map
                }
                '[' -> {
                    i++; val list = ArrayList<Any?>(); space()
                    if (s[i] == ']') { i++; return list }
                    while (true) {
                        list.add(value()); space()
                        if (s[i] == ',') i++ else { expect(']'); return list }
                    }
                    @Suppress("UNREACHABLE_CODE") list
                }
                '"' -> string()
                't' -> word("true", true)
                'f' -> word("false", false)
                'n' -> word("null", null)
                else -> number()
            }
        }

        fun expect(c: Char) { require(i < s.length && s[i] == c) { "Expected '$c' at $i" }; i++ }

        fun word(w: String, v: Any?): Any? { require(s.startsWith(w, i)) { "Bad literal at $i" }; i += w.length; return v }

        fun number(): Number {
            val start = i
            // Takes any run of digits, signs, dots and e or E, so it also reads number forms that
            // the JSON grammar forbids, such as a leading plus or leading zeros: "+007" gives 7 as
            // a Long.
            while (i < s.length && (s[i].isDigit() || s[i] in "+-.eE")) i++
            val text = s.substring(start, i)
            require(text.isNotEmpty()) { "Bad value at $start" }
            return text.toLongOrNull() ?: text.toDouble()
        }

        fun string(): String {
            expect('"')
            val out = StringBuilder()
            while (true) {
                require(i < s.length) { "Unterminated string" }
                val c = s[i++]
                when (c) {
                    '"' -> return out.toString()
                    '\\' -> when (val e = s[i++]) {
                        'n' -> out.append('\n'); 't' -> out.append('\t'); 'r' -> out.append('\r')
                        'b' -> out.append('\b'); 'f' -> out.append('\u000c')
                        'u' -> { out.append(s.substring(i, i + 4).toInt(16).toChar()); i += 4 }
                        else -> out.append(e)
                    }
                    else -> out.append(c)
                }
            }
        }
    }
}
