package com.calvato.evvaniya.interface_

/**
 * Reports a clicked item with two indices, mPosition and mPositionAtApi, passed as separate
 * values.
 */
interface OnClickListener {
    fun onClickItem( mPosition:Int, mPositionAtApi: Int)
}
