/*
 * Declares a yes-or-no check that implementors apply to one string value.
 */
package app.monitor5;

public interface StringFilter
{
    boolean test(String value);
}
