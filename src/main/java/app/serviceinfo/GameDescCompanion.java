package app.serviceinfo;

public final class GameDescCompanion {
  /**
   * Returns the single shared serializer instance for GameDesc.
   */
  public final qp.a_2 serializer() {
    return GameDescSerializer.INSTANCE;
  }

}
