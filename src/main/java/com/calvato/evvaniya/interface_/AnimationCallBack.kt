/*
 * Callbacks for the start, repeat and end of an animation.
 */
package com.calvato.evvaniya.interface_

interface AnimationCallBack {
    fun onAnimationStart()
    fun onAnimationRepeat()
    fun onAnimationEnd()
}
