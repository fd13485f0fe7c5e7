/*
 * A settings screen that keeps four stored preferences from SpHelper in step with a seek bar, two
 * check boxes and a radio group, and also shows one native ad. For each preference, an RxJava
 * subscription reads the value on the io scheduler and sets the widget on the main thread, and the
 * widget's listener writes the user's change back through SpHelper. The automatic preference also
 * drives RollService: true opens the accessibility settings if the service is not running, and
 * false stops it. onResume writes the service's real state back into that preference. All
 * subscriptions share compositeDisposable, which is cleared together with the binding and the ads
 * in onDestroyView.
 */
package cn.g23c.screenCapture.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.g23c.screenCapture.R;
import cn.g23c.screenCapture.databinding.FragmentFirstBinding;
import cn.g23c.screenCapture.servers.RollService;
import cn.g23c.screenCapture.utils.DensityUtil;
import cn.g23c.screenCapture.utils.SpHelper;
import cn.gz3create.module_ad.template.NativeExpress2TemplateSimple;
import cn.gz3create.scyh_account.ScyhAccountLib;
import cn.gz3create.scyh_account.onClick.OnMultiClickListener;

import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress2;
import com.ifmvo.togetherad.core.listener.NativeExpress2Listener;
import com.ifmvo.togetherad.core.listener.NativeExpress2ViewListener;
import com.ifmvo.togetherad.csj.provider.CsjProvider;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * The Hilt entry point injects spHelper before any of the lifecycle methods below use it.
 */
