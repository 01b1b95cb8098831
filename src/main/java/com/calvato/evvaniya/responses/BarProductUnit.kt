/*
 * Read-only unit entry with an id and a name.
 */
package com.calvato.evvaniya.responses

import java.io.Serializable

class BarProductUnit : Serializable {
    val id: Int? = null

    val name: String? = null

}
