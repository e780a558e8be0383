/*
 * Lists the two boost screens: the boost page and its result page.
 */
package app.click;

public enum BoostPageType {
    BoostPage,
    BoostResultPage;

}
