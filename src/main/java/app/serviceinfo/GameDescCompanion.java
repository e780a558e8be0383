/*
 * Hands out the shared GameDesc serializer.
 */
package app.serviceinfo;

import kotlinx.serialization.KSerializer;

public final class GameDescCompanion {
  public final KSerializer serializer() {
    // Returns the same singleton on every call.
    return GameDescSerializer.INSTANCE;
  }

}
