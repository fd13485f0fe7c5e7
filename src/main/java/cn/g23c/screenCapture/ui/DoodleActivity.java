/*
 * Lets the user draw on one image file and write the result back to disk. A caller starts it
 * through startActivityForResult with a DoodleParams. onCreate decodes the image, builds a title
 * bar above a DoodleView in code, and wires up the buttons. Only the finish button calls save, and
 * save is the only place that sets RESULT_OK.
 */
package cn.g23c.screenCapture.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.g23c.doodle.DoodleParams;
import cn.g23c.doodle.DoodleView;
import cn.g23c.screenCapture.R;
import cn.g23c.screenCapture.databinding.DoodleTitleBarBinding;
import cn.gz3create.scyh_account.onClick.OnMultiClickListener;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 涂鸦: draws on the image at mImagePath and, on finish, saves it to mSavePath as PNG. Back leaves
 * the file as it was.
 */
public class DoodleActivity extends AppCompatActivity {
    private static final String TAG = "DoodleActivity";
    private static final String KEY_PARAMS = "key_doodle_params";
    /**
     * Read from the intent in onCreate; save takes mSavePath from it.
     */
    private DoodleParams mDoodleParams;
    /**
     * Holds the edited bitmap that save writes out.
     */
    private DoodleView mDoodleView;

    /**
     * DoodleParams travels as a Serializable extra. The caller gets requestCode back in its own
     * onActivityResult.
     */
    public static void startActivityForResult(Activity activity, DoodleParams params, int requestCode) {
        Intent intent = new Intent(activity, DoodleActivity.class);
        intent.putExtra(KEY_PARAMS, params);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDoodleParams = (DoodleParams) getIntent().getSerializableExtra(KEY_PARAMS);
        Bitmap bitmap = mDoodleParams == null ? null : BitmapFactory.decodeFile(mDoodleParams.mImagePath);
        // Missing params, or a file that cannot be decoded, closes the activity at once and the
        // caller gets RESULT_CANCELED. The return is needed because finish does not stop onCreate.
        if (bitmap == null) {
            finish();
            return;
        }
        // Hides the status bar for this window when the params ask for full screen.
        if (mDoodleParams.mIsFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        DoodleTitleBarBinding titleBar = DoodleTitleBarBinding.inflate(getLayoutInflater());
        mDoodleView = new DoodleView(this, bitmap, mDoodleParams.mPaintColor, mDoodleParams.mPaintUnitSize);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar.getRoot());
        // A height of 0 with weight 1 lets the doodle view take all the height the title bar
        // leaves.
        root.addView(mDoodleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        titleBar.doodleBtnBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        titleBar.doodleBtnRotate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Each tap turns the drawing a further 90 degrees.
                mDoodleView.rotate(90);
            }
        });
        titleBar.doodleBtnHidePanel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The rotate button's visibility serves as the toggle state. The rotate button,
                // finish button and title hide or show together, while back and this button stay
                // visible, so the panel can always be brought back.
                int visibility = titleBar.doodleBtnRotate.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                titleBar.doodleBtnRotate.setVisibility(visibility);
                titleBar.doodleBtnFinish.setVisibility(visibility);
                titleBar.doodleTxtTitle.setVisibility(visibility);
            }
        });
        titleBar.doodleBtnFinish.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // PNG is lossless, so the quality value 100 is ignored. The stream is closed by
        // try-with-resources before finish runs.
        try (FileOutputStream out = new FileOutputStream(mDoodleParams.mSavePath)) {
            mDoodleView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            setResult(RESULT_OK);
        } catch (IOException e) {
            // An IOException is logged and shown as a toast, and the activity closes either way.
            Log.e(TAG, "save: ", e);
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
