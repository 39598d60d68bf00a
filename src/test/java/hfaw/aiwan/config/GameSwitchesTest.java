/*
 * Plain JUnit check that setSwitches returns the fourteen values joined by single spaces.
 */
package hfaw.aiwan.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameSwitchesTest {

    @Test
    public void setSwitchesJoinsTheFourteenValuesAndRebuildsOnEachCall() {
        assertEquals("0 0 0 1 1 0 0 0 1 1 0 294160520 0 0", GameSwitches.setSwitches());
        // A second call gives the same string, so each call starts from empty instead of
        // appending.
        assertEquals("0 0 0 1 1 0 0 0 1 1 0 294160520 0 0", GameSwitches.setSwitches());
    }
}
