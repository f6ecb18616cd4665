/*
 * Pairs a spinner option's strings.xml index with its text; the constructor sets both, and setters
 * can change them later.
 */
package bean;

/**
 * spinner数据
 */

public class OptionBean {
    // spinner选项对应strings.xml下文字序号
    private int opInt;
    /**
     * Text for the option, stored next to opInt.
     */
    private String opStr;

    public OptionBean(int opInt, String opStr) {
        this.opInt = opInt;
        this.opStr = opStr;
    }

    public int getOpInt() {
        return opInt;
    }

    public void setOpInt(int opInt) {
        this.opInt = opInt;
    }

    public String getOpStr() {
        return opStr;
    }

    public void setOpStr(String opStr) {
        this.opStr = opStr;
    }
}
