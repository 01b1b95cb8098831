/*
 * Empty serializable class that declares no fields or members.
 */
package com.calvato.evvaniya.responses

import java.io.Serializable

class Coupon : Serializable{
}
