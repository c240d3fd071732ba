package rendador.leo.internationalsourcedoctor.chatbean.ui;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.UserBean;
import rendador.leo.internationalsourcedoctor.presenter.GetUserPresenter;
import rendador.leo.internationalsourcedoctor.view.GetUserView;

/**
 * The chat peers' nicknames, looked up once per peer by its phone (the chat account) through
 * GetUserPresenter. Until the answer comes, or when the server knows no such phone, the phone
 * stands for the name. The adapter is told on the main thread when a name arrives.
 */
class PeerNames {

    private final HashMap<String, String> names = new HashMap<>();
    private final Handler handler = new Handler();
    private final RecyclerView.Adapter<?> adapter;

    PeerNames(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    String name(final String phone) {
        if (!names.containsKey(phone)) {
            names.put(phone, phone);
            new GetUserPresenter(new GetUserView() {
                @Override
                public HashMap<String, String> getUserParam() {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    return map;
                }

                @Override
                public void getUserResult(final UserBean bean, int code, String msg) {
                    if (code == 100) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                names.put(phone, bean.getData().getNickname());
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }).getUser();
        }
        return names.get(phone);
    }
}
