/*
 * Mutable record of uuid, data and time whose toString prints all three, quoting uuid and data.
 */
package app.monitor5;

import app.parcel.HashHelper;

public final class SlaData {
    public String uuid;
    public String data;
    public long time;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SLAData{uuid='");
        sb.append(uuid);
        sb.append("', time=");
        sb.append(time);
        sb.append(", data='");
        return HashHelper.appendAndBuild(sb, this.data, "'}");
    }
}
