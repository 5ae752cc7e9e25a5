/*
 * Holds three nullable strings read from a login response's IoT configuration.
 */
package com.syrafen.kangbaitest.ksf

data class LoginIotConfig(
     val cloud_ak: String?,
     val cloud_sk: String?,
     val oss_notification_url: String?,
)
