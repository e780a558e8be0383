package util;

import analytics.PageType;

/**
 * The page a screen reports its impressions and page-outs under: its page type and name
 * (none / "" until the screen is created).
 */
public final class ParcelableExperimentCohort {
    public PageType pageType = PageType.none;
    public String pageName = "";
}
