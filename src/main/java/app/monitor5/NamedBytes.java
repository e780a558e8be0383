/*
 * Mutable pair of a file name and its byte content.
 */
package app.monitor5;

public final class NamedBytes {
    public String fileName;
    public byte[] content;
}
