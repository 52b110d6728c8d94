package com.elveno.core.network;

import J3.o_2;
import J3.v_2;

import V3.f_2;

import d4.a_2;
import d4.l_2;
import d4.s_2;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

public final class NeighborsApiClientKt {
   /**
    * 20000 ms is 20 seconds.
    */
   private static final int CONNECT_TIMEOUT_MS = 20000;
   private static final int READ_TIMEOUT_MS = 20000;

   // Reads server-sent events line by line; on a blank line the collected data lines are
   // joined with newlines and passed to the listener together with the last event name.
   static final void parseServerSentEvents(InputStream stream, f_2 listener) throws IOException {
      // Collects data lines for the current event until a blank line dispatches them.
      ArrayList list = new ArrayList<>();
      InputStreamReader reader = new InputStreamReader(stream, a_2.a);
      Closeable closeable = new BufferedReader(reader, 8192);

      try {
         v_2 lines = new v_2(1, closeable);
         Iterator iterator = new c4.a_2(lines).iterator();
         String event = null;

         while(iterator.hasNext()) {
            String line = (String)iterator.next();
            if (s_2.g0(line, "event:", false)) {
               event = l_2.G0(l_2.v0(line, "event:")).toString();
            } else if (s_2.g0(line, "data:", false)) {
               list.add(l_2.G0(l_2.v0(line, "data:")).toString());
            } else if (l_2.q0(line) && !list.isEmpty()) {
               listener.invoke(event, o_2.a0(list, "\n", null, null, null, 62));
               list.clear();
               // Resetting here means an event with no event line is dispatched with a null name.
               event = null;
            }
         }
      } catch (Throwable e) {
         // On failure the reader is closed and the original exception is rethrown. Closing the
         // BufferedReader also closes the InputStream.
         X3.a_2.i(closeable, e);
         throw e;
      }

      closeable.close();
   }
}
