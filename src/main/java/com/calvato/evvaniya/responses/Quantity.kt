package com.calvato.evvaniya.responses

import java.io.Serializable

/**
 * Nothing reads its keys, so it declares no fields; it must stay Serializable with its owner.
 */
class Quantity : Serializable {
}
