package com.valtavia.jmsxsj.view.hdsc;

import java.io.Serializable;

/**
 * One row of a two-value list: a business-hours slot ("08:00" to "15:00") in YingyeShijianActivity,
 * or a 满 / 减 amount pair in ManjianhuodongActivity. Passed between screens as the "inventory"
 * extra.
 */
public class Inventory implements Serializable {

    /**
     * 0 for a row the user added and may edit; the preset slots carry 11.
     */
    private int id;
    private String startTime;
    private String endTime;

    public Inventory(int id, String startTime, String endTime) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Two rows are equal when id, start and end are; so a list holds at most one blank new row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Inventory)) {
            return false;
        }
        Inventory other = (Inventory) o;
        return id == other.id
                && (startTime == null ? other.startTime == null : startTime.equals(other.startTime))
                && (endTime == null ? other.endTime == null : endTime.equals(other.endTime));
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (startTime == null ? 0 : startTime.hashCode());
        result = 31 * result + (endTime == null ? 0 : endTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Inventory{id=" + id + ", startTime='" + startTime + "', endTime='" + endTime + "'}";
    }
}
