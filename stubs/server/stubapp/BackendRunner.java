// Stand-in for the app's backend servers, which can't be had here: the JUnit runner for tests
// that use the stand-in. It is Robolectric's runner with one change: the stubserver package is
// loaded once for the whole JVM (not per Robolectric sandbox), so every test and the start
// command share one server on port 443 and one server state.
package stubapp;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

public class BackendRunner extends RobolectricTestRunner {

    public BackendRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver.")
                .build();
    }
}
