/*
 * Maps an integer to one of thirty parameterless MainActivityKt methods so that each can be handed
 * out as a V3.a_2. Because kind is the only field, two instances with the same kind behave
 * identically. invoke() returns whatever the selected method returns, on every call.
 */
package com.elveno.app;

public final class MainCallInvoker implements V3.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    /**
     * Meaningful kinds run from 0 to 29. Every value outside 0 to 28, negative ones included,
     * reaches getOnboardingCallback through the default branch, so no kind makes invoke() throw
     * here.
     */
    public MainCallInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kinds 0 to 4 select the main shell's state, host, tabs and slot values. The
                // mapping is positional, so renumbering a case changes what existing creators
                // receive.
                return MainActivityKt.mainShellState();
            }
            case 1: {
                return MainActivityKt.mainShellState5();
            }
            case 2: {
                return MainActivityKt.mainShellHost();
            }
            case 3: {
                return MainActivityKt.mainShellTabs();
            }
            case 4: {
                return MainActivityKt.mainShellSlot();
            }
            case 5: {
                return MainActivityKt.taskMonthCalendarState();
            }
            case 6: {
                return MainActivityKt.timeSlotState();
            }
            case 7: {
                return MainActivityKt.getCustomerBookingsCallback();
            }
            case 8: {
                return MainActivityKt.adminDashboardScreen();
            }
            case 9: {
                return MainActivityKt.adminDashboardAction();
            }
            case 10: {
                return MainActivityKt.adminDashboardScreenLambda();
            }
            case 11: {
                return MainActivityKt.adminDashboardCallback();
            }
            case 12: {
                return MainActivityKt.getJobSearchCallback();
            }
            case 13: {
                return MainActivityKt.jobSearchScreenHandler();
            }
            case 14: {
                return MainActivityKt.jobSearchSlot();
            }
            case 15: {
                return MainActivityKt.languageDropdownState();
            }
            case 16: {
                return MainActivityKt.customerWorkerProfileState();
            }
            case 17: {
                // Kinds 17 to 19 and 21 to 29 all target onboarding methods, with
                // customerBookingsState placed between them at 20.
                return MainActivityKt.onboardingState();
            }
            case 18: {
                return MainActivityKt.onboardingSlot();
            }
            case 19: {
                return MainActivityKt.onboardingScreenState();
            }
            case 20: {
                return MainActivityKt.customerBookingsState();
            }
            case 21: {
                return MainActivityKt.onboardingScreen2();
            }
            case 22: {
                return MainActivityKt.onboardingNextAction();
            }
            case 23: {
                return MainActivityKt.getOnboardingSkipCallback();
            }
            case 24: {
                return MainActivityKt.onboardingAction();
            }
            case 25: {
                return MainActivityKt.onboardingScreenHandler();
            }
            case 26: {
                return MainActivityKt.onboardingSecondStep();
            }
            case 27: {
                return MainActivityKt.onboardingScreenAction();
            }
            case 28: {
                return MainActivityKt.onboardingScreenState2();
            }
            // Reached by kind 29 and by any unmatched value. Inserting a new case numbered 29 or
            // higher therefore takes over inputs that currently land here.
            default: {
                return MainActivityKt.getOnboardingCallback();
            }
        }
    }
}
