/*
 * Holds a store-search view; storeSearch has an empty body, so calling it sends no request and
 * updates nothing.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import rendador.leo.internationalsourcedoctor.view.StoreSearchView;

public class SearchStorePresenter implements StoreSearchView.presetener {
    private StoreSearchView.view view;

    public SearchStorePresenter(StoreSearchView.view storeView) {
        view = storeView;
    }

    @Override
    public void storeSearch() {
    }
}
