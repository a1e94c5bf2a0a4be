package com.bravenix.slideshow;

public final class R {
    private R() {
    }
}
