// Stand-in: the JCE (Tars) library's struct base under the minified name the config-center structs
// call (GetConfigReq, PullDynamicConfigNotify); it hands on to the program's JCE codec (codec.*).
package ng;

import codec.ByteBufferReader;
import codec.ByteBufferWriter;
import codec.CosUploader;

/** A JCE struct whose fields are read and written through b_2 / c_2. */
public abstract class d_2 extends CosUploader {

    public abstract void readFrom(b_2 in);

    public abstract void writeTo(c_2 out);

    @Override
    public final void readFrom(ByteBufferReader reader) {
        readFrom(new b_2(reader));
    }

    @Override
    public final void writeTo(ByteBufferWriter writer) {
        writeTo(new c_2(writer));
    }
}
