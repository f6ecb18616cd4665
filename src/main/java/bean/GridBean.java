/*
 * Holds an image resource and a string-type text value for one grid cell; textMain starts at -1,
 * imageResource at 0.
 */
package bean;

/**
 * grid展示的图片，文字
 */
public class GridBean {

    private int imageResource;

    private int textMain = -1; // string类型

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public int getTextMain() {
        return textMain;
    }

    public void setTextMain(int textMain) {
        this.textMain = textMain;
    }
}
