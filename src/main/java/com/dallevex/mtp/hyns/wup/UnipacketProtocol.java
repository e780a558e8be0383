/*
 * Serves every interface by creating UnipacketRequest methods that share one config record, whose
 * URL getter can be set afterwards. It also renders a Unipacket as indented debug text. The packet
 * is encoded again, its first 4 bytes are skipped, and the remaining top-level JCE fields are
 * read. A tag 7 byte-array field is opened as nested JCE; tags 8 and 9 are printed directly; with
 * no tag 7 field, every field is dumped as an error pack followed by the hex bytes. printJceFiled
 * recurses through lists, maps, structs and nested byte arrays, adding a tab of padding for each
 * level.
 */
package com.dallevex.mtp.hyns.wup;

import android.util.Log;

import com.dallevex.mtp.hyns.LinkSessionBase;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSHttpProtocol;
import com.dallevex.mtp.hyns.NSMethod;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import common.ConfigHolder;

public class UnipacketProtocol extends NSHttpProtocol {
    /**
     * The same record goes to every request built by getMethod, and setUrlGetter writes into that
     * record.
     */
    private BaseRecord mUnipacketProtocolConfig = new BaseRecord();
    private static final String CONTENT_TYPE = "application/multipart-formdata; charset=UTF-8";
    private static final String TAG = "NetService-UnipacketProtocol";

    @Override
    public boolean accept(Class<?> destInterface) {
        // Always true, so this protocol claims any interface.
        return true;
    }

    @Override
    public <T> NSMethod getMethod(Class<T> aClass, Object o, Method selectorMethod, Object[] args) {
        return new UnipacketRequest(mUnipacketProtocolConfig, aClass, o, selectorMethod, args);
    }

    @Override
    public <T> NSFunction<T> getFunction(NSMethod methodRequest, LinkSessionBase impl) {
        return new NSFunction<>(methodRequest, impl);
    }

    public void setUrlGetter(UrlGetter urlGetter) {
        mUnipacketProtocolConfig.urlGetter = urlGetter;
    }

    public static String dumpUnipacket(unipacket.Unipacket pack) {
        return printUnipacket(pack);
    }

    /**
     * zeroAsEmpty makes a string field print only its bare value, which is how map keys fit inside
     * quotes. select decides whether a byte array is parsed as nested JCE or shown as hex.
     */
    private static void printJceFiled(StringBuilder sb, jce.JceField f,
                                      boolean zeroAsEmpty, StringBuilder padding,
                                      boolean select) {
        sb.append(padding.toString());
        if (f instanceof jce.ZeroField) {
            sb.append("tag:");
            sb.append(f.tag);
            sb.append(", ZERO");
            sb.append('\n');
        } else if (f instanceof jce.IntField) {
            sb.append("tag:");
            sb.append(f.tag);
            sb.append(", INT, v:");
            sb.append(((jce.IntField) f).value);
            sb.append('\n');
        } else if (f instanceof jce.ShortField) {
            sb.append("tag:");
            sb.append(f.tag);
            sb.append(", SHORT v:");
            sb.append(((jce.ShortField) f).value);
            sb.append('\n');
        } else if (f instanceof jce.ByteField) {
            sb.append("tag:");
            sb.append(f.tag);
            sb.append(", BYTE v:");
            sb.append(((jce.ByteField) f).value);
            sb.append('\n');
        } else if (f instanceof jce.StringField) {
            // No tag and no newline are written here, so the caller's closing quote follows the
            // value directly.
            if (zeroAsEmpty) {
                sb.append(((jce.StringField) f).value);
            } else {
                sb.append("tag:");
                sb.append(f.tag);
                sb.append(", STRING v:");
                sb.append(((jce.StringField) f).value);
                sb.append('\n');
            }
        } else if (f instanceof jce.ByteArrayField) {
            sb.append("tag:");
            sb.append(f.tag);
            sb.append(", BYTEARRAY, size:");
            byte[] byteValue = ((jce.ByteArrayField) f).value;
            sb.append(byteValue.length);
            sb.append(", value: [\n");
            if (select) {
                // Only the first nested field is read and printed, one tab deeper; any later
                // fields in the array are not shown.
                ConfigHolder jceBuffer = new ConfigHolder(byteValue);
                jce.JceField subFiled = jceBuffer.readField();
                if (subFiled != null) {
                    printJceFiled(sb, subFiled, false, new StringBuilder(padding).append("\t"), true);
                }
            } else {
                sb.append("content: [");
                sb.append(app.parcel.HashHelper.bytesToHex(byteValue));
                sb.append("]");
            }
            sb.append(padding);
            sb.append("]\n");
        } else if (f instanceof jce.ListField) {
            sb.append("tag:");
            sb.append(f.tag);
            sb.append(", LIST, size:");
            jce.JceField[] listValue = ((jce.ListField) f).items;
            sb.append(listValue.length);
            sb.append(", value: [\n");
            for (jce.JceField subFiled : listValue) {
                // Each item line gets the padding twice, once here and once at the top of the
                // recursive call, which uses the same padding.
                sb.append(padding);
                printJceFiled(sb, subFiled, false, padding, true);
                sb.append(",\n");
            }
            sb.append(padding);
            sb.append("]\n");
        } else if (f instanceof jce.MapField) {
            sb.append("tag:");
            sb.append(f.tag);
            sb.append(", MAP, size:");
            jce.MapField mapField = (jce.MapField) f;
            jce.JceField[] keyList = mapField.keys;
            sb.append(keyList.length);
            sb.append(", pair: {\n");
            for (int i = 0; i < keyList.length; i++) {
                // With padding "\t", a key line starts "\t\t0key: \"" and its value is printed at
                // "\t\t\t", because innerPadding gains a second tab before the value call.
                StringBuilder innerPadding = new StringBuilder(padding).append("\t");
                sb.append(innerPadding);
                sb.append(i);
                sb.append("key: \"");
                jce.JceField key = keyList[i];
                printJceFiled(sb, key, true, new StringBuilder(), true);
                sb.append("\", value: \n");
                printJceFiled(sb, mapField.values[i], false, innerPadding.append("\t"), true);
            }
            sb.append(padding);
            sb.append("}\n");
        } else if (f instanceof jce.StructField) {
            sb.append("tag:");
            sb.append(f.tag);
            sb.append(", STRUCT, size:");
            jce.JceField[] subFiled = ((jce.StructField) f).fields;
            sb.append(subFiled.length);
            sb.append(", value: 【\n");
            for (jce.JceField item : subFiled) {
                try {
                    // Structs pass select false, so a byte array inside a struct appears as hex
                    // rather than being parsed.
                    printJceFiled(sb, item, false, new StringBuilder(padding).append("\t"), false);
                } catch (Throwable e) {
                    throw e;
                }
            }
            sb.append(padding);
            sb.append("】\n");
        } else if (f instanceof jce.LongField) {
            sb.append("tag:");
            sb.append(f.tag);
            sb.append(", LONG v:");
            sb.append(((jce.LongField) f).value);
            sb.append('\n');
        } else if (f instanceof jce.FloatField) {
            sb.append("tag:");
            sb.append(f.tag);
            sb.append(", FLOAT v:");
            sb.append(((jce.FloatField) f).value);
            sb.append('\n');
        } else if (f instanceof jce.DoubleField) {
            sb.append("tag:");
            sb.append(f.tag);
            sb.append(", DOUBLE v:");
            sb.append(((jce.DoubleField) f).value);
            sb.append('\n');
        } else {
            // Any other field type falls through to here and prints its class name.
            sb.append("tag:");
            sb.append(f.tag);
            sb.append(", UNKNOWN v:");
            sb.append(f.getClass().getName());
            sb.append('\n');
        }
    }

