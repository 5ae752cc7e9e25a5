/*
 * Has no fields, so an instance conveys nothing beyond its type.
 */
package com.syrafen.kangbaitest.ksf

class RefreshTopDataEvent {
}
