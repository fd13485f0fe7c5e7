/*
 * Splices a record's screenshots into one long image by hand, one pair at a time. The activity
 * loads the shots through the view model and shows the running result and the next shot in two
 * scrollable image views. The user nudges each view by 2 px, and the scroll offsets mark where
 * each bitmap is cut. Each splice crops both bitmaps at those offsets, has the view model join the
 * crops, loads the following shot and bumps index. After the last splice, a drop-in animation
 * scrolls the result back to its top; save passes the result to the view model.
 */
package cn.g23c.screenCapture.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import cn.g23c.doodle.util.StatusBarUtil;
import cn.g23c.screenCapture.R;
import cn.g23c.screenCapture.databinding.JustActivityBinding;
import cn.g23c.screenCapture.db.entity.LongImageEntity;
import cn.g23c.screenCapture.db.entity.OriginalEntity;
import cn.g23c.screenCapture.ui.model.JustViewModel;
import cn.gz3create.scyh_account.onClick.OnMultiClickListener;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@AndroidEntryPoint
public class JustActivity extends Hilt_JustActivity {
    private static final String TAG = "JustActivity";
    private JustActivityBinding binding;

    /**
     * Holds the data-load subscription so that onDestroy can dispose of it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private JustViewModel mViewModel;

    private Bitmap bitmapLast;//最终拼接后的最后图片
    private Bitmap bitmap2;//下一张图片
    /**
     * The record's shots in order, set once the load in init completes; until then it is null, and
     * splicing checks for that.
     */
    private List<OriginalEntity> originalEntities;

    /**
     * Record read from the intent's "data" extra; its bottom-up flag decides which view holds the
     * running result.
     */
    private LongImageEntity longImageEntity;
    /**
     * Crops of bitmapLast and bitmap2 made during one splice and recycled at its end.
     */
    private Bitmap bitmapLastNew;
    private Bitmap bitmap2New;
    /**
     * Scroll offset captured when the drop-in animation starts; the update listener eases from it
     * down to 0.
     */
    private int dropInStartY = 0;
    /**
     * Number of splices done; the shot waiting to be joined is originalEntities[index + 1], and 0
     * means there is nothing to save.
     */
    private int index = 0;
    /**
     * The running drop-in animation, cancelled at destroy before the binding it scrolls is gone.
     */
    private ValueAnimator dropInAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JustActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        Toolbar toolBar = binding.toolBar;
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
        // Without the extra the activity returns here, so no view model, nudge buttons or load are
        // set up.
        longImageEntity = (LongImageEntity) getIntent().getSerializableExtra("data");
        if (longImageEntity == null) {
            return;
        }
        mViewModel = new ViewModelProvider(this).get(JustViewModel.class);

