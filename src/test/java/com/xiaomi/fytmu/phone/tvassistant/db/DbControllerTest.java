/*
 * Checks the DbController singleton's suit table. Rows are keyed by suit id: a second insert with
 * an existing id replaces that row. searchAll returns rows in ascending suit id whatever the
 * insert order, and deleteAll leaves the table empty.
 */
package com.xiaomi.fytmu.phone.tvassistant.db;

import com.xiaomi.fytmu.phone.tvassistant.AppTest;
import com.xiaomi.fytmu.phone.tvassistant.entity.Suit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class DbControllerTest extends AppTest {

    @Test
    public void suitsAreKeyedBySuitIdAndReadInItsOrder() {
        DbController db = DbController.getInstance(RuntimeEnvironment.getApplication());
        // A second getInstance call must hand back the very same object, not a new controller.
        assertSame(db, DbController.getInstance(RuntimeEnvironment.getApplication()));
        db.insertOrReplace(new Suit(null, 3, true, 31, 32));
        db.insertOrReplace(new Suit(null, 1, true, 11, 12));
        db.insertOrReplace(new Suit(null, 2, false, 21, 22));
        // This reuses suit id 1, so it replaces the row from two lines up. Three rows remain, and
        // row 1 now holds false, 13 and 14.
        db.insertOrReplace(new Suit(null, 1, false, 13, 14));

        List<Suit> suits = db.searchAll();
        assertEquals(3, suits.size());
        // The inserts came in the order 3, 1, 2, but reading must give 1, 2, 3 by index.
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1, suits.get(i).getSuitId());
        }
        Suit replaced = suits.get(0);
        assertFalse(replaced.getUnLock());
        assertEquals(13, replaced.getResId());
        assertEquals(14, replaced.getComboId());
        // Suit 3 was never replaced, so it keeps the values it was first inserted with.
        assertTrue(suits.get(2).getUnLock());
        assertEquals(31, suits.get(2).getResId());

        db.deleteAll();
        assertTrue(db.searchAll().isEmpty());
    }
}
