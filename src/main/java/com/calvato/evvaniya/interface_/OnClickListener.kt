package com.calvato.evvaniya.interface_

/**
 * Reports a clicked item with two values, its id and its index in the list, passed
 * separately.
 */
interface OnClickListener {
    fun onClickItem( id:Int, index: Int)
}
