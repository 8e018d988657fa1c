/*
 * Builds the IM home's two tabs once per manager and returns the same list on every call. Each tab
 * is an anonymous TabPlugin over a fixed icon, title and fragment.
 */
package com.bytedance.im.app.plugins

import androidx.fragment.app.Fragment
import com.bytedance.im.app.R
import com.bytedance.im.app.conversation.AllConversationListFragment
import com.bytedance.im.app.conversation.GroupConversationListFragment
import com.bytedance.im.app.plugins.items.interfaces.TabPlugin

/**
 * The IM home's tabs: all conversations (消息) and group chats (群聊), each with its page.
 */
class TabPluginManager {
    /**
     * The fragments are created with the manager, so each manager holds one instance of each page.
     * Repeated getTabPluginList calls return those same fragments.
     */
    private val tabs: List<TabPlugin> = listOf(
        tab(R.drawable.im_main_tab_message_uncheck, "消息", AllConversationListFragment.getNewInstance()),
        tab(R.drawable.im_main_tab_contact_uncheck, "群聊", GroupConversationListFragment.getNewInstance())
    )

    fun getTabPluginList(): List<TabPlugin> = tabs

    private fun tab(icon: Int, name: String, fragment: Fragment) = object : TabPlugin {
        override fun getTabIcon() = icon
        override fun getTabName() = name
        override fun getTabFragment() = fragment
    }
}
