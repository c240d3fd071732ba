package rendador.leo.internationalsourcedoctor;

import org.junit.runner.JUnitCore;

/** Runs the app under Robolectric (AppShell, which starts the backend stand-in) on standard input and output. */
public class LaunchMain {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppShell.class).wasSuccessful() ? 0 : 1);
    }
}
