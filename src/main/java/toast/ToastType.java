/*
 * Kinds of toast, each selecting the layout and icon createView uses.
 */
package toast;

public enum ToastType
{
  Text,
  Succeed,
  Failed,
  Loading;
}
