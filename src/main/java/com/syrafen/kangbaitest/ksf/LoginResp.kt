/*
 * Login response whose iot_config stays null when no configuration arrives.
 */
package com.syrafen.kangbaitest.ksf

data class LoginResp(
     val iot_config: LoginIotConfig?
)
