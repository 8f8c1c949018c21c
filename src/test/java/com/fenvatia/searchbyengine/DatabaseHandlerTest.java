/*
 * Checks DatabaseHandler on a Robolectric application context. Rows added with add come back from
 * getAllvalues in insertion order with their ids. They can be read by id, changed through update
 * and removed by their text. A direct onUpgrade call leaves an empty table that still takes new
 * rows.
 */
package com.fenvatia.searchbyengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own handler; the
     * size checks rely on the table starting empty.
     */
    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    @Test
    public void storesReadsUpdatesAndDeletesEntries() {
        db.add(new values("first"));
        db.add(new values("second"));
        List<values> all = db.getAllvalues();
        assertEquals(2, all.size());
        int id = all.get(1).getId();
        assertEquals("second", db.getValue(id).getValue());

        // update returns 1, the count of rows changed for that id.
        assertEquals(1, db.update(new values(id, "changed")));
        assertEquals("changed", db.getValue(id).getValue());

        assertTrue(db.deleteValue("first"));
        // A second delete of the same text finds no row and returns false.
        assertFalse(db.deleteValue("first"));
        // getValue gives null for an id whose row is gone.
        assertNull(db.getValue(all.get(0).getId()));
        assertEquals(1, db.getAllvalues().size());
    }

    @Test
    public void upgradeLeavesEmptyTable() {
        db.add(new values("old"));
        // Called directly with versions 1 to 2; afterwards the old row is gone, yet add and
        // getAllvalues still work.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertTrue(db.getAllvalues().isEmpty());
        db.add(new values("new"));
        assertEquals("new", db.getAllvalues().get(0).getValue());
    }
}
