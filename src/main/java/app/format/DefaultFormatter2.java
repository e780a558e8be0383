package app.format;

import com.tencent.qqlive.module.videoreport.reportdata.DefaultFormatter;

/**
 * The report-data formatter the reporting configuration (app.report5.Configuration2) keeps when its
 * builder gives none; built as DefaultFormatter2(1). No caller calls a member of it.
 */
public final class DefaultFormatter2 implements DefaultFormatter {
    public final int kind;

    public DefaultFormatter2(int kind) {
        this.kind = kind;
    }
}
