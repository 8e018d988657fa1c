package com.alralin.mvvm.model.response

/**
 * The same result the pet module declares; the app's services answer with it too.
 */
typealias PublicResult = com.dalvoza.pet.model.response.PublicResult
