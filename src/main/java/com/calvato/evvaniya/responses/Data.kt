/*
 * Empty serializable type that keeps no fields from deserialized JSON.
 */
package com.calvato.evvaniya.responses

import java.io.Serializable

class Data : Serializable {
}
