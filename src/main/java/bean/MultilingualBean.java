/*
 * Pairs a language int with a selection flag; the language is fixed at construction, while
 * setSelected can change the flag.
 */
package bean;

/**
 * 多语言
 */
public class MultilingualBean {

    private int lan;

    private boolean isSelected;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getLan() {
        return lan;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public MultilingualBean(int lan, boolean isSelected) {
        this.lan = lan;
        this.isSelected = isSelected;
    }
}
