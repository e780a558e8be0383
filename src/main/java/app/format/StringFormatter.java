package app.format;

/**
 * Text for a report's upload strategy code in ReportStrategy.toString. The program names no
 * strategy, so the code is written as its number (1 and 3 are the codes the report builders set).
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(int uploadStrategy) {
        return String.valueOf(uploadStrategy);
    }
}
