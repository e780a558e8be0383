// Stand-in: the Beacon analytics SDK's report batch: its events, a list at tag 0.
package com.tencent.beacon.pack;

import java.util.ArrayList;
import java.util.List;

import codec.ByteBufferReader;
import codec.ByteBufferWriter;
import codec.CosUploader;

public class RequestPackageV2 extends CosUploader {
    public ArrayList<EventRecordV2> events = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(ByteBufferReader reader) {
        ArrayList<EventRecordV2> template = new ArrayList<>();
        template.add(new EventRecordV2());
        Object list = reader.readContainer(0, template);
        events = new ArrayList<>();
        if (list != null) {
            events.addAll((List<EventRecordV2>) list);
        }
    }

    @Override
    public void writeTo(ByteBufferWriter writer) {
        writer.writeList(0, events);
    }
}
