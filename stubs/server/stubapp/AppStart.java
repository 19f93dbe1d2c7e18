// Stand-in for the app's backend servers, which can't be had here: the start command. It runs
// the app as Android does from its launcher intent, under Robolectric, with the stand-in server
// running, and prints each screen reached (with its visible texts) and saves its picture under
// target/screens/. Not a test: surefire's default includes do not match it, so `mvn verify`
// skips it. Start it with
//   mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dcountry=SGD|AUD|HKD
package stubapp;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(BackendRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() {
        String country = System.getProperty("country", "SGD");
        File[] old = new File(System.getProperty("stub.screens", "target/screens")).listFiles((d, n) -> n.endsWith(".png"));
        for (File f : old == null ? new File[0] : old) f.delete();
        System.out.println("Starting the app for a " + country + " customer (stand-in backend on 127.0.0.1:443)");
        AppHarness app = AppHarness.launch(country, true);
        System.out.println("The app waits on " + app.screenName());
    }
}
