package com.syrafen.okserial;

public final class R {

    private R() {
        //no instance
    }
}
