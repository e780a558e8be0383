package app.text;

/**
 * Checks a text read from the preferences (app.booster5.GameListStore: the supported game list).
 * READING (the caller drops the result): the text when it has content, else null.
 */
public final class TextValidator {
    private TextValidator() {
    }

    public static String validate(String text) {
        return text == null || text.trim().isEmpty() ? null : text;
    }
}
