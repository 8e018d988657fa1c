/*
 * The three conversation page kinds: all conversations, friend conversations and group
 * conversations.
 */
package com.bytedance.im.app.conversation;

enum ConvPage {
    CONV_LIST,
    FRIEND_CONV_LIST,
    GROUP_CONV_LIST
}
