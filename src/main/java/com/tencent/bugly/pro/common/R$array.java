/*
 * Holds two static int array-resource identifiers, and the private constructor keeps the class
 * from being instantiated.
 */
package com.tencent.bugly.pro.common;

public final class R$array {
  public static int vellevel_app_launch_monitor_activity_before_landing = 2130903048;
  
  public static int vellevel_app_launch_monitor_landing_activity = 2130903049;
  
  private R$array() {}
}
