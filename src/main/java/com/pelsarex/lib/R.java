package com.pelsarex.lib;

public final class R {

    private R() {

    }
}
