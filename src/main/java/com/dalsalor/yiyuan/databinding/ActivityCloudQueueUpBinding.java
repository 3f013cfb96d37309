/*
 * Gives typed access to the views of activity_cloud_queue_up under a LinearLayout root: four
 * TextViews, an ImageView and a DownloadButton. The constructor and the root field are private. A
 * holder can therefore be made only through bind, called directly or through an inflate overload,
 * and outside the class the root is reached only through getRoot. bind checks the six ids in a
 * fixed order and throws with the resource name of the first one it cannot find, so a returned
 * holder never has a null view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Binding for activity_cloud_queue_up. */
public final class ActivityCloudQueueUpBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView serviceButton;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.TextView queueNumText;

    @NonNull
    public final android.widget.TextView queueTimeText;

    @NonNull
    public final android.widget.TextView gameNameText;

    /**
     * If the view carrying download_button is of another class, the assignment in bind throws
     * ClassCastException instead of returning a holder.
     */
    @NonNull
    public final com.dalsalor.yiyuan.main.download.DownloadButton downloadButton;

    /**
     * Private, so every instance goes through bind's checks.
     */
    private ActivityCloudQueueUpBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView serviceButton, @NonNull android.widget.ImageView backButton, @NonNull android.widget.TextView queueNumText, @NonNull android.widget.TextView queueTimeText, @NonNull android.widget.TextView gameNameText, @NonNull com.dalsalor.yiyuan.main.download.DownloadButton downloadButton) {
        this.rootView = rootView;
        this.serviceButton = serviceButton;
        this.backButton = backButton;
        this.queueNumText = queueNumText;
        this.queueTimeText = queueTimeText;
        this.gameNameText = gameNameText;
        this.downloadButton = downloadButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCloudQueueUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCloudQueueUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; if attachToParent is true and parent is null, addView
        // throws.
        View root = inflater.inflate(R.layout.activity_cloud_queue_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCloudQueueUpBinding bind(@NonNull View rootView) {
        // id has no starting value. Java still accepts the read in the throw, because every path
        // that breaks out of the block assigns id first.
        int id;
        missingId: {
            id = R.id.service_button;
            android.widget.TextView serviceButton = rootView.findViewById(id);
            if (serviceButton == null) {
                break missingId;
            }
            id = R.id.back_button;
            android.widget.ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.queue_num_text;
            android.widget.TextView queueNumText = rootView.findViewById(id);
            if (queueNumText == null) {
                break missingId;
            }
            id = R.id.queue_time_text;
            android.widget.TextView queueTimeText = rootView.findViewById(id);
            if (queueTimeText == null) {
                break missingId;
            }
            id = R.id.game_name_text;
            android.widget.TextView gameNameText = rootView.findViewById(id);
            if (gameNameText == null) {
                break missingId;
            }
            id = R.id.download_button;
            com.dalsalor.yiyuan.main.download.DownloadButton downloadButton = rootView.findViewById(id);
            if (downloadButton == null) {
                break missingId;
            }
            // Reached only after all six lookups succeed; the root cast throws ClassCastException
            // if the layout's outer element is not a LinearLayout.
            return new ActivityCloudQueueUpBinding((android.widget.LinearLayout) rootView, serviceButton, backButton, queueNumText, queueTimeText, gameNameText, downloadButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