@AndroidEntryPoint
public class FirstFragment extends Hilt_FirstFragment {
    private static final String TAG = "FirstFragment";
    /**
     * Holds every preference subscription. clear() rather than dispose() is used so the same
     * container can take new subscriptions if the view is created again.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set in onCreateView and null after onDestroyView, which is why the ad callback checks it
     * before use.
     */
    private FragmentFirstBinding binding;
    @Inject
    SpHelper spHelper;
    //是否第一次
    private boolean isFirst = true;
    /**
     * Created lazily on first request and kept across view recreation; only its loaded ads are
     * destroyed with the view.
     */
    private AdHelperNativeExpress2 adHelperNativeExpress2;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The binding must exist before requestAd, because a loaded ad is shown in binding.ad.
        binding = FragmentFirstBinding.inflate(inflater, container, false);
        requestAd();
        return binding.getRoot();

    }

    /**
     * Sizes the express ad to the screen width in dp minus 32, for example 360dp giving 328dp,
     * then requests ads for the "ad_native_express2_simple" position and shows the first loaded
     * object.
     */
    private void requestAd() {
        //配置参数
        CsjProvider.NativeExpress.INSTANCE.setExpressViewAcceptedSize(DensityUtil.getScreenWidthDp(requireContext()) - 32, 0);
        if (adHelperNativeExpress2 == null) {
            adHelperNativeExpress2 = new AdHelperNativeExpress2(requireActivity(), "ad_native_express2_simple", 1);
        }
        adHelperNativeExpress2.getExpress2List(new NativeExpress2Listener() {
            @Override
            public void onAdStartRequest(String posId) {


            }

            @Override
            public void onAdLoaded(String posId, List<?> adObjects) {
                // The answer can come after the view is gone; then there is nowhere to show it.
                if (binding != null) showAd(adObjects.get(0));
            }

            @Override
            public void onAdFailed(String posId, String msg) {
            }

            @Override
            public void onAdFailedAll(String posId) {

            }
        });
    }

    /**
     * Renders the ad object into binding.ad with the simple template and reports exposure and
     * click through advReport; the two reports share the first number 5 and differ by 1 for
     * exposure and 2 for click.
     */
    private void showAd(Object adObject) {
        AdHelperNativeExpress2.Companion.show(requireActivity(), adObject, binding.ad
                , new NativeExpress2TemplateSimple(), new NativeExpress2ViewListener() {
            @Override
            public void onAdExposed(String tag) {
                ScyhAccountLib.getInstance().advReport(tag, 5, 1);
            }

            @Override
            public void onAdRenderFailed(String tag) {
            }

            @Override
            public void onAdRenderSuccess(String tag) {
            }

            @Override
            public void onAdClose(String tag) {

            }

            @Override
            public void onAdClicked(String tag) {
                ScyhAccountLib.getInstance().advReport(tag, 5, 2);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Progress is the stored value minus one, and the listener below saves progress plus one.
        // A stored 10 puts the seek bar at 9, and dragging to 0 saves 1.
        compositeDisposable.add(spHelper.getLongestValue().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            Log.e(TAG, "onViewCreated: " + integer);
            if (isFirst) {
                binding.sbLongest.setProgress(integer - 1);
                isFirst = false;
            }
            binding.longest.setText(String.valueOf(integer));
        }, throwable -> {
            Log.e(TAG, "onCreate: ", throwable);
        }));

        //长度监听
        binding.sbLongest.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skipping changes that are not from the user keeps the setProgress call in the
                // subscription from writing the value back.
                if (fromUser) {
                    spHelper.saveLongestValue(progress + 1);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //高度
        compositeDisposable.add(spHelper.getHeight().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            binding.cbHeight.setChecked(aBoolean);
        }, throwable -> {
            Log.e(TAG, "onCreate: ", throwable);
        }));

        // A CheckBox has already toggled when its click listener runs, so isChecked is the new
        // state. While automatic scrolling is on, unchecking height is undone, true is saved and a
        // toast explains why.
        binding.cbHeight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (binding.cbAutomatic.isChecked() && !binding.cbHeight.isChecked()) {
                    spHelper.saveHeight(true);
                    binding.cbHeight.setChecked(true);
                    Toast.makeText(requireContext(), R.string.auto_capture, Toast.LENGTH_SHORT).show();
                } else {
                    spHelper.saveHeight(binding.cbHeight.isChecked());
                }
            }
        });

        //自动滚动
        compositeDisposable.add(spHelper.getAutomatic().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            // Turning automatic on also forces the height preference to true, which matches the
            // rule in the height click handler.
            if (aBoolean) {
                requestRollService();
                spHelper.saveHeight(true);
            } else {
                RollService.stop();
            }
            binding.cbAutomatic.setChecked(aBoolean);
        }, throwable -> {
            Log.e(TAG, "onCreate: ", throwable);
        }));

        binding.cbAutomatic.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Below API 24 the box's state is ignored and false is saved instead, with a
                // toast.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Toast.makeText(requireContext(), R.string.hand_sc, Toast.LENGTH_SHORT).show();
                    spHelper.saveAutomatic(false);
                } else {
                    spHelper.saveAutomatic(binding.cbAutomatic.isChecked());
                }
            }
        });

        //滚动方向
        compositeDisposable.add(spHelper.getBottomUp().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            // Checking a radio button here also fires the group listener below, which saves the
            // value that was just read.
            if (aBoolean) {
                binding.rbBottomUp.setChecked(true);
            } else {
                binding.rbTopDown.setChecked(true);
            }
        }, throwable -> {
            Log.e(TAG, "onViewCreated: ", throwable);
        }));

        binding.bgDirection.setOnCheckedChangeListener((group, checkedId) -> {
            Log.e(TAG, "onViewCreated: " + checkedId);
            // Any other id, such as -1 when the group is cleared, saves nothing.
            if (checkedId == R.id.rb_bottom_up) {
                spHelper.saveBottomUp(true);
            } else if (checkedId == R.id.rb_top_down) {
                spHelper.saveBottomUp(false);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-syncs the stored flag with whether RollService is running, for example after
        // returning from accessibility settings. Saving true re-enters requestRollService, which
        // does nothing while the service runs.
        boolean start = RollService.isStart();
        spHelper.saveAutomatic(start);
    }

    /**
     * Runs only while RollService is not started. If the accessibility settings screen cannot be
     * launched, the general settings screen is opened instead. That second launch is not wrapped
     * in a try.
     */
    private void requestRollService() {
        Log.e(TAG, "requestRollService: ");
        if (!RollService.isStart()) {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            try {
                startActivity(intent);
            } catch (Exception e) {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                Log.e(TAG, "requestRollService: ", e);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the subscriptions first matters, because each of them dereferences binding,
        // which is nulled on the next line.
        compositeDisposable.clear();
        binding = null;
        if (adHelperNativeExpress2 != null) adHelperNativeExpress2.destroyAllExpress2Ad();
    }

}
