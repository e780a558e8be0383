package app.serviceinfo;

public final class SerializerHolder {
    /**
     * Returns the shared OriginGameTool serializer instance rather than building a new one.
     */
    public final qp.a_2 serializer() {
        return OriginGameToolSerializer.INSTANCE;
    }
}
