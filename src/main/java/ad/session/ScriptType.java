/*
 * Script kinds whose toString gives the stored lowercase value, such as "html" for HTML, not the
 * constant name.
 */
package ad.session;

public enum ScriptType {

    HTML("html"), NATIVE("native"), JAVASCRIPT("javascript");

    public final String value;

    ScriptType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
