/*
 * Login request fields; only deviceName is required, and timestamp defaults to Unix seconds at
 * construction.
 */
package com.syrafen.kangbaitest.ksf

data class LoginParams(
     val deviceName: String,
     val idType: String = "imei",
     val timestamp: Long = System.currentTimeMillis() / 1000,
     val productKey: String = "YOUR_PRODUCT_KEY"
)
