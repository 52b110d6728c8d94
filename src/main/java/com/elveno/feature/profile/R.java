package com.elveno.feature.profile;

public final class R {
    private R() {
    }
}
