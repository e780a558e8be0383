/*
 * Holds one grid entry backed by a LotteryCard in eleven final fields. Every reference argument to
 * the constructor must be non-null. The GridItem getters return seven of the strings, and mainUrl,
 * type, pageSource and lottery are public fields. equals, hashCode and toString each traverse all
 * eleven fields in declaration order, so adding a field means touching all three.
 */
package app.tools;

import analytics.PageType;
import app.alvinia.ComposeUtils;
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.LotteryCard;
import kotlin.jvm.internal.Intrinsics;
import ne.StringUtils;

public final class LotteryItem extends GridItem {

    public final String id;

    /**
     * An int with no null check; equals compares it with ==, and the hash mixes it in just after
     * id.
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
     * Compared with ==, so equal items must share the very same PageType instance.
     */
    public final PageType pageSource;

    /**
     * The card behind this entry; its own equals and hashCode form the last step of comparison and
     * hashing.
     */
    public final LotteryCard lottery;

    /**
     * Each check throws before any field is assigned. The pageType parameter is reported as
     * pageSource and lotteryCard as lottery, matching the field names.
     */
    public LotteryItem(String id, int type, String toolsName, String toolId, String backgroundImage, String ipImage, String patternImage, String gameIconUrl, String mainUrl, PageType pageType, LotteryCard lotteryCard) {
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
        Intrinsics.checkNotNullParameter(lotteryCard, "lottery");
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
        this.lottery = lotteryCard;
    }

    /**
     * The getters cannot return null, since the constructor rejects null strings.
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
     * The && chain stops at the first mismatch, so lottery is compared only after all ten other
     * fields agree; strings use areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LotteryItem)) {
            return false;
        }
        LotteryItem lotteryItem = (LotteryItem) obj;
        return Intrinsics.areEqual(this.id, lotteryItem.id)
                && this.type == lotteryItem.type
                && Intrinsics.areEqual(this.toolsName, lotteryItem.toolsName)
                && Intrinsics.areEqual(this.toolId, lotteryItem.toolId)
                && Intrinsics.areEqual(this.backgroundImage, lotteryItem.backgroundImage)
                && Intrinsics.areEqual(this.ipImage, lotteryItem.ipImage)
                && Intrinsics.areEqual(this.patternImage, lotteryItem.patternImage)
                && Intrinsics.areEqual(this.gameIconUrl, lotteryItem.gameIconUrl)
                && Intrinsics.areEqual(this.mainUrl, lotteryItem.mainUrl)
                && this.pageSource == lotteryItem.pageSource
                && Intrinsics.areEqual(this.lottery, lotteryItem.lottery);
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
     * Seeds with (id hash * 31 + type) * 31, folds in the seven strings via combineHash with 31,
     * adds pageSource's hash, multiplies by 31 and adds lottery's hash. Example: an id hash of 3
     * and a type of 2 give (93 + 2) * 31 = 2945. Overflow wraps.
     */
    @Override
    public final int hashCode() {
        return this.lottery.hashCode() + ((this.pageSource.hashCode() + StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash((this.id.hashCode() * 31 + this.type) * 31, 31, this.toolsName), 31, this.toolId), 31, this.backgroundImage), 31, this.ipImage), 31, this.patternImage), 31, this.gameIconUrl), 31, this.mainUrl)) * 31);
    }

    /**
     * Prints LotteryItem(field=value, ...) in field order. Some labels are literal arguments to
     * appendFour, so a rename needs edits there too.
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
        LotteryCard lotteryCard = this.lottery;
        StringBuilder builder = new StringBuilder("LotteryItem(id=");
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
        builder.append(", lottery=");
        builder.append(lotteryCard);
        builder.append(")");
        return builder.toString();
    }
}
