/*
 * Declares four constants; zh_tw uses an underscore where the serializer's element name "zh-tw"
 * has a hyphen.
 */
package app.serviceinfo;

public enum Language {
    en,
    zh,
    zh_tw,
    ru;

    Language() {
    }
}
