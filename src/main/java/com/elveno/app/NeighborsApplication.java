package com.elveno.app;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.util.ArrayList;

public final class NeighborsApplication extends Application {
   public static final int $stable = 8;

   @Override // android.app.Application
   public void onCreate() {
      ArrayList list;
      super.onCreate();
      PilotTelemetry pilotTelemetry = PilotTelemetry.INSTANCE;
      pilotTelemetry.installCrashCapture(this);
      pilotTelemetry.flush(this);
      // System properties are process-wide, so every later connection in the app sees this IPv4
      // preference.
      System.setProperty("java.net.preferIPv4Stack", "true");
      System.setProperty("java.net.preferIPv6Addresses", "false");
      // When push registration is not configured, no push app is set up.
      if (NeighborsPushRegistration.INSTANCE.configured()) {
         synchronized (FirebaseApp.LOCK) {
            // The copy is taken while holding the lock, so the emptiness check runs on a stable
            // snapshot of the apps.
            list = new ArrayList(FirebaseApp.INSTANCES.values());
         }
         // Initialise a push app only when none is registered yet.
         if (list.isEmpty()) {
            r2.s_2.e("", "ApiKey must be set.");
            r2.s_2.e("", "ApplicationId must be set.");
            FirebaseApp.initializeApp(this, new FirebaseOptions("", "", null, null, "", null, ""));
            return;
         }
      }
   }
}
