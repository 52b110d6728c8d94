/*
 * Forwards each stream event to a handler together with a captured SendChannel: caseId 0 takes
 * BackendNotificationStreamEvent values and any other value takes BackendChatStreamEvent values.
 */
package com.elveno.app;

import kotlinx.coroutines.channels.SendChannel;

import V3.d_2;

public final class StreamEventHandler implements d_2 {
   public final int caseId;
   /**
    * Holds the channel from the constructor's onEvent parameter and passes it unchanged as the
    * first argument to either handler.
    */
   public final SendChannel scope;

   public StreamEventHandler(SendChannel onEvent, int i) {
      this.caseId = i;
      this.scope = onEvent;
   }

   @Override
   public final Object invoke(Object it) {
      switch (this.caseId) {
         case 0:
            // An event of the other stream type fails this cast.
            return MainActivityKt$MainShell$10$1$streamJob$1.onNotificationEvent(this.scope, (BackendNotificationStreamEvent)it);
         default:
            return MainActivityKt$MainShell$11$1$streamJob$1.onChatStreamEvent(this.scope, (BackendChatStreamEvent)it);
      }
   }
}
