/*
 * Holds the reply to adding device details: a numeric result and a description, with isAddSucceed
 * turning the result into a flag and toString building a one-line summary.
 */
package com.dallevex.mtp.feedback.protocol.rsp;

import app.parcel.HashHelper;

public class AddDeviceDetailsRsp {

    private int result;
    private String description;

    /**
     * 设备详情是否添加成功
     *
     * @return true 表示成功
     */
    public boolean isAddSucceed() {
        // Only the value 1 counts as success; 0, negative or any other code reports failure.
        return result == 1;
    }

    public int getResult() {
        return result;
    }

    public String getDescription() {
        return description;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AddDeviceDetailsRsp { ");
        builder.append("result =").append(result);
        builder.append(", description: ");
        return HashHelper.appendFields(builder, description, '}');
    }
}
