// Stand-in for the data-binding mapper generated for BaseRecyclerViewAdapterHelper, which has no
// binding layouts: like the baseAdapters one, it binds nothing.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
