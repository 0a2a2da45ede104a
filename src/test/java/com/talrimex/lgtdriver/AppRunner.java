package com.talrimex.lgtdriver;

import com.talrimex.lgtdriver.stubserver.TestServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The host: Robolectric, with the stand-in server started once on this machine and the address
 * setting pointing the app at it. The server's package is shared with the sandbox, so tests see
 * the same running server.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        TestServer.get();
        AndroidKeyStoreStandIn.install();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.talrimex.lgtdriver.stubserver")
                .build();
    }
}
