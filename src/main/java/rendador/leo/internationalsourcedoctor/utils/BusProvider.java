package rendador.leo.internationalsourcedoctor.utils;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one Otto bus. Events are posted from the main thread and from OkHttp's threads (view
 * callbacks of the presenters), so the bus enforces no thread; subscribers run on the posting
 * thread.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
