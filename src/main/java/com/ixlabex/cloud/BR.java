/*
 * Integer ids for bindable names, mirrored by name in InnerBrLookup.
 */
package com.ixlabex.cloud;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int fragment = 2;
}
