package app.home.sections;

/**
 * A row of the home list: BannerSection, RecentlyPlayedSection, YouMayAlsoLikeSection or
 * MostPopularSection, told apart by type where the rows are drawn.
 */
public interface HomeSection {
}
