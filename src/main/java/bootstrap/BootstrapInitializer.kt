package bootstrap

import app.banner5.BannerRepository
import app.banner5.BannerService

/**
 * The application's lazily built values, one per kind. Kind 1 is ObsaTorApp.configLazy: the banner
 * repository that the banner view models' stores (app.banner5.BannerStore) wrap.
 */
class BootstrapInitializer(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> BannerRepository(BannerService())
        else -> throw IllegalArgumentException("BootstrapInitializer kind $kind")
    }
}
