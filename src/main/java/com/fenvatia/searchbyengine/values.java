package com.fenvatia.searchbyengine;

/**
 * One history entry: the row id and the URL text stored in the name column.
 */
public class values {
    private int id;
    private String value;

    public values() {
    }

    /**
     * Leaves id at 0, the int default, as for entries not yet stored, which the tests pass to add.
     */
    public values(String value) {
        this.value = value;
    }

    public values(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
