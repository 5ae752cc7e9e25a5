package com.syrafen.okstream;

public final class R {

    private R() {
        //no instance
    }

}
