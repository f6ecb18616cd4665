/*
 * Mutable data holder for one list row: a title string, an extra int, a sub-text string, an icon
 * resource, an arrow flag and a selected flag, each with a getter and setter. imageResource starts
 * at -1, so a row with no icon set can be told apart from a real resource. showArrow and hasPress
 * start false.
 */
package bean;

public class NormalBean {
    // 标题
    private String textMain;

    /**
     * Separate int value alongside the textMain string; it defaults to 0 when never set.
     */
    private int textInt;
    // 大文字
    private String textSub;

    // 图标
    private int imageResource = -1;

    // 是否显示箭头
    private boolean showArrow = false;

    // 选项是否被选择
    private boolean hasPress = false;

    public int getTextInt() {
        return textInt;
    }

    public void setTextInt(int textInt) {
        this.textInt = textInt;
    }

    public String getTextMain() {
        return textMain;
    }

    public void setTextMain(String textMain) {
        this.textMain = textMain;
    }

    public String getTextSub() {
        return textSub;
    }

    public void setTextSub(String textSub) {
        this.textSub = textSub;
    }

    public boolean isHasPress() {
        return hasPress;
    }

    public void setHasPress(boolean hasPress) {
        this.hasPress = hasPress;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }
}
