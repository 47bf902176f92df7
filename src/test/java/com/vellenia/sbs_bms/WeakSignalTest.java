/*
 * Checks that the app links only to a BMS advertising with a usable signal. firstInRange puts a
 * strong foreign device and a BMS at -99 in range, and the app links to neither until a BMS at -60
 * appears.
 */
package com.vellenia.sbs_bms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vellenia.sbs_bms.bean.BmsDevice;
import com.vellenia.stub.SimulatedBms;

import org.junit.Test;

/** At first only a weak BMS and a foreign device are in range. */
public class WeakSignalTest extends BmsTestCase {

    @Override
    protected SimulatedBms firstInRange() {
        SimulatedBms.foreignDevice("C4:7F:51:0A:00:02", "Headphones", -40);
        return SimulatedBms.inRange("C4:7F:51:0A:00:01", "SBBMS-Far", -99);
    }

    @Test
    public void weakAndForeignAdvertisementsAreSkipped() {
        startMain();
        // Nothing is linked yet, so BmsDevice.macAddress is still empty.
        assertFalse(bms.isConnected());
        assertEquals("", BmsDevice.macAddress);
        SimulatedBms near = SimulatedBms.inRange(MAC, "SBBMS-Garage", -60);
        idle(10);
        assertTrue(near.isConnected());
        assertFalse(bms.isConnected());
    }
}
