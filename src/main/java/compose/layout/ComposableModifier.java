/*
 * Extends Modifier2 without adding members; ComposedModifier implements it.
 */
package compose.layout;

public interface ComposableModifier extends Modifier2
{
}
