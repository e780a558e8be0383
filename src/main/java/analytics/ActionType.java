/*
 * Names the user-action kinds for analytics events; each constant carries a string value identical
 * to its own name, exposed through the public value field.
 */
package analytics;

public enum ActionType {
    pop("pop"), scene("scene"), send("send"), card("card"),
    button("button"), feedback("feedback"), back("back"),
    play("play"), stop("stop"), choose_server("choose_server"),
    cut_server("cut_server"), language("language"), version("version"),
    auto_start_up_switch("auto_start_up_switch"), language_switch("language_switch"),
    setting_button("setting_button"), sub_tool("sub_tool"),
    search_box("search_box"), cut_accounts("cut_accounts"),bottom_nav_button("bottom_nav_button");

    ActionType(String value) {
        this.value = value;
    }
    public final String value;
}