    private static String printUnipacket(unipacket.Unipacket pack) {
        if (pack == null) {
            return "pack is null";
        }
        // Elapsed time is measured so the cost of the dump can be appended at the end.
        long time = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();

        try {
            byte[] bytes = pack.encode();
            // The first 4 bytes of the encoding are left out, and the rest is read field by field
            // until readField returns null.
            byte[] buffer = Arrays.copyOfRange(bytes, 4, bytes.length);
            Log.i("-UnipacketProtocol", "buffert: " + app.parcel.HashHelper.bytesToHex(buffer));
            ConfigHolder reader = new ConfigHolder(buffer);
            ArrayList<jce.JceField> fieldList = new ArrayList<>();
            for (; ; ) {
                jce.JceField subField = reader.readField();
                if (subField == null) {
                    break;
                }
                fieldList.add(subField);
            }
            boolean mapContainsValue = false;
            int tag;
            for (jce.JceField field : fieldList) {
                tag = field.tag;
                // has Buffer type
                if (tag == 7 && field instanceof jce.ByteArrayField) {
                    mapContainsValue = true;
                    sb.append("Unipacket Buffer, size:");
                    sb.append(((jce.ByteArrayField) field).value.length);
                    sb.append("\n");
                    reader = new ConfigHolder(((jce.ByteArrayField) field).value);
                    jce.JceField first = reader.readField();
                    if (first != null) {
                        printJceFiled(sb, first, false, new StringBuilder(), true);
                    }
                } else if (tag == 8 || tag == 9) {
                    printJceFiled(sb, field, false, new StringBuilder(), true);
                }
            }

            // Without a buffer field, each top-level field is cast to a byte array. A field of
            // another type throws here, is caught below, and ends the text with "print error".
            if (!mapContainsValue) {
                sb.append("Unipacket ErrorPack, size:");
                sb.append(fieldList.size());
                sb.append("\n");
                for (jce.JceField field : fieldList) {
                    reader = new ConfigHolder(((jce.ByteArrayField) field).value);
                    jce.JceField subfield = reader.readField();
                    if (subfield instanceof jce.StructField) {
                        printJceFiled(sb, subfield, false, new StringBuilder(), false);
                    } else if (subfield != null) {
                        printJceFiled(sb, subfield, false, new StringBuilder(), true);
                    }
                    sb.append("\n");
                }
                String hex = app.parcel.HashHelper.bytesToHex(buffer);
                sb.append("hex: ");
                sb.append(hex);
                sb.append("\n");
            }
        } catch (Exception e) {
            // The error goes both to the log and into the returned text, and the timing line is
            // still appended afterwards.
            Object message = e.toString();
            app.log.LogHolder.app.logPlainFormatted("NetService-UnipacketProtocol", "print unipack error: %s", message);
            sb.append("print error");
            sb.append(e.toString());
        }
        // Every non-null packet gets this line, whether the dump succeeded or failed.
        time = System.currentTimeMillis() - time;
        sb.append("printCost: ").append(time).append("ms");
        return sb.toString();
    }
}
