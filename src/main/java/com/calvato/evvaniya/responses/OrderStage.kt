/*
 * An empty serializable type, so Gson parsing into it keeps no values from the JSON.
 */
package com.calvato.evvaniya.responses

import java.io.Serializable

class OrderStage : Serializable{



}
