/*
 * Stands in for thirty no-arg calls behind one class: the only state is the kind number, and
 * invoke calls the matching static method and returns its result. Two instances with the same kind
 * therefore behave identically. Kinds 0 to 28 each have their own case, while every other value,
 * including negatives, lands on the default target.
 */
package com.elveno.app;

public final class NoArgSupplierDispatch implements functions.NoArgFunction {
    /**
     * Chooses among the cases below; nothing is passed to the targets, so kind is the whole of an
     * instance's behaviour.
     */
    public final int kind;

    public NoArgSupplierDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 reach helpers in nested screen classes and the telemetry object, 5 to 7 go
        // to the community and guest marketplace screens, and 8 onward go to MainActivityKt.
        switch (this.kind) {
            case 0:
                return CommunityScreenKt$CommunityDetail$1$1$2.CommunityDetail$lambda$9$lambda$6$lambda$2$lambda$1();
            case 1:
                return MainActivityKt$AdminDashboardScreen$1.AdminDashboardScreen$lambda$18$lambda$12$lambda$11();
            case 2:
                return MainActivityKt$NeighborsApp$1$1.SelectedBackendRegionLabel$lambda$39();
            case 3:
                return MainActivityKt$WorkerTrustRow$1$1.noOp$lambda$9();
            case 4:
                return PilotTelemetry$record$1.invoke();
            case 5:
                return CommunityScreenKt.invoke$lambda$6();
            case 6:
                return GuestMarketplaceScreenKt.invoke$lambda$14();
            case 7:
                return GuestMarketplaceScreenKt.invoke$lambda$16();
            case 8:
                return MainActivityKt.gpsLocationField$lambda$53$lambda$47$lambda$46();
            case 9:
                return MainActivityKt.gpsLocationField$lambda$35$lambda$29$lambda$28();
            case 10:
                return MainActivityKt.request$lambda$28();
            case 11:
                return MainActivityKt.WorkerSearchFlow$lambda$32();
            case 12:
                return MainActivityKt.request$lambda$6();
            case 13:
                return MainActivityKt.PostJobScreen$lambda$15();
            case 14:
                return MainActivityKt.PostJobScreen$lambda$47$lambda$44$lambda$42$lambda$39();
            case 15:
                return MainActivityKt.PostJobScreen$lambda$34$lambda$33();
            case 16:
                return MainActivityKt.request$lambda$19();
            case 17:
                return MainActivityKt.JobDetailScreen$lambda$30$lambda$7();
            case 18:
                return MainActivityKt.JobDetailScreen$lambda$15$lambda$11();
            case 19:
                return MainActivityKt.Content$lambda$53$lambda$47$lambda$6();
            case 20:
                return MainActivityKt.JobDetailScreen$lambda$34$lambda$33();
            case 21:
                return MainActivityKt.JobDetailScreen$lambda$34$lambda$32$lambda$31();
            case 22:
                return MainActivityKt.regionOptions$lambda$7$lambda$5$lambda$3();
            case 23:
                return MainActivityKt.JobDetailFlow$lambda$32();
            case 24:
                return MainActivityKt.Content$lambda$53$lambda$47$lambda$9();
            case 25:
                return MainActivityKt.defaultFlag$lambda$31();
            case 26:
                return MainActivityKt.JobDetailScreen$lambda$30$lambda$29$lambda$28();
            case 27:
                return MainActivityKt.WorkerProfileEditorScreen$lambda$9$lambda$6$lambda$4();
            case 28:
                return MainActivityKt.WorkerProfileEditorScreen$lambda$13$lambda$11$lambda$9();
            // Reached for kind 29 and any other value outside 0 to 28.
            default:
                return MainActivityKt.WorkerProfileEditorScreen$lambda$7$lambda$5$lambda$3$lambda$2();
        }
    }
}
