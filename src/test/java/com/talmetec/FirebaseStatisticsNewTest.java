/*
 * Checks which analytics event FirebaseStatisticsNew.Statistics logs for each index given to init,
 * by reading the FirebaseAnalytics log lines that one call adds.
 */
package com.talmetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseStatisticsNewTest {

    /**
     * The events that Statistics logs for the given index and first parameter.
     */
    private static List<String> events(int index, int p1) {
        // Only lines added after this count belong to this call; earlier events in the same test
        // are skipped.
        int before = ShadowLog.getLogsForTag("FirebaseAnalytics").size();
        FirebaseStatisticsNew.init(index, p1, 0, 0, 0, 0);
        FirebaseStatisticsNew.Statistics();
        List<String> events = new ArrayList<>();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
        for (ShadowLog.LogItem item : logs.subList(before, logs.size())) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void eachIndexLogsItsEvent() {
        // The game screen must exist first: FirebaseInit, run from its onCreate, reads
        // GameActivity.activity.
        Robolectric.buildActivity(GameActivity.class).setup();

        // The first parameter picks the value: index 0 with 3 gives mode3, and index 4 with 12
        // gives bosslevel12.
        assertEquals("[mode mode=mode3]", events(0, 3).toString());
        assertEquals("[adresult adresult=banner_failed]", events(1003, 1).toString());
        assertEquals("[adIndex adIndex=A_I_REVIVE]", events(1, 2).toString());
        assertEquals("[loginfacebook loginfacebook=loginfacebook]", events(2, 0).toString());
        assertEquals("[sharedfacebook sharedfacebook=sharedfacebook]", events(3, 0).toString());
        assertEquals("[bosslevel bosslevel=bosslevel12]", events(4, 12).toString());
        // An index with no event logs nothing.
        assertTrue(events(5, 0).isEmpty());
    }
}
