package cn.gz3create.module_ad.view;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the ad module's dialog (it shows no ad): a confirmation dialog with a title, a
 * message, a positive and a cancel button.
 */
public class AdDialog {
    private final Activity activity;
    private AlertDialog dialog;
    private String title;
    private String message;
    private String positive;
    private OnClickBottomListener listener;

    public AdDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOnClickBottomListener(OnClickBottomListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositive(String positive) {
        this.positive = positive;
    }

    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(positive, (d, which) -> listener.onPositiveClick())
                    .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onNegativeClick())
                    .create();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
