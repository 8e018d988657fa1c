// Stand-in for the veIM (BytePlus IM) SDK's search module, which no registry serves: the separator of a member row's id (conversation id, separator, uid).
package com.bytedance.im.search.model

const val SPLIT = "|"
