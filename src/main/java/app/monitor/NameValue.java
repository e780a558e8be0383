/*
 * Mutable pair of a name string and a value string.
 */
package app.monitor;

public final class NameValue
{
    public String name;
    public String value;
}
