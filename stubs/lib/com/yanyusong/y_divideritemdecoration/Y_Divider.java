// Stand-in for the Y_DividerItemDecoration library (com.yanyusong.y_divideritemdecoration): the lines drawn around one item.
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    final Y_SideLine leftSideLine;
    final Y_SideLine bottomSideLine;

    Y_Divider(Y_SideLine leftSideLine, Y_SideLine bottomSideLine) {
        this.leftSideLine = leftSideLine;
        this.bottomSideLine = bottomSideLine;
    }
}
