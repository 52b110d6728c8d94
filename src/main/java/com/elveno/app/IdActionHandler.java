/*
 * Captures an int id and passes it, together with each invoked item, to a per-type helper: caseId
 * 0 takes a LocalJobEvidence, 1 a ChatMessage, 2 a LocalBid, and any other value a LocalReview.
 */
package com.elveno.app;

import V3.d_2;

public final class IdActionHandler implements d_2 {
   public final int caseId;
   public final int jobId;

   /**
    * The id comes first and caseId second; both are int, so swapping them is not caught by the
    * types.
    */
   public IdActionHandler(int id, int i) {
      this.caseId = i;
      this.jobId = id;
   }

   @Override
   public final Object invoke(Object it) {
      switch (this.caseId) {
         case 0:
            // An item of another type than the case expects fails this cast.
            return MainActivityKt.shouldReplaceEvidenceForJob(this.jobId, (LocalJobEvidence)it);
         case 1:
            return MainActivityKt.replaceMessagesForJobItem(this.jobId, (ChatMessage)it);
         case 2:
            return MainActivityKt$MainShell$loadBidsForJob$1.matchesJobId(this.jobId, (LocalBid)it);
         default:
            return MainActivityKt$MainShell$loadReviewsForJob$1.matchesJobId(this.jobId, (LocalReview)it);
      }
   }
}
