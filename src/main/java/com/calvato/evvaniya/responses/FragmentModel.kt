package com.calvato.evvaniya.responses

import androidx.fragment.app.Fragment

/**
 * One entry of the dashboard's fragment back stack: the bottom-bar item (navid) of bar nav, and
 * the fragment shown.
 */
class FragmentModel(var navid: Int, var nav: Int, var fragment: Fragment)
