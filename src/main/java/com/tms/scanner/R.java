package com.tms.scanner;

public final class R {
    private R() {
    }
}
