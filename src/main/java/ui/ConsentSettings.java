package ui;

import java.util.EnumMap;

/**
 * A consent setting per ConsentType, read from a consent text: "G1" then one character per
 * ConsentType in declaration order, '0' denied and '1' granted; a type the text leaves out (or no
 * text) is granted. source tells where the text came from.
 */
public final class ConsentSettings {
    public final int source;
    private final EnumMap<ConsentType, Boolean> granted = new EnumMap<>(ConsentType.class);

    private ConsentSettings(int source) {
        this.source = source;
    }

    public static ConsentSettings of(int source, String text) {
        ConsentSettings settings = new ConsentSettings(source);
        if (text != null && text.startsWith("G1")) {
            ConsentType[] types = ConsentType.values();
            for (int i = 0; i < types.length && 2 + i < text.length(); i++) {
                char code = text.charAt(2 + i);
                if (code == '0' || code == '1') {
                    settings.granted.put(types[i], code == '1');
                }
            }
        }
        return settings;
    }

    public boolean isGranted(ConsentType type) {
        Boolean value = granted.get(type);
        return value == null || value;
    }
}
