/*
 * Holds a success flag, command code and optional data string.
 */
package com.syrafen.kangbaitest.ksf

data class KsfRecvData(val isSuccess: Boolean, val cmd: Int, val data: String? = null)
