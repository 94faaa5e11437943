package com.dravefen.databinding;

/**
 * This library's mapper: it has no bound layouts of its own, so it maps nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
