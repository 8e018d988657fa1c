package com.bytedance.im.app

/**
 * The users' names and avatars the IM pages show, cached for up to maxSize users.
 */
class BIMDefaultUserProvider(val maxSize: Int)
