/*
 * A report sink that also supplies a title and a subtitle.
 */
package config;

import app.report5.ReportSink;

public interface LabelSource extends ReportSink {

    String getTitle();

    String getSubtitle();
}
