package com.bytedance.im.app.contact.mainList

/** A row of the contact list with what it shows. */
class ContactListDataInfo<T>(val data: T)
