package com.dalvoza.pet.model.response

/** Answer of a pet API call that no screen makes yet. */
class DressUpListModel
