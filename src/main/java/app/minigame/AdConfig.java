/*
 * Holds constant ad settings for mini games: a channel type from the wrapper's AdChannelType and a
 * fixed list of two ad unit ID strings.
 */
package app.minigame;

import com.tencent.minigame.wrapper.extendcommon.AdChannelType;

import java.util.List;

public abstract class AdConfig {
    public static final AdChannelType channelType = AdChannelType.TOPON;
    public static final List adUnitIds = kotlin.collections.CollectionsKt.listOf(new String[]{"fwxv93k9sF06NGBbWomMGsk3zGokPP4iBsn7XE9Aet7OxIODxnXeSUssnXiul7P78BEVVAGowSdMBsyibd1Aug", "fwxv93k9sF06NGBbWomMGsm7OXWSCk-shuoelK1gKdPNPHRCV3NgBuOzMnGhOXceqlDvvuXEnnuTRl7bO-1NHA"});
}
