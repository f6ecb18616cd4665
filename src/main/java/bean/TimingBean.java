/*
 * Holds one weekday's recording window as a start and an end hour and minute. The day is fixed by
 * the constructor and has no getter, while the four time fields have setters so an editor can
 * change them in place.
 */
package bean;

/**
 * The recording time of one weekday; 00:00 - 00:00 is off.
 */
public class TimingBean {

    private final String day;
    private int startHour;
    private int startMin;
    private int endHour;
    private int endMin;

    /**
     * Stores the values as given, with no range check; passing 0, 0, 0, 0 marks the day as off.
     */
    public TimingBean(String day, int startHour, int startMin, int endHour, int endMin) {
        this.day = day;
        this.startHour = startHour;
        this.startMin = startMin;
        this.endHour = endHour;
        this.endMin = endMin;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMin() {
        return startMin;
    }

    public void setStartMin(int startMin) {
        this.startMin = startMin;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMin() {
        return endMin;
    }

    public void setEndMin(int endMin) {
        this.endMin = endMin;
    }
}
