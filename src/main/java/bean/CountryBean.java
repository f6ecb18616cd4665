/*
 * Plain data holder for one country entry: two names, a code, a zone and a selectable flag, all
 * public and all set by the single constructor.
 */
package bean;

public class CountryBean {

    public String chName;
    public String enName;
    public String code;
    public boolean selectable;

    public String zone;

    public CountryBean(String chName, String enName, String code, boolean selectable, String zone) {
        this.chName = chName;
        this.enName = enName;
        this.code = code;
        this.selectable = selectable;
        this.zone = zone;
    }
}
