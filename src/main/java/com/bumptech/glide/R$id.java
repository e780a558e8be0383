/*
 * Holds a single integer view-tag identifier in a mutable static field.
 */
package com.bumptech.glide;

public final class R$id {
  public static int glide_custom_view_target_tag = 2131296581;

  private R$id() {}
}