        // A positive scrollBy raises scrollY and lifts the content by 2 px, which moves the cut
        // line that splicing reads from the view.
        binding.lastUp.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                binding.lastImage.scrollBy(0, 2);
            }
        });
        binding.lastDown.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                binding.lastImage.scrollBy(0, -2);
            }
        });
        binding.iamge2Up.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                binding.image2.scrollBy(0, 2);
            }
        });
        binding.iamge2Down.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                binding.image2.scrollBy(0, -2);
            }
        });

        init();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.just, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Splicing uses the record's bottom-up flag, the same one init used to place the two
        // images.
        if (id == R.id.action_splicing) {
            if (longImageEntity != null) {
                splicing(longImageEntity.isBottomUp());
            }
            return true;
        } else if (id == R.id.action_save) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        // index 0 means no splice has run, so there is no joined result to save.
        if (index==0){
            Toast.makeText(this, R.string.Not_splicing, Toast.LENGTH_SHORT).show();
        }else {
            mViewModel.save(bitmapLast, longImageEntity).observe(this, message -> {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                // Only the success message closes the screen; any other message just shows as a
                // toast.
                if (message.equals(getString(R.string.str_save_ok))){
                    onBackPressed();
                }
            });
        }
    }

    /**
     * 拼接
     * 100高的,截取一半是50,拼接另一张的时候,取较大张的0到数值与较小张的50高度,创建New后再进行拼接
     */
    private void splicing(boolean bottomUp) {
        if (originalEntities == null) {
            Toast.makeText(this, R.string.There_screenshots, Toast.LENGTH_SHORT).show();
            return;
        }
        // A record with n shots needs n - 1 splices; with 3 shots, index 0 and 1 pass and index 2
        // reports completion.
        if (index+1>=originalEntities.size()){
            Toast.makeText(this, R.string.Splicing_completed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Bottom-up: the result is in lastImage and the next shot is in image2.
        if (bottomUp) {//下到上
            //TODO============================last(下)
            //截上方,0下开始
            int y = binding.lastImage.getScrollY();
            if (bitmapLast != null) {
                int bitmapLastHeight = bitmapLast.getHeight();
                int bitmapLastWidth = bitmapLast.getWidth();
                // Keeps rows from 0 to the bottom edge of the visible window; e.g. a 2000 px
                // result in an 800 px view scrolled to 1000 keeps rows 0 to 1800. If that edge
                // passes the bitmap's height, no crop is made and bitmapLastNew stays null.
                int bitmapLastMaxHeight = y + binding.lastImage.getHeight();
                if (bitmapLastMaxHeight<=bitmapLastHeight){//新图高小于原图高
                    bitmapLastNew = Bitmap.createBitmap(bitmapLast,
                            0,
                            0,
                            bitmapLastWidth,
                            bitmapLastMaxHeight);
                }
            }
            //截下方,y开始
            if (bitmap2 != null) {
                int y2 = binding.image2.getScrollY();
                int bitmap2Height = bitmap2.getHeight();
                int bitmap2Width = bitmap2.getWidth();
                // Keeps the next shot from the top of its visible window down; e.g. scrollY 300 on
                // a 2400 px shot keeps rows 300 to 2400.
                if (y2>=0){
                    bitmap2New = Bitmap.createBitmap(bitmap2,
                            0, y2,
                            bitmap2Width,
                            bitmap2Height - y2);
                }

            }
            if (longImageEntity != null) {
                bitmapLast = mViewModel.splicing(bitmapLastNew, bitmap2New, longImageEntity.isBottomUp());
            }
            if (bitmapLast != null) {
                // The result is scrolled so that its bottom, where the next shot joins, is in
                // view.
                binding.lastImage.setImageBitmap(bitmapLast);
                //setting scroller
                binding.lastImage.scrollTo(0, bitmapLast.getHeight() - binding.lastImage.getHeight());
            }

            // bitmap2 held shot index + 1, so index + 2 is the next one to show.
            if (index+2<originalEntities.size()){
                bitmap2 = BitmapFactory.decodeFile(originalEntities.get(index + 2).getPath());
                binding.image2.setImageBitmap(bitmap2);
                binding.image2.scrollTo(0,0);
            }else {
                // No shots remain: the next-shot view and its buttons are hidden, and the result
                // eases back to its top.
                binding.image2.setImageBitmap(null);
                if (bitmap2 != null) bitmap2.recycle();
                bitmap2 = null;
                binding.image2.setVisibility(View.GONE);
                binding.iamge2Up.setVisibility(View.GONE);
                binding.iamge2Down.setVisibility(View.GONE);
                createDropInAnimation(true).start();
                Toast.makeText(this, R.string.splicing_completed, Toast.LENGTH_SHORT).show();
            }
        } else {//上到下
            //TODO============================image2(下)
            //截下方,y开始
            int y = binding.image2.getScrollY();
            // Top-down: the result is in image2 and is cut from its scroll offset to its bottom,
            // dropping the rows scrolled out above.
            if (bitmapLast != null) {
                int height = bitmapLast.getHeight();
                int width = bitmapLast.getWidth();
                // E.g. a 2000 px result scrolled to 600 keeps rows 600 to 2000.
                if (y<=height){//新图高小于原图高
                    bitmapLastNew = Bitmap.createBitmap(bitmapLast,
                            0, y,
                            width,
                            height - y);
                }
            }
            //截上方,0开始
            if (bitmap2 != null) {
                int y2 = binding.lastImage.getScrollY();
                // The next shot keeps rows 0 to the bottom of lastImage's visible window; e.g. an
                // 800 px view at scroll 400 keeps 1200 rows.
                int height2 = y2 + binding.lastImage.getHeight();
                int width2 = bitmap2.getWidth();
                if (y2>=0){//y2不能小于0,Y2是当前的ScrollY值,如果bitmap2高度大于控件高度,它就不会为负数
                    bitmap2New = Bitmap.createBitmap(bitmap2,
                            0,
                            0,
                            width2,
                            height2);
                }
            }
            if (longImageEntity != null) {
                bitmapLast = mViewModel.splicing(bitmapLastNew, bitmap2New, longImageEntity.isBottomUp());
            }
            if (bitmapLast != null) {
                // The result is shown scrolled to its bottom.
                binding.image2.setImageBitmap(bitmapLast);
                //setting scroller
                binding.image2.scrollTo(0, bitmapLast.getHeight() - binding.image2.getHeight());
            }
            //TODO==============last下一张
            if (index + 2 < originalEntities.size()) {
                // Loads shot index + 2 into lastImage and scrolls it to its bottom, matching how
                // init placed the first next shot.
                bitmap2 = BitmapFactory.decodeFile(originalEntities.get(index + 2).getPath());
                if (bitmap2!=null){
                    binding.lastImage.setImageBitmap(bitmap2);
                    binding.lastImage.scrollTo(0,bitmap2.getHeight() - binding.lastImage.getHeight());
                }
            } else {
                binding.lastImage.setImageBitmap(null);
                if (bitmap2 != null) bitmap2.recycle();
                bitmap2 = null;
                binding.lastImage.setVisibility(View.GONE);
                binding.lastUp.setVisibility(View.GONE);
                binding.lastDown.setVisibility(View.GONE);
                createDropInAnimation(false).start();
                Toast.makeText(this, R.string.splicing_completed, Toast.LENGTH_SHORT).show();
            }
        }
        // The counter advances only after the next shot is loaded, so every check above sees the
        // index from before this splice.
        index++;
        // The crops are needed only for the join. Nulling them after recycling means a later
        // splice whose crop condition fails passes null rather than a freed bitmap.
        if (bitmapLastNew != null) {
            bitmapLastNew.recycle();
            bitmapLastNew = null;
        }
        if (bitmap2New != null) {
            bitmap2New.recycle();
            bitmap2New = null;
        }
    }

    /**
     * Animator  自然滑落动画
     */
    private ValueAnimator createDropInAnimation(boolean bottomUp) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Stored before it starts so that onDestroy can cancel it.
        dropInAnimator = animator;
        animator.setDuration(4300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The animated view is disabled for the run, and its current offset is recorded as
                // the start point.
                if (bottomUp) {
                    binding.lastImage.setEnabled(false);
                    dropInStartY = binding.lastImage.getScrollY();
                } else {
                    binding.image2.setEnabled(false);
                    dropInStartY = binding.image2.getScrollY();
                }

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (bottomUp) {
                    binding.lastImage.setEnabled(true);
                } else {
                    binding.image2.setEnabled(true);
                }
                // Also reached when onDestroy cancels the animator.
                dropInStartY = 0;
            }
        });
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Moves linearly in the animated fraction from the start offset to 0; e.g. start 1200
            // at fraction 0.25 gives 900. The animator's default interpolator eases the fraction
            // itself.
            float v = dropInStartY - dropInStartY * value;
            if (bottomUp) {
                binding.lastImage.scrollTo(0, (int) v);
            } else {
                binding.image2.scrollTo(0, (int) v);
            }
        });
        return animator;
    }


    /**
     * 加载截图数据
     */
    private void init() {
        if (longImageEntity != null) {
            // The 200 ms delay lets the views be measured before the callback reads
            // getMeasuredHeight. The query runs on the io scheduler and the callback on the main
            // thread.
            binding.lastImage.postDelayed(() -> compositeDisposable.add(mViewModel.getData(longImageEntity.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(originalEntities -> {
                        // The lambda parameter shadows the field, hence the qualified assignment;
                        // index is still 0 on this first load.
                        JustActivity.this.originalEntities = originalEntities;
                        // With an empty list, get throws; RxJava hands that to the error consumer
                        // below, which only logs it.
                        String path = originalEntities.get(index).getPath();
                        bitmapLast = BitmapFactory.decodeFile(path);
                        if (bitmapLast != null) {
                            // Bottom-up puts the first shot in lastImage and the second in image2;
                            // top-down swaps the two views.
                            if (longImageEntity.isBottomUp()) {
                                binding.lastImage.setImageBitmap(bitmapLast);
                                if (index+1<originalEntities.size()){
                                    bitmap2 = BitmapFactory.decodeFile(originalEntities.get(index + 1).getPath());
                                    binding.image2.setImageBitmap(bitmap2);
                                }else {
                                    binding.image2.setVisibility(View.GONE);
                                }
                                binding.lastImage.scrollTo(0, bitmapLast.getHeight() - binding.lastImage.getMeasuredHeight());//视图大小需measure过才能得到
                            } else {
                                binding.image2.setImageBitmap(bitmapLast);
                                if (index+1<originalEntities.size()){
                                    bitmap2 = BitmapFactory.decodeFile(originalEntities.get(index + 1).getPath());
                                    binding.lastImage.setImageBitmap(bitmap2);
                                }else {
                                    binding.lastImage.setVisibility(View.GONE);
                                }

                                binding.image2.scrollTo(0, 100);
                                if (bitmap2!=null){
                                    // The second shot is scrolled to its bottom, like the first
                                    // shot in the bottom-up case.
                                    binding.lastImage.scrollTo(0, bitmap2.getHeight() - binding.lastImage.getMeasuredHeight());
                                }
                            }
                        }
                    }, throwable -> {
                        Log.e(TAG, "init: ", throwable);
                    })), 200);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel runs onAnimationEnd at once, and that reads binding, so it must come before
        // binding is cleared.
        if (dropInAnimator != null) dropInAnimator.cancel();
        binding = null;
        // dispose() stops the callbacks of the subscriptions added so far, and of any that the
        // delayed load in init adds later.
        compositeDisposable.dispose();
    }
}
