// Stand-in: the JCE (Tars) library's struct base under the name the NS api structs use (UserId);
// it hands on to the program's JCE codec (codec.*).
package wire;

import codec.ByteBufferReader;
import codec.ByteBufferWriter;
import codec.CosUploader;

/** A JCE struct whose fields are read and written through WireInputStream / WireOutputStream. */
public abstract class WireStruct extends CosUploader {

    public abstract void readFrom(WireInputStream in);

    public abstract void writeTo(WireOutputStream out);

    @Override
    public final void readFrom(ByteBufferReader reader) {
        readFrom(new WireInputStream(reader));
    }

    @Override
    public final void writeTo(ByteBufferWriter writer) {
        writeTo(new WireOutputStream(writer));
    }
}
