package com.bytedance.im.app.contact.mainList.item

/** An action row of the contact list (e.g. new friends): name, icon and unread badge. */
class ContactListActionItem(val name: String, val iconResourceId: Int, val unreadCount: Int)
