/*
 * The six places a jump can start from, one for each background or item.
 */
package app.tools;

public enum JumpSource {
    GameProfileBg,
    LotteryBg,
    FunctionBg,
    FunctionItem,
    AppBg,
    AppItem;
}
