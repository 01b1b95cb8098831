/*
 * Reports a positive choice carrying a string value, or a negative choice.
 */
package com.calvato.evvaniya.interface_

interface DialogCallBack {
    fun onPositiveClick(value: String)
    fun onNegativeClick()
}
