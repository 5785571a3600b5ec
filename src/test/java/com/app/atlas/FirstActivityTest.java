package com.app.atlas;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    // The splash's loading dialog takes its background colour from a blanked string: parsing the
    // blank colour ends the start before the config request is sent. That is the first commit's
    // result with its strings as they are.
    @Test
    public void startEndsAtTheLoadingDialogsBlankColour() {
        try {
            // setup runs onCreate, which is expected to throw before returning.
            Robolectric.buildActivity(FirstActivity.class).setup();
            fail("the start went past the loading dialog");
        } catch (StringIndexOutOfBoundsException e) {
            boolean parsingColour = false;
            boolean fromLoadingDialog = false;
            // Both frames must be found, so a StringIndexOutOfBoundsException from anywhere else
            // fails the test.
            for (StackTraceElement frame : e.getStackTrace()) {
                parsingColour |= frame.getMethodName().equals("parseColor");
                fromLoadingDialog |= frame.getClassName().equals(FirstActivity.class.getName())
                        && frame.getMethodName().equals("LoadingDialog");
            }
            assertTrue(parsingColour && fromLoadingDialog);
        }
    }
}
