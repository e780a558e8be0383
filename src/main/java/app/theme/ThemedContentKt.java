/*
 * Compose entry point that resolves light or dark theming from the current Configuration, sets up
 * a view side effect, and supplies a ThemeColors value to the given content through a composition
 * local. ThemedContent works out darkTheme, then delegates to ThemedLazyContent, which binds
 * LOCAL_THEME to the colors around the content. Each function stores an object built from its
 * arguments on its recompose scope.
 */
package app.theme;

import android.content.res.Configuration;
import android.view.View;

import androidx.compose.foundation.lazy.layout.n1_2;
import androidx.compose.foundation.lazy.layout.y;
import androidx.compose.runtime.d3_2;
import androidx.compose.runtime.k;
import androidx.compose.runtime.o;
import androidx.compose.runtime.s1_2;
import androidx.compose.runtime.u;

import app.banner2.BannerRefresh;
import app.compose.bridge.ResourceKeys;
import app.dispatch3.ChannelViewSupplier;

import compose.memo.ComposableLambda;
import compose.memo.ComposeHelpers;

import factory.IndexedFactory;

import kotlin.jvm.functions.Function0;

public abstract class ThemedContentKt {
   public static final d3_2 LOCAL_THEME;

   static {
      IndexedFactory defaultTheme = new IndexedFactory(18);
      // ThemedLazyContent binds this composition local to a ThemeColors instance for its content.
      LOCAL_THEME = new d3_2(defaultTheme);
   }

   public static final void ThemedContent(boolean darkTheme, ComposableLambda content, u composer, int changed) {
      composer.Y(1699735325);
      // Forcing bit 2 means dirty & 19 equals 18 only when changed has bit 16 set and bit 1 clear;
      // for example, changed 16 gives dirty 18.
      int dirty = changed | 2;
      if (composer.O(dirty & 1, (dirty & 19) != 18)) {
         composer.T();
         // The caller's darkTheme is kept only when bit 1 of changed is set and y() returns false;
         // otherwise it is overwritten, since uiMode & 48 isolates the night bits and 32 means
         // night.
         if ((changed & 1) != 0 && !composer.y()) {
            composer.R();
         } else if ((((Configuration)composer.j(ResourceKeys.LocalConfiguration)).uiMode & 48) == 32) {
            // Night mode is active in the current configuration
            darkTheme = true;
         } else {
            darkTheme = false;
         }

         composer.q();
         ThemeColors colors = new ThemeColors();
         View view = (View)composer.j(ResourceKeys.LocalView);
         // The side effect is set up only outside edit mode.
         if (!view.isInEditMode()) {
            composer.W(-849095680);
            boolean viewChanged = composer.h(view);
            Object effect = composer.L();
            // A new ChannelViewSupplier is created and remembered when the view changed or no
            // value is cached yet.
            if (viewChanged || effect == o.a) {
               effect = new ChannelViewSupplier(view, 2);
               composer.h0(effect);
            }

            k.h((Function0)effect, composer);
         } else {
            composer.W(-850169179);
         }

         composer.p(false);
         // The remembered content lambda is built from the resolved darkTheme, the colors and the
         // caller's content.
         ThemedLazyContent(colors, ComposeHelpers.rememberComposable(1446709655, new n1_2(darkTheme, colors, content), composer), composer, 54);
      } else {
         composer.R();
      }

      androidx.compose.runtime.RecomposeScopeImpl scope = composer.r();
      if (scope != null) {
         // The stored object is built from changed, content and the resolved darkTheme, not from
         // the value the caller passed in.
         scope.d = new BannerRefresh(changed, 2, content, darkTheme);
      }

   }

   public static final void ThemedLazyContent(ThemeColors colors, ComposableLambda content, u composer, int changed) {
      composer.Y(515522415);
      if (composer.O(changed & 1, (changed & 19) != 18)) {
         k.a(LOCAL_THEME.a(colors), content, composer, 56);
      } else {
         composer.R();
      }

      androidx.compose.runtime.RecomposeScopeImpl scope = composer.r();
      if (scope != null) {
         scope.d = new y(colors, content, changed, 23);
      }

   }
}
