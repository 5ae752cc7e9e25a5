package com.syrafen.kangbaitest

import android.app.Application

class MApp : Application() {

    companion object {
        /**
         * The running application, set in onCreate before any activity starts.
         */
        lateinit var app: MApp
    }

    override fun onCreate() {
        super.onCreate()
        // Reading app before this line throws, since it is lateinit.
        app = this
    }
}
