/*
 * Pins down StringUtil's dotted-version comparison and image-list split.
 */
package com.cylevio.sll;

import static com.cylevio.sll.utils.StringUtil.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 5's rules the update check and the order's images rest on: dotted-number version compare, image list. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    @Test
    public void stringRules() {
        // Missing parts count as zero, so versions that differ only by a trailing zero part
        // compare as equal, which gives true.
        assertTrue(versionCompare("1.0", "1.0.0"));
        assertFalse(versionCompare("1.0", "1.0.1"));
        assertTrue(versionCompare("1.0.1", "1.0"));
        // Parts compare as numbers, so 9 is below 10.
        assertFalse(versionCompare("1.2.9", "1.2.10"));
        // The empty item between the commas is dropped.
        assertEquals(asList("a.png", "b.png", "c.png"), getImgsList("a.png,b.png,,c.png", ","));
        assertTrue(getImgsList(null, ",").isEmpty());
    }
}
