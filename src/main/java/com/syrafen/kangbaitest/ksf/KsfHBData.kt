/*
 * Holds one Long time value and uses data-class equality.
 */
package com.syrafen.kangbaitest.ksf

data class KsfHBData(
    val time:Long
)
