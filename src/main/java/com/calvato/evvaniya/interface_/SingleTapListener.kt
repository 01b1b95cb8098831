/*
 * Callback for a single tap, carrying no arguments.
 */
package com.calvato.evvaniya.interface_

interface SingleTapListener {
    fun singleTap()
}
