/*
 * Six network policies; the static initializer pairs the integer codes 0 to 4 with the first five
 * and -1 with UNRECOGNIZED.
 */
package app.work;

import android.util.SparseArray;

public enum NetworkType {
  
  DEFAULT,
  
  UNMETERED_ONLY,
  
  UNMETERED_OR_DAILY,
  
  FAST_IF_RADIO_AWAKE,
  
  NEVER,
  
  UNRECOGNIZED;

  static {
    SparseArray<NetworkType> m = new SparseArray<>();
    m.put(0, DEFAULT);
    m.put(1, UNMETERED_ONLY);
    m.put(2, UNMETERED_OR_DAILY);
    m.put(3, FAST_IF_RADIO_AWAKE);
    m.put(4, NEVER);
    m.put(-1, UNRECOGNIZED);
  }
}
