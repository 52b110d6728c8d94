package com.elveno.feature.onboarding;

public final class R {
    private R() {
    }
}
