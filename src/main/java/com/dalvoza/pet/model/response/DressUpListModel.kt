package com.dalvoza.pet.model.response

/** A page of the dress-up shop. */
data class DressUpListModel(var rows: MutableList<DressUpModel?>? = null)
