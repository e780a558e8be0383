package text.font;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

/**
 * Names of the current process and thread, as the monitors and reports record them; an instance is
 * the typeface factory of API 28 and above (weights other than bold and normal reach the platform).
 */
public final class ThreadUtil implements TypefaceFactory {
    @Override
    public Typeface createDefaultTypeface(FontWeight fontWeight, int fontStyle) {
        return create(null, fontWeight, fontStyle);
    }

    @Override
    public Typeface createTypefaceFromFamily(SansSerifFontFamily sansSerifFontFamily, FontWeight fontWeight, int fontStyle) {
        return create("sans-serif", fontWeight, fontStyle);
    }

    private static Typeface create(String familyName, FontWeight fontWeight, int fontStyle) {
        // Style 0 is Normal and 1 Italic (FontStyle.value); weight 400 is FontWeight.Normal.
        if (fontStyle == 0 && fontWeight.getValue() == 400 && (familyName == null || familyName.isEmpty())) {
            return Typeface.DEFAULT;
        }
        Typeface family = familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, Typeface.NORMAL);
        return Typeface.create(family, fontWeight.getValue(), fontStyle == 1);
    }

    public static String currentProcessName() {
        return Application.getProcessName();
    }

    public static String processName() {
        return currentProcessName();
    }

    public static String getProcessName() {
        return currentProcessName();
    }

    public static String threadName() {
        return Thread.currentThread().getName();
    }

    public static String currentName() {
        return threadName();
    }

    /** True in the process named after the package (the app's main process). */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(currentProcessName());
    }
}
