package app.encoding.proto;

/** The proto tag a field is written under; an EncodedField keeps it as its ProtoField property. */
public interface ProtoField {
    int tag();
}
