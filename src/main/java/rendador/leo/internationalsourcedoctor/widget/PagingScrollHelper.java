package rendador.leo.internationalsourcedoctor.widget;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a RecyclerView scroll one page (one item) at a time: a fling or a drag ends with the
 * nearest item snapped to the centre.
 */
public class PagingScrollHelper {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public void setUpRecycleView(RecyclerView recyclerView) {
        // A RecyclerView takes only one fling listener, and a helper set up earlier on the same
        // view (PerVipActivity sets one up again after loading its data) already holds it.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
    }
}
