/*
 * Layout node that carries a mutable lazy-layout item scope field.
 */
package app.compose.menu;

import androidx.compose.foundation.lazy.layout.y;

import node.LayoutMarker;
import node.LayoutNodeBase;

public final class LazyLayoutNode extends LayoutNodeBase implements LayoutMarker {
    public y itemScope;
}
