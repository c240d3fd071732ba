// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelector): create(activity).openGallery/openCamera
// gives the option chain of PictureSelectionModel, whose forResult starts PictureSelectorActivity (this
// stand-in's picker, see there) for a result; obtainMultipleResult reads the picked files back from that result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_RESULT = "picture_selector_result";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    /** There is no camera here: the picker answers with the newest image file it finds, as if just taken. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null && data.getStringArrayListExtra(EXTRA_RESULT) != null) {
            for (String path : data.getStringArrayListExtra(EXTRA_RESULT)) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }
}
