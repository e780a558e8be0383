/*
 * Holds one grid entry backed by an AppGridCard in eleven final fields. The constructor rejects
 * null for all ten reference arguments. The GridItem getters return seven of the strings, while
 * mainUrl, type, pageSource and appGrid are read from their public fields. equals, hashCode and
 * toString each walk all eleven fields in declaration order, so a new field must be added to all
 * three.
 */
package app.tools;

import analytics.PageType;
import app.alvinia.ComposeUtils;
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.AppGridCard;
import kotlin.jvm.internal.Intrinsics;
import ne.StringUtils;

public final class AppGridItem extends GridItem {

    public final String id;

    /**
     * A plain int, so it gets no null check; it is compared with == and mixed into the hash right
     * after id.
     */
    public final int type;

    public final String toolsName;

    public final String toolId;

    public final String backgroundImage;

    public final String ipImage;

    public final String patternImage;

    public final String gameIconUrl;

    public final String mainUrl;

    /**
     * Compared with == in equals, so two items match only when they hold the very same PageType
     * instance.
     */
    public final PageType pageSource;

    /**
     * The card the entry was built from; its own equals and hashCode decide the last step of
     * comparison and hashing.
     */
    public final AppGridCard appGrid;

    /**
     * Each check throws before any field is set, so a null argument never leaves a half-built
     * item. The appGridCard check reports the name appGrid, which matches the field rather than
     * the parameter.
     */
    public AppGridItem(String id, int type, String toolsName, String toolId, String backgroundImage, String ipImage, String patternImage, String gameIconUrl, String mainUrl, PageType pageSource, AppGridCard appGridCard) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(toolsName, "toolsName");
        Intrinsics.checkNotNullParameter(toolId, "toolId");
        Intrinsics.checkNotNullParameter(backgroundImage, "backgroundImage");
        Intrinsics.checkNotNullParameter(ipImage, "ipImage");
        Intrinsics.checkNotNullParameter(patternImage, "patternImage");
        Intrinsics.checkNotNullParameter(gameIconUrl, "gameIconUrl");
        Intrinsics.checkNotNullParameter(mainUrl, "mainUrl");
        Intrinsics.checkNotNullParameter(pageSource, "pageSource");
        Intrinsics.checkNotNullParameter(appGridCard, "appGrid");
        this.id = id;
        this.type = type;
        this.toolsName = toolsName;
        this.toolId = toolId;
        this.backgroundImage = backgroundImage;
        this.ipImage = ipImage;
        this.patternImage = patternImage;
        this.gameIconUrl = gameIconUrl;
        this.mainUrl = mainUrl;
        this.pageSource = pageSource;
        this.appGrid = appGridCard;
    }

    /**
     * Since the constructor rejects null, none of these overridden getters can return null.
     */
    @Override // app.tools.GridItem
    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    @Override // app.tools.GridItem
    public final String getGameIconUrl() {
        return this.gameIconUrl;
    }

    @Override // app.tools.GridItem
    public final String getId() {
        return this.id;
    }

    @Override // app.tools.GridItem
    public final String getIpImage() {
        return this.ipImage;
    }

    @Override // app.tools.GridItem
    public final String getPatternImage() {
        return this.patternImage;
    }

    /**
     * Strings go through areEqual and type and pageSource through ==. The && chain stops at the
     * first field that differs, so the card is compared only when the other ten fields all match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppGridItem)) {
            return false;
        }
        AppGridItem appGridItem = (AppGridItem) obj;
        return Intrinsics.areEqual(this.id, appGridItem.id)
                && this.type == appGridItem.type
                && Intrinsics.areEqual(this.toolsName, appGridItem.toolsName)
                && Intrinsics.areEqual(this.toolId, appGridItem.toolId)
                && Intrinsics.areEqual(this.backgroundImage, appGridItem.backgroundImage)
                && Intrinsics.areEqual(this.ipImage, appGridItem.ipImage)
                && Intrinsics.areEqual(this.patternImage, appGridItem.patternImage)
                && Intrinsics.areEqual(this.gameIconUrl, appGridItem.gameIconUrl)
                && Intrinsics.areEqual(this.mainUrl, appGridItem.mainUrl)
                && this.pageSource == appGridItem.pageSource
                && Intrinsics.areEqual(this.appGrid, appGridItem.appGrid);
    }

    @Override // app.tools.GridItem
    public final String getToolId() {
        return this.toolId;
    }

    @Override // app.tools.GridItem
    public final String getToolsName() {
        return this.toolsName;
    }

    /**
     * Starts from (id hash * 31 + type) * 31 and feeds the seven remaining strings through
     * combineHash with 31. It then adds pageSource's hash, multiplies by 31 and adds the card's
     * hash. Example: an id hash of 2 and a type of 1 give a start of (62 + 1) * 31 = 1953. Int
     * overflow wraps silently. It uses the same fields as equals, so edit the two together.
     */
    @Override
    public final int hashCode() {
        return this.appGrid.hashCode() + ((this.pageSource.hashCode() + StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash((this.id.hashCode() * 31 + this.type) * 31, 31, this.toolsName), 31, this.toolId), 31, this.backgroundImage), 31, this.ipImage), 31, this.patternImage), 31, this.gameIconUrl), 31, this.mainUrl)) * 31);
    }

    /**
     * Writes AppGridItem(field=value, ...) with fields in declaration order. Some labels are
     * passed as literals to appendFour between the values, so renaming a field means editing those
     * strings too.
     */
    @Override
    public final String toString() {
        String id = this.id;
        int type = this.type;
        String toolsName = this.toolsName;
        String toolId = this.toolId;
        String backgroundImage = this.backgroundImage;
        String ipImage = this.ipImage;
        String patternImage = this.patternImage;
        String gameIconUrl = this.gameIconUrl;
        String mainUrl = this.mainUrl;
        PageType pageType = this.pageSource;
        AppGridCard appGridCard = this.appGrid;
        StringBuilder builder = new StringBuilder("AppGridItem(id=");
        builder.append(id);
        builder.append(", type=");
        builder.append(type);
        builder.append(", toolsName=");
        ComposeUtils.appendFour(builder, toolsName, ", toolId=", toolId, ", backgroundImage=");
        ComposeUtils.appendFour(builder, backgroundImage, ", ipImage=", ipImage, ", patternImage=");
        ComposeUtils.appendFour(builder, patternImage, ", gameIconUrl=", gameIconUrl, ", mainUrl=");
        builder.append(mainUrl);
        builder.append(", pageSource=");
        builder.append(pageType);
        builder.append(", appGrid=");
        builder.append(appGridCard);
        builder.append(")");
        return builder.toString();
    }
}
