package com.calvato.evvaniya.session

/**
 * Values carried from sign-up to the OTP screen (the password and mobile just entered), held for
 * the process only and cleared on login.
 */
class TempSingleton private constructor() {

    var password: String? = null

    var mobile: String? = null

    companion object {
        private var instance: TempSingleton? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): TempSingleton {
            if (instance == null) {
                instance = TempSingleton()
            }
            return instance!!
        }

        @JvmStatic
        @Synchronized
        fun clearAllValues() {
            instance?.password = null
            instance?.mobile = null
        }
    }
}
