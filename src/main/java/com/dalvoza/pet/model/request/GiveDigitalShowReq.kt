package com.dalvoza.pet.model.request

/** Body of a pet API call that no screen makes yet. */
class GiveDigitalShowReq
