/*
 * Modifier node whose content is ContextMenuContent.INSTANCE, the same object createFilterModifier
 * passes to traverseAncestors; it also holds a scope lambda.
 */
package app.compose.menu;

import app.launch.SwitchLambda;
import compose.layout.BaseNode;
import node.ContentProvider;

public final class ContextMenuModifierNode extends BaseNode implements ContentProvider {
    public SwitchLambda scope;

    @Override
    public final Object getContent() {
        return ContextMenuContent.INSTANCE;
    }
}
