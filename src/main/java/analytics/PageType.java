/*
 * Enumerates analytics pages, each with a numeric code and a report name; codes run from 9001
 * upward, none uses 0, and tools_page jumps to 9018.
 */
package analytics;

public enum PageType {
    none(0, "none"), booster(9001, "booster"),
    recommend(9002, "recommend"),
    setting(9003, "setting"), feedback(9004, "feedback"),
    about(9005, "about_us"), detail(9006, "detail"),
    topUp(9007, "topup"), search(9008, "search_result"),
    netError(9009, "network_error"), sub_setting(9010, "sub_setting"),
    languageChange(9011, "language_change"),tools_page(9018,"tools");

    PageType(int code, String name) {
        this.code = code;
        this.name = name;
    }
    public final String name;
    public final int code;
}
