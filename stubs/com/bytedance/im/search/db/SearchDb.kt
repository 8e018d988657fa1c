// Stand-in for the veIM (BytePlus IM) SDK's search module, which no registry serves: the search database's file name and version.
package com.bytedance.im.search.db

const val DB_NAME = "im_search.db"

const val DB_VERSION = 1
