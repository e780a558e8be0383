package retrofitconfig;

/**
 * Makes the Retrofit services of one base url (RetrofitProtocol's loaders, keyed by that url);
 * nothing calls more of it, so it has no members.
 */
public interface RetrofitLoader {
}
