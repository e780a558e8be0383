/*
 * Supplies edge-dependent sheet geometry: edge 0 gives the left-edge answers, any other value the
 * right-edge ones, computed from the behavior's fields l, m, n, o and p. Those fields are read on
 * every call, so results follow their current values. Hidden, expanded and slide-offset values are
 * derived from one another.
 */
package ui.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import com.google.android.material.sidesheet.SheetDelegate;

public final class SideSheetDragCallback extends SheetDelegate {

  public final SideSheetBehavior behavior;
  public final int edge;

  public SideSheetDragCallback(SideSheetBehavior behavior, int edge) {
    this.edge = edge;
    this.behavior = behavior;
  }

  @Override
  public int getMaxViewPosition() {
    return switch (edge) {
      case 0 -> behavior.p;
      default -> behavior.n;
    };
  }

  @Override
  public int getMinViewPosition() {
    return switch (edge) {
      case 0 -> -behavior.m;
      default -> getExpandedOffset();
    };
  }

  @Override
  public int getExpandedOffset() {
    return switch (edge) {
      // Clamped at zero; e.g. o=-40, p=16 gives 0 instead of -24.
      case 0 -> Math.max(0, behavior.o + behavior.p);
      // e.g. n=1080, m=320, p=16 gives 744.
      default -> Math.max(0, behavior.n - behavior.m - behavior.p);
    };
  }

  @Override
  public int getParentEdge(@NonNull CoordinatorLayout parent) {
    return switch (edge) {
      case 0 -> parent.getLeft();
      default -> parent.getRight();
    };
  }

  @Override
  public int getSheetEdge() {
    return switch (edge) {
      case 0 -> 1;
      default -> 0;
    };
  }

  @Override
  public boolean isExpandingVelocity(float endXVelocity) {
    return switch (edge) {
      case 0 -> endXVelocity > 0;
      default -> endXVelocity < 0;
    };
  }

  @Override
  public boolean shouldHideOnFling(@NonNull View child, float velocityX) {
    return switch (edge) {
      case 0 -> Math.abs(child.getLeft() + velocityX * behavior.l)
          > 0.5F;
      default -> Math.abs(child.getRight() + velocityX * behavior.l)
          > 0.5F;
    };
  }

  @Override
  public boolean isReleasedNearHiddenEdge(@NonNull View child) {
    return switch (edge) {
      case 0 -> child.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
      // Example: expanded 744 and hidden 1080 put the midpoint at 912, so a left edge of 950
      // counts as near the hidden side.
      default -> child.getLeft() > (getExpandedOffset() + getHiddenOffset()) / 2;
    };
  }

  @Override
  public boolean isSwipeSignificant(float velocityX, float velocityY) {
    return switch (edge) {
      // Both edges use one test: mostly horizontal and faster than 500 in absolute value; e.g.
      // (-800, 300) qualifies, (400, 100) does not.
      case 0 -> Math.abs(velocityX) > Math.abs(velocityY)
          && Math.abs(velocityX) > 500;
      default -> Math.abs(velocityX) > Math.abs(velocityY)
          && Math.abs(velocityX) > 500;
    };
  }

  @Override
  public int getHiddenOffset() {
    return switch (edge) {
      case 0 -> -behavior.m - behavior.p;
      default -> behavior.n;
    };
  }

  @Override
  public int getOuterEdge(@NonNull View child) {
    return switch (edge) {
      case 0 -> child.getRight() + behavior.p;
      default -> child.getLeft() - behavior.p;
    };
  }

  @Override
  public int getEdgeMargin(@NonNull ViewGroup.MarginLayoutParams params) {
    return switch (edge) {
      case 0 -> params.leftMargin;
      default -> params.rightMargin;
    };
  }

  @Override
  public int getOuterMargin(@NonNull ViewGroup.MarginLayoutParams params) {
    return switch (edge) {
      case 0 -> params.leftMargin;
      default -> params.rightMargin;
    };
  }

  @Override
  public float calculateSlideOffset(int params) {
    return switch (edge) {
      // Expanded and hidden must differ or the float division yields infinity or NaN. Example:
      // m=320, p=16, o=0 give hidden -336 and expanded 16, so position -160 gives 176/352 = 0.5.
      case 0 -> (params - getHiddenOffset()) / (float) (getExpandedOffset() - getHiddenOffset());
      // Example: n=1080 and expanded 744, so position 912 gives 168/336 = 0.5.
      default -> (behavior.n - params) / (float) (behavior.n - getExpandedOffset());
    };
  }

  @Override
  public void setEdgeMargin(@NonNull ViewGroup.MarginLayoutParams lp, int value) {
    switch (edge) {
      case 0 -> lp.leftMargin = value;
      default -> lp.rightMargin = value;
    }
  }

  @Override
  public void updateEdgeMargin(@NonNull ViewGroup.MarginLayoutParams lp,
                int edgePosition, int margin) {
    switch (edge) {
      case 0 -> {
        // The given margin is used as is, but only when edgePosition is within n.
        if (edgePosition <= behavior.n) {
          lp.leftMargin = margin;
        }
      }
      default -> {
        // Turns an absolute edge position into a margin from the far side; e.g. n=1080 and
        // position 1000 give 80, while positions beyond n leave the margin unchanged.
        int parentWidth = behavior.n;
        if (edgePosition <= parentWidth) {
          lp.rightMargin = parentWidth - edgePosition;
        }
      }
    }
  }
}
