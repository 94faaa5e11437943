package com.ixlabex.cloud;

/**
 * Use with DataBinding.
 */
public class DataBindingTriggerClass {
}
