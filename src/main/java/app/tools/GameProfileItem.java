/*
 * Holds one grid entry built from a GameProfileCard, in eleven final fields. The constructor
 * refuses null for each reference argument. Seven strings are exposed through the GridItem
 * getters, while mainUrl, type, pageSource and gameProfile are reached as public fields. equals,
 * hashCode and toString each use all eleven fields in declaration order, so they change together
 * whenever a field is added.
 */
package app.tools;

import analytics.PageType;
import app.alvinia.ComposeUtils;
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GameProfileCard;
import kotlin.jvm.internal.Intrinsics;
import ne.StringUtils;

public final class GameProfileItem extends GridItem {

    public final String id;

    /**
     * An int, so there is no null check for it; it is the second field compared in equals and
     * hashed after id.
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
     * Matched with == in equals, so equality requires the same PageType object on both sides.
     */
    public final PageType pageSource;

    /**
     * The backing card; equality and hashing defer to its own equals and hashCode as their last
     * step.
     */
    public final GameProfileCard gameProfile;

    /**
     * All ten checks precede the assignments, so a null throws before anything is stored. The
     * error names used are pageSource for pageType and gameProfile for gameProfileCard, matching
     * the fields.
     */
    public GameProfileItem(String id, int type, String toolsName, String toolId, String backgroundImage, String ipImage, String patternImage, String gameIconUrl, String mainUrl, PageType pageType, GameProfileCard gameProfileCard) {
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
        Intrinsics.checkNotNullParameter(gameProfileCard, "gameProfile");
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
        this.gameProfile = gameProfileCard;
    }

    /**
     * Because null is rejected at construction, these overridden getters never return null.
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
     * Returns false at the first field that differs along the && chain, leaving the card
     * comparison for last. Strings use areEqual, and type and pageSource use ==.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameProfileItem)) {
            return false;
        }
        GameProfileItem gameProfileItem = (GameProfileItem) obj;
        return Intrinsics.areEqual(this.id, gameProfileItem.id)
                && this.type == gameProfileItem.type
                && Intrinsics.areEqual(this.toolsName, gameProfileItem.toolsName)
                && Intrinsics.areEqual(this.toolId, gameProfileItem.toolId)
                && Intrinsics.areEqual(this.backgroundImage, gameProfileItem.backgroundImage)
                && Intrinsics.areEqual(this.ipImage, gameProfileItem.ipImage)
                && Intrinsics.areEqual(this.patternImage, gameProfileItem.patternImage)
                && Intrinsics.areEqual(this.gameIconUrl, gameProfileItem.gameIconUrl)
                && Intrinsics.areEqual(this.mainUrl, gameProfileItem.mainUrl)
                && this.pageSource == gameProfileItem.pageSource
                && Intrinsics.areEqual(this.gameProfile, gameProfileItem.gameProfile);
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
     * The seed is (id hash * 31 + type) * 31, and combineHash with 31 then folds in the seven
     * strings from toolsName to mainUrl. After adding pageSource's hash, the sum is multiplied by
     * 31 and gameProfile's hash is added. Example: an id hash of 4 and a type of 0 give a seed of
     * 124 * 31 = 3844. Overflow wraps.
     */
    @Override
    public final int hashCode() {
        return this.gameProfile.hashCode() + ((this.pageSource.hashCode() + StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash((this.id.hashCode() * 31 + this.type) * 31, 31, this.toolsName), 31, this.toolId), 31, this.backgroundImage), 31, this.ipImage), 31, this.patternImage), 31, this.gameIconUrl), 31, this.mainUrl)) * 31);
    }

    /**
     * Renders GameProfileItem(field=value, ...) in field order. Several labels are literal
     * arguments to appendFour, so they must be kept in step with any field rename.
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
        GameProfileCard gameProfileCard = this.gameProfile;
        StringBuilder builder = new StringBuilder("GameProfileItem(id=");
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
        builder.append(", gameProfile=");
        builder.append(gameProfileCard);
        builder.append(")");
        return builder.toString();
    }
}
