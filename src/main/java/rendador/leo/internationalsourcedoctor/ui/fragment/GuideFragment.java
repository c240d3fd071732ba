/*
 * Shows one guide image loaded with Glide. initView appends the "imgUrl" argument to a fixed base
 * address and loads the result into the bound image view, so the fragment must be given arguments
 * holding that key.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import rendador.leo.internationalsourcedoctor.R;

public class GuideFragment extends Fragment {
    @BindView(R.id.img_guide)
    ImageView imgGuide;
    private Unbinder unbinder;

    private String imgUrl = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guide, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The argument is appended as is, so it must be the path part that follows the base
        // address.
        imgUrl = "http://www.guide-images.example" + getArguments().getString("imgUrl");
        Glide.with(getContext()).load(imgUrl).into(imgGuide);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
