package com.elveno.feature.chat;

public final class R {
    private R() {
    }
}
