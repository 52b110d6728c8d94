package com.elveno.feature.discover;

public final class R {
    private R() {
    }
}
