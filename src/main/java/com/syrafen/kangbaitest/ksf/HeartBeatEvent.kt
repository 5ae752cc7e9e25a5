/*
 * Carries one online flag and has no other state or behavior.
 */
package com.syrafen.kangbaitest.ksf

class HeartBeatEvent(val online: Boolean)
