package app.banner5

/**
 * The banner source of a StatusViewModel: ValueMapper kind 11 takes it from the view model's
 * creation extras (under SingletonProvider.INSTANCE); repository.service fetches a banner list.
 */
class BannerStore(val repository: BannerRepository)

/** Holds the service that fetches banner lists (the application's configLazy value). */
class BannerRepository(val service: BannerService)
