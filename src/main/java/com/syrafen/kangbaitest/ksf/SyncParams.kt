/*
 * Groups one test's tool, camera, time, outcome and customer fields; only successPhoto is mutable
 * and starts null.
 */
package com.syrafen.kangbaitest.ksf

data class SyncParams(
    val toolNo: String,
    val cameraId: String,
    val testTime: String,
    val testSuccess: Boolean,
    val customerCompany: String,
    val freezerModel: String,
    val cameraModel: String,
    val vender: String = "vendorco",
    var successPhoto: String? = null
)
