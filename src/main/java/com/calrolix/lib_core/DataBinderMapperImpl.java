package com.calrolix.lib_core;

/**
 * The core library's data-binding mapper. The library has no binding layouts, so it binds nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
