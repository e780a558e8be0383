package app.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Base of the app's Glide module (com.obsator.ObsaTorGlideModule): Glide's own AppGlideModule,
 * whose applyOptions the app fills with its memory budget.
 */
public abstract class BaseGlideModule extends AppGlideModule {
}
