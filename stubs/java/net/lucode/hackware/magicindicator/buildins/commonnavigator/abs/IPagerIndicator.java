// Replaces IPagerIndicator of the tab-strip library net.lucode.hackware.magicindicator (not served by any registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark under the selected title; the navigator gives it the titles' bounds and the pager's position. */
public interface IPagerIndicator {
    void onTitleBounds(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset);
}
