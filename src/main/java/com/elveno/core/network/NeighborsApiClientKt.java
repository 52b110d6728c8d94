/*
 * Turns a UTF-8 server-sent-event stream into listener calls, one per event, each with the event
 * name and the newline-joined data. The stream is closed when parsing ends or fails.
 */
package com.elveno.core.network;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

public final class NeighborsApiClientKt {
   private static final int CONNECT_TIMEOUT_MS = 20000;
   private static final int READ_TIMEOUT_MS = 20000;

   // Reads server-sent events line by line; on a blank line the collected data lines are
   // joined with newlines and passed to the listener together with the last event name.
   static final void parseServerSentEvents(InputStream stream, Function2 listener) throws IOException {
      ArrayList list = new ArrayList<>();
      InputStreamReader reader = new InputStreamReader(stream, Charsets.UTF_8);
      Closeable closeable = new BufferedReader(reader, 8192);

      try {
         Iterator iterator = TextStreamsKt.lineSequence((BufferedReader)closeable).iterator();
         // Reset after each dispatch, but a blank line with no pending data leaves it set, so
         // "event: a", "", "data: x", "" yields one call with ("a", "x").
         String event = null;

         while(iterator.hasNext()) {
            String line = (String)iterator.next();
            // Prefix checks are case-sensitive, and lines with any other prefix, such as "id:",
            // are ignored.
            if (StringsKt.startsWith(line, "event:", false)) {
               event = StringsKt.trim(StringsKt.removePrefix(line, "event:")).toString();
            } else if (StringsKt.startsWith(line, "data:", false)) {
               // Trimming drops the leading and trailing whitespace of each data line.
               list.add(StringsKt.trim(StringsKt.removePrefix(line, "data:")).toString());
            } else if (StringsKt.isBlank(line) && !list.isEmpty()) {
               listener.invoke(event, String.join("\n", list));
               list.clear();
               event = null;
            }
         }
      } catch (Throwable e) {
         // Closes the reader, attaching any close failure to the original exception, then rethrows
         // it.
         CloseableKt.closeFinally(closeable, e);
         throw e;
      }

      // Data lines still pending at the end of the stream, with no blank line after them, are not
      // passed to the listener.
      closeable.close();
   }
}
