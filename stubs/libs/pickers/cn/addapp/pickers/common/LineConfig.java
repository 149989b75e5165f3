// Stand-in for the addapp pickers (cn.addapp.pickers.common.LineConfig): the colour of the lines between
// a WheelListView's items.
package cn.addapp.pickers.common;

public class LineConfig {

    private int color = 0xFFDDDDDD;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
