/*
 * Lists saved long images with a paging adapter fed from the host activity's MainViewModel, and
 * wires item actions: edit in DoodleActivity, share through a chooser, delete after a confirm
 * dialog, and open in JustActivity. The empty-state view first asks for overlay permission and,
 * once canShowFloat is true, for screen capture permission; a granted capture result starts
 * FloatWindowsService. Native ads are loaded and handed to the adapter. Subscriptions and ads are
 * released in onDestroyView.
 */
package cn.g23c.screenCapture.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.paging.LoadState;
import androidx.paging.LoadStates;

import cn.g23c.doodle.DoodleParams;
import cn.g23c.screenCapture.R;
import cn.g23c.screenCapture.databinding.HistoryFragmentBinding;
import cn.g23c.screenCapture.db.entity.LongImageEntity;
import cn.g23c.screenCapture.servers.FloatWindowsService;
import cn.g23c.screenCapture.ui.adapter.HistoryAdapter;
import cn.g23c.screenCapture.ui.model.MainViewModel;
import cn.g23c.screenCapture.utils.DensityUtil;
import cn.gz3create.module_ad.adapter.AdLinearLayoutManager;
import cn.gz3create.module_ad.view.AdDialog;
import cn.gz3create.scyh_account.ScyhAccountLib;
import cn.gz3create.scyh_account.onClick.OnMultiClickListener;

