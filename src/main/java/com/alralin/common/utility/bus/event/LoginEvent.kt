package com.alralin.common.utility.bus.event

import com.alralin.common.utility.bus.BusEvent

/**
 * Login state. isSuccess true: a user has just logged in. false: a screen asks for a login (the main
 * screen opens it), or the user has logged out. needOneKeyLogin false asks for the login dialog
 * rather than the one-key login page.
 */
class LoginEvent(
    @JvmField val isSuccess: Boolean = false,
    @JvmField val finish: Boolean = false,
    @JvmField val needOneKeyLogin: Boolean = true
) : BusEvent()
