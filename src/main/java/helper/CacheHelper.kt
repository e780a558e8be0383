package helper

/**
 * The helper slot of the network-first response cache (CacheManager.cacheHelper); its callers set
 * and read no member of it.
 */
class CacheHelper
