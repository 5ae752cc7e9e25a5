/*
 * Carries one boolean saying whether a deletion succeeded.
 */
package com.syrafen.kangbaitest.ksf

data class DeleteEvent(val isDeleteSuccess: Boolean)
