// Stand-in: the page/element reporting SDK's report-data formatter type (not served). The
// configuration keeps one (app.format.DefaultFormatter2 when none is given); no caller calls a
// member of it.
package com.tencent.qqlive.module.videoreport.reportdata;

public interface DefaultFormatter {
}
