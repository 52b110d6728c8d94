/*
 * Adapts one-argument helpers from CommunityScreenKt, MainActivityKt, NeighborsImageCache and
 * NeighborsBackend to a single invoke signature, holding no state apart from caseId. The argument
 * is cast to the type the selected helper takes: a String in most cases, or else a community post
 * or comment, a Boolean, a MatchResult or a Double. A caller must pass input that matches its
 * caseId.
 */
package com.elveno.app;

import kotlin.text.MatchResult;

import V3.d_2;

// One-argument mapper that forwards to the helper selected by caseIndex.
public final class ServiceCallMapper implements d_2 {
   public final int caseId;

   /**
    * Cases 0 to 27 are listed; 28 and any other value, negatives included, fall to
    * communityRequestUrl.
    */
   public ServiceCallMapper(int caseIndex) {
      this.caseId = caseIndex;
   }

   @Override
   public final Object invoke(Object it) {
      // A new case numbered 28 would take the index that now reaches the default branch, so any
      // code that passes 28 would change target.
      switch (this.caseId) {
         case 0:
            return NeighborsImageCache.newLock((String)it);
         case 1:
            return CommunityScreenKt.communityPostKey((BackendCommunityPost)it);
         case 2:
            return CommunityScreenKt.communityCommentKey((BackendCommunityComment)it);
         case 3:
            return MainActivityKt.isChatBody((String)it);
         // The String cast lets a null through to the helper; it fails only for a non-String
         // value.
         case 4:
            // Cast only, with no unboxing here, so a null Boolean reaches mainShellVisible.
            return MainActivityKt.mainShellVisible((Boolean)it);
         case 5:
            return MainActivityKt.availabilityInitialTime2((MatchResult)it);
         case 6:
            return MainActivityKt.budgetRangeValue((MatchResult)it);
         // The cast needs a Double exactly; an Integer or Float throws even though it is numeric.
         case 7:
            return MainActivityKt.isBudgetInRange((Double)it);
         // From here to the default branch every case takes a String and calls a NeighborsBackend
         // helper.
         case 8:
            return NeighborsBackend.passkeyList((String)it);
         case 9:
            return NeighborsBackend.serviceCatalog2((String)it);
         case 10:
            return NeighborsBackend.dispute3((String)it);
         case 11:
            return NeighborsBackend.passkeyEnrollmentOptions2((String)it);
         case 12:
            return NeighborsBackend.discover3((String)it);
         case 13:
            return NeighborsBackend.revokePasskey2((String)it);
         case 14:
            return NeighborsBackend.logout2((String)it);
         case 15:
            return NeighborsBackend.regions2((String)it);
         case 16:
            return NeighborsBackend.requestPhoneVerification3((String)it);
         case 17:
            return NeighborsBackend.adminArchiveCatalogItem2((String)it);
         case 18:
            return NeighborsBackend.reviewAdminDispute3((String)it);
         case 19:
            return NeighborsBackend.passkeyAuthenticationOptions2((String)it);
         case 20:
            return NeighborsBackend.passkeyRegistrationOptions3((String)it);
         case 21:
            return NeighborsBackend.reviewVerification3((String)it);
         case 22:
            return NeighborsBackend.googleOptions3((String)it);
         case 23:
            return NeighborsBackend.requestRecovery2((String)it);
         case 24:
            return NeighborsBackend.requestOtpChallenge((String)it);
         case 25:
            return NeighborsBackend.parseRegion((String)it);
         case 26:
            return NeighborsBackend.markAllNotificationsRead2((String)it);
         case 27:
            return NeighborsBackend.rateJob2((String)it);
         default:
            return NeighborsBackend.communityRequestUrl((String)it);
      }
   }
}
