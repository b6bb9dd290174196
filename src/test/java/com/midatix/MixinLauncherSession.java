package com.midatix;

import modlauncher.Launcher;
import org.junit.platform.launcher.*;

/** Runs the tests inside the stand-in mod launcher, as Forge loads the mod. */
public class MixinLauncherSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        // Set before test classes are discovered, so they load through the weaving loader.
        Thread.currentThread().setContextClassLoader(Launcher.boot());
    }
}
