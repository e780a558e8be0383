/*
 * Holds one grid entry backed by a FunctionGridCard in eleven final fields. The constructor
 * rejects null for every reference argument. The GridItem getters return seven of the strings,
 * while mainUrl, type, pageSource and functionGrid are public fields read directly. equals,
 * hashCode and toString each cover all eleven fields in the same order, so any field added must
 * appear in all three.
 */
package app.tools;

import analytics.PageType;
import app.alvinia.ComposeUtils;
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.FunctionGridCard;
import kotlin.jvm.internal.Intrinsics;
import ne.StringUtils;

public final class FunctionGridItem extends GridItem {

    public final String id;

    /**
     * The only primitive field, so it has no null check; equals compares it with == and hashCode
     * adds it right after id.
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
     * equals compares this with ==, so a match needs the identical PageType instance, not just an
     * equal one.
     */
    public final PageType pageSource;

    /**
     * The source card; its own equals and hashCode settle the final step of comparison and
     * hashing.
     */
    public final FunctionGridCard functionGrid;

    /**
     * The checks run before any assignment, so a null argument throws and no partly set item
     * exists. The pageType parameter is reported as pageSource and functionGridCard as
     * functionGrid, matching the field names.
     */
    public FunctionGridItem(String id, int type, String toolsName, String toolId, String backgroundImage, String ipImage, String patternImage, String gameIconUrl, String mainUrl, PageType pageType, FunctionGridCard functionGridCard) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(toolsName, "toolsName");
        Intrinsics.checkNotNullParameter(toolId, "toolId");
        Intrinsics.checkNotNullParameter(backgroundImage, "backgroundImage");
        Intrinsics.checkNotNullParameter(ipImage, "ipImage");
        Intrinsics.checkNotNullParameter(patternImage, "patternImage");
        Intrinsics.checkNotNullParameter(gameIconUrl, "gameIconUrl");
        Intrinsics.checkNotNullParameter(mainUrl, "mainUrl");
        Intrinsics.checkNotNullParameter(pageType, "pageSource");
        Intrinsics.checkNotNullParameter(functionGridCard, "functionGrid");
        this.id = id;
        this.type = type;
        this.toolsName = toolsName;
        this.toolId = toolId;
        this.backgroundImage = backgroundImage;
        this.ipImage = ipImage;
        this.patternImage = patternImage;
        this.gameIconUrl = gameIconUrl;
        this.mainUrl = mainUrl;
        this.pageSource = pageType;
        this.functionGrid = functionGridCard;
    }

    /**
     * The constructor forbids null, so every overridden getter returns a non-null string.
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
     * The && chain returns false at the first differing field. The card is compared only after the
     * ten other fields all match, and areEqual handles the string comparisons.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionGridItem)) {
            return false;
        }
        FunctionGridItem functionGridItem = (FunctionGridItem) obj;
        return Intrinsics.areEqual(this.id, functionGridItem.id)
                && this.type == functionGridItem.type
                && Intrinsics.areEqual(this.toolsName, functionGridItem.toolsName)
                && Intrinsics.areEqual(this.toolId, functionGridItem.toolId)
                && Intrinsics.areEqual(this.backgroundImage, functionGridItem.backgroundImage)
                && Intrinsics.areEqual(this.ipImage, functionGridItem.ipImage)
                && Intrinsics.areEqual(this.patternImage, functionGridItem.patternImage)
                && Intrinsics.areEqual(this.gameIconUrl, functionGridItem.gameIconUrl)
                && Intrinsics.areEqual(this.mainUrl, functionGridItem.mainUrl)
                && this.pageSource == functionGridItem.pageSource
                && Intrinsics.areEqual(this.functionGrid, functionGridItem.functionGrid);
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
     * Seeds with (id hash * 31 + type) * 31, then combines toolsName through mainUrl one at a time
     * via combineHash with 31. It adds pageSource's hash, multiplies by 31 and adds functionGrid's
     * hash. Example: an id hash of 1 and a type of 3 give (31 + 3) * 31 = 1054 as the seed.
     * Overflow wraps as normal int arithmetic.
     */
    @Override
    public final int hashCode() {
        return this.functionGrid.hashCode() + ((this.pageSource.hashCode() + StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash((this.id.hashCode() * 31 + this.type) * 31, 31, this.toolsName), 31, this.toolId), 31, this.backgroundImage), 31, this.ipImage), 31, this.patternImage), 31, this.gameIconUrl), 31, this.mainUrl)) * 31);
    }

    /**
     * Produces FunctionGridItem(id=..., type=..., ...) in field order. Part of the labels are
     * passed as literals to appendFour, so a field rename must be mirrored in those calls.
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
        FunctionGridCard functionGridCard = this.functionGrid;
        StringBuilder builder = new StringBuilder("FunctionGridItem(id=");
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
        builder.append(", functionGrid=");
        builder.append(functionGridCard);
        builder.append(")");
        return builder.toString();
    }
}
