package stub.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host (see Host) and prints what the launched screen shows. StartApp runs it
 * with the servers it needs; it is no test of its own (its name keeps it out of `mvn test`).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void launch() throws Exception {
        Host host = new Host();
        host.launch();
        Activity screen = host.run(Long.getLong("farmnet.run.millis", 5000));
        System.out.println("== " + (screen == null ? "(no screen)" : screen.getClass().getName()));
        for (String text : host.screenTexts()) {
            System.out.println("   " + text);
        }
    }
}
