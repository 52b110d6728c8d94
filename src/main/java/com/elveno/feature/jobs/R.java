package com.elveno.feature.jobs;

public final class R {
    private R() {
    }
}
