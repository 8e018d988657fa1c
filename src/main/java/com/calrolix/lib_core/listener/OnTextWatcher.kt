/*
 * Empty implementation of all three TextWatcher callbacks, so a subclass overrides only the ones
 * it needs.
 */
package com.calrolix.lib_core.listener

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher whose callbacks do nothing unless overridden. */
open class OnTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
