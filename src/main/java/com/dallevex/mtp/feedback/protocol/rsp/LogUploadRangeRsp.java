/*
 * Holds a log upload range reply: an integer status and a list of range strings, with toString
 * giving a one-line summary.
 */
package com.dallevex.mtp.feedback.protocol.rsp;

import text.StringFormatter;

import java.util.List;

public class LogUploadRangeRsp {

    private int status;
    private List<String> range;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRange(List<String> range) {
        // Stores the given list itself, not a copy, so later changes by the caller show here.
        this.range = range;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getRange() {
        return range;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LogUploadRangeRsp").append('{');
        builder.append("status=").append(status);
        builder.append(", range length: ");
        return StringFormatter.formatList(builder, range, '}');
    }
}
