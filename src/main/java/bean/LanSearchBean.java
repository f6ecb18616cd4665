package bean;

/**
 * A camera found on the LAN, filled by Gson from the search answer {"id","name","type"}; add
 * tells whether it is in the list already.
 */
public class LanSearchBean {

    private String id;
    private String name;
    private int type;
    private boolean add;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
