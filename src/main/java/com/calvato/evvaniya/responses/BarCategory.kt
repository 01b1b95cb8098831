/*
 * Read-only category entry with an id, a name and a file.
 */
package com.calvato.evvaniya.responses

import java.io.Serializable

class BarCategory : Serializable {
    val id: Int? = null

    val name: String? = null

    val file: String? = null

}
