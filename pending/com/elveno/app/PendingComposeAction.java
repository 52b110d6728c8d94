/*
 * Stores the arguments of three composable row calls and replays one of them when invoked with a
 * composer and a flags integer. Each constructor fixes caseId at 0, 1 or 2 and fills the shared
 * fields, so subject, label, action and value mean different things in each case. invoke casts
 * them back to the types that case's constructor accepted.
 */
package com.elveno.app;

import kotlin.Function;

import androidx.compose.runtime.Composer;

import V3.a_2;
import V3.d_2;
import V3.f_2;

import androidx.compose.ui.Modifier;

public final class PendingComposeAction implements f_2 {
   public final int caseId;
   /**
    * A LocalWorkerProfile in case 0, and a String in cases 1 and 2 (the price or the detail).
    */
   public final Object subject;
   public final String label;
   public final Modifier modifier;
   /**
    * Typed as the common Function so it can hold a d_2 (cases 0 and 2) or an a_2 (case 1); invoke
    * casts it back per case.
    */
   public final Function action;
   /**
    * A count in case 1; in cases 0 and 2 it is the first of the two trailing int parameters.
    */
   public final int value;
   public final int flags;

   public PendingComposeAction(LocalWorkerProfile profile, String name, Modifier mod, d_2 body, int i, int j) {
      this.caseId = 0;
      this.subject = profile;
      this.label = name;
      this.modifier = mod;
      this.action = body;
      this.value = i;
      this.flags = j;
   }

   /**
    * Parameter order differs from storage: title goes to label and price to subject, and
    * catalogSwipeRow receives label first, then the price.
    */
   public PendingComposeAction(String title, String price, int count, Modifier modifier, a_2 onArchiveConfirmed, int i) {
      this.caseId = 1;
      this.label = title;
      this.subject = price;
      this.value = count;
      this.modifier = modifier;
      this.action = onArchiveConfirmed;
      this.flags = i;
   }

   /**
    * Same field layout as the case 1 constructor, but the action is a d_2 and comes before the
    * modifier; this parameter order is what separates it from the case 0 constructor.
    */
   public PendingComposeAction(String name, String detail, d_2 action, Modifier modifier, int i, int j) {
      this.caseId = 2;
      this.label = name;
      this.subject = detail;
      this.action = action;
      this.modifier = modifier;
      this.value = i;
      this.flags = j;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch (this.caseId) {
         case 0:
            Composer profileComposer = (Composer)composerArg;
            int profileFlags = (Integer)flagsArg;
            // The two stored ints come before the composer and flags from invoke, in every case.
            return MainActivityKt.workerProfileRow(
               (LocalWorkerProfile)this.subject,
               this.label,
               this.modifier,
               (d_2)this.action,
               this.value,
               this.flags,
               profileComposer,
               profileFlags
            );
         case 1:
            Composer catalogComposer = (Composer)composerArg;
            int catalogFlags = (Integer)flagsArg;
            return GuestMarketplaceScreenKt.catalogSwipeRow(
               this.label,
               (String)this.subject,
               this.value,
               this.modifier,
               (a_2)this.action,
               this.flags,
               catalogComposer,
               catalogFlags
            );
         // Default covers caseId 2, the only other value the constructors set.
         default:
            Composer rowComposer = (Composer)composerArg;
            int rowFlags = (Integer)flagsArg;
            return MainActivityKt.textActionRow(
               this.label,
               (String)this.subject,
               (d_2)this.action,
               this.modifier,
               this.value,
               this.flags,
               rowComposer,
               rowFlags
            );
      }
   }
}
