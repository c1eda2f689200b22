// Replaces IPagerTitleView of the tab-strip library net.lucode.hackware.magicindicator (not served by any registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One tab title; the navigator tells it when it is selected, deselected, left or entered. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
