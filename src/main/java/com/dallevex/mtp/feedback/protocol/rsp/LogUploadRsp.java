/*
 * Holds a log upload reply with a result code, a URL and a description, plus a toString summary.
 */
package com.dallevex.mtp.feedback.protocol.rsp;

import app.parcel.HashHelper;

public class LogUploadRsp {

    private int result;
    private String url;
    private String description;

    public void setResult(int result) {
        this.result = result;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getResult() {
        return result;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LogUploadRangeRsp").append('{');
        builder.append("result=").append(result);
        // The URL is appended directly, so a null URL prints as the text null.
        builder.append(", url: ").append(url);
        builder.append(", description: ");
        // HashHelper.appendFields receives the description and closing brace and returns the
        // finished text.
        return HashHelper.appendFields(builder, description, '}');
    }
}
