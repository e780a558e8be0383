package codec;

import java.io.Serializable;

/**
 * A structure in the JCE (Tars) wire format: each field is written and read under its numeric
 * tag by ByteBufferWriter and ByteBufferReader.
 */
public abstract class CosUploader implements Serializable {

    public abstract void readFrom(ByteBufferReader reader);

    public abstract void writeTo(ByteBufferWriter writer);

    /** Appends a readable dump of the fields, indent tabs deep. */
    public void display(StringBuilder stringBuilder, int indent) {
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        display(builder, 0);
        return builder.toString();
    }
}