import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress2;
import com.ifmvo.togetherad.core.listener.NativeExpress2Listener;
import com.ifmvo.togetherad.csj.provider.CsjProvider;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class HistoryFragment extends Hilt_HistoryFragment {
    private static final String TAG = "HistoryFragment";
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private HistoryFragmentBinding binding;
    /**
     * Request code passed with the activity to DoodleActivity.startActivityForResult.
     */
    private static final int REQ_CODE_DOODLE = 888;

    @Inject
    HistoryAdapter historyAdapter;
    private AdHelperNativeExpress2 adHelperNativeExpress2;
    /**
     * Set when a refresh starts loading and cleared at the next NotLoading, so the empty-state
     * view is updated once per finished refresh.
     */
    private boolean isLoaded = false;
    public static final int REQUEST_MEDIA_PROJECTION = 18;
    /**
     * True once overlay permission is known to be granted; decides which permission the
     * empty-state tap asks for.
     */
    private boolean canShowFloat = false;
    private static final int REQUEST_OVERLAY = 5004;

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = HistoryFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the host to be HistoryActivity; any other host fails this cast.
        MainViewModel viewModel = ((HistoryActivity) requireActivity()).getViewModel();

        binding.list.setLayoutManager(new AdLinearLayoutManager(requireContext()));
        // One listener object lives for the view, so its dialog and pendingDelete persist across
        // taps.
        historyAdapter.setItemClick(new HistoryAdapter.ItemClick() {
            // Built on the first delete and reused afterwards; its positive button reads
            // pendingDelete when pressed, so it removes the most recently tapped entity.
            private AdDialog adDialog;
            // entity the reused confirmation dialog applies to
            private LongImageEntity pendingDelete;

            @Override
            public void onEdit(LongImageEntity longImageEntity) {
                DoodleParams params = new DoodleParams();
                params.mImagePath = longImageEntity.getPath();
                // Save path equals the source path, so a finished edit replaces the original image
                // file.
                params.mSavePath = longImageEntity.getPath();

                params.mIsFullScreen = false;
                params.mPaintUnitSize = 6;
                params.mPaintColor = Color.RED;
                params.mSupportScaleItem = true;
                //开启涂鸦
                DoodleActivity.startActivityForResult(requireActivity(), params, REQ_CODE_DOODLE);
            }

            @Override
            public void onShare(LongImageEntity longImageEntity) {
                File file = new File(longImageEntity.getPath());
                if (file.exists()) {//若该文件存在
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.putExtra(Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileProvider", file));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    }
                    intent.setType("image/png");
                    // setFlags replaces every flag set so far, including the read grant added
                    // above, which is why the grant is added again next.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "分享文件"));
                } else {
                    Toast.makeText(requireContext(), "分享文件不存在", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDelete(LongImageEntity longImageEntity) {
                pendingDelete = longImageEntity;
                if (adDialog == null) {
                    adDialog = new AdDialog(requireActivity());
                    adDialog.setOnClickBottomListener(new AdDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            viewModel.delete(pendingDelete);
                            adDialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick() {
                            adDialog.dismiss();
                        }
                    });
                    adDialog.setTitle(getString(R.string.Warm_prompt));
                    adDialog.setMessage(getString(R.string.screen_capture_tips));
                    adDialog.setPositive(getString(R.string.sure));
                }
                adDialog.show();
            }

            @Override
            public void onCheck(LongImageEntity longImageEntity) {
                // putExtra accepts the entity only because LongImageEntity is Serializable or
                // Parcelable; it travels under the key "data".
                requireActivity().startActivity(new Intent(requireActivity(), JustActivity.class)
                        .putExtra("data", longImageEntity));
            }
        });
        binding.list.setAdapter(historyAdapter);

        // Each emitted PagingData replaces the adapter's content, bound to this fragment's
        // lifecycle.
        compositeDisposable.add(viewModel.getData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            historyAdapter.submitData(getLifecycle(), data);
        }, throwable -> {
            Log.e(TAG, "onViewCreated: ", throwable);
        }));
        // Only the source refresh state is checked. A refresh that ends with 0 items shows noData,
        // and one that ends with items hides it.
        historyAdapter.addLoadStateListener(combinedLoadStates -> {
            LoadStates states = combinedLoadStates.getSource();
            if (states.getRefresh() instanceof LoadState.Loading) {
                isLoaded = true;
            } else if (states.getRefresh() instanceof LoadState.NotLoading) {
                if (isLoaded) {
                    isLoaded = false;
                    int itemCount = historyAdapter.getItemCount();
                    binding.noData.setVisibility(itemCount > 0 ? View.GONE : View.VISIBLE);
                }

            }
            // The listener is a Kotlin function that returns Unit, which Java satisfies by
            // returning null.
            return null;
        });
        // Stays false below API 23. requestOverlayPermission does nothing there either, so the
        // empty-state tap has no effect on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(requireContext())) {
            canShowFloat = true;
        }
        binding.tvNoData.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (canShowFloat)
                    requestCapturePermission();
                else
                    requestOverlayPermission();

            }
        });
        // Called after the adapter is attached, since loaded ads are passed straight to
        // historyAdapter.
        requestAd();
    }

    /**
     * Started from the fragment, so the result returns to this fragment's onActivityResult with
     * REQUEST_MEDIA_PROJECTION.
     */
    private void requestCapturePermission() {
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) requireActivity().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(
                mediaProjectionManager.createScreenCaptureIntent(),
                REQUEST_MEDIA_PROJECTION);
    }

    private void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(requireContext())) {
                // Opens the overlay permission page for this package only; when permission is
                // already held, the flag is set and the next tap requests capture.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().getPackageName())), REQUEST_OVERLAY);
            } else {
                canShowFloat = true;
            }

        }

    }

    /**
     * Returns at once when ads are turned off. Otherwise it sizes ads to the screen width in dp
     * minus 16, for example 360dp giving 344dp, and requests the "ad_native_express2_simple"
     * position with 3 as the third argument.
     */
    private void requestAd() {
        if (!ScyhAccountLib.getInstance().isShowAd()) return;
        //配置参数
        CsjProvider.NativeExpress.INSTANCE.setExpressViewAcceptedSize(DensityUtil.getScreenWidthDp(requireContext()) - 16, 0);
        if (adHelperNativeExpress2 == null) {
            adHelperNativeExpress2 = new AdHelperNativeExpress2(requireActivity(), "ad_native_express2_simple", 3);
        }
        adHelperNativeExpress2.getExpress2List(new NativeExpress2Listener() {
            @Override
            public void onAdStartRequest(String posId) {

            }

            @Override
            public void onAdLoaded(String posId, List<?> adObjects) {
                try {
                    // requireActivity throws IllegalStateException if the fragment is detached
                    // when the callback arrives; the catch logs this instead of crashing.
                    historyAdapter.setAdObjects(adObjects, requireActivity());
                } catch (Exception e) {
                    Log.e(TAG, "onAdLoaded: ", e);
                }

            }

            @Override
            public void onAdFailed(String posId, String msg) {

            }

            @Override
            public void onAdFailedAll(String posId) {

                Log.e(TAG, "onAdFailedAll: " + posId);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a granted result with data starts the service. The data is handed to
        // FloatWindowsService before the start call.
        if (requestCode == REQUEST_MEDIA_PROJECTION && resultCode == Activity.RESULT_OK && data != null) {

            FloatWindowsService.setResultData(data);
            Intent service = new Intent(requireContext(), FloatWindowsService.class);
            // From API 26 a background start must use startForegroundService, and the service must
            // then call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireActivity().startForegroundService(service);
            } else {
                requireActivity().startService(service);
            }

        }
        if (requestCode == REQUEST_OVERLAY) {
            // The overlay screen reports no grant in its result code, so the flag is re-read from
            // Settings.canDrawOverlays.
            canShowFloat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(requireContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.clear();
        // Loaded ads are destroyed with the view; the helper itself is kept for the next
        // requestAd.
        if (adHelperNativeExpress2 != null) adHelperNativeExpress2.destroyAllExpress2Ad();
        binding = null;

    }

}
