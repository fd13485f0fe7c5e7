/*
 * Runs a floating capture bar and stitches successive screen captures into one long image.
 * onCreate builds the bottom bar and the limit-line overlay, sizes an ImageReader to the real
 * screen and subscribes to four settings. Each capture hides the overlays and mirrors the screen
 * into the reader through a MediaProjection built from the static result intent. It then hands the
 * frame to SaveTask, which writes a PNG, records it, merges it and shows the preview. index, date,
 * fileId and longImageEntity are session state shared by the bar handlers, SaveTask and delete,
 * and index 0 starts a new session. In automatic mode a swipe gesture and a delayed capture repeat
 * until maxIndex frames exist.
 */
package cn.g23c.screenCapture.servers;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import cn.g23c.screenCapture.R;
import cn.g23c.screenCapture.db.dao.LongImageDao;
import cn.g23c.screenCapture.db.dao.OriginalDao;
import cn.g23c.screenCapture.db.dao.StepDao;
import cn.g23c.screenCapture.db.entity.LongImageEntity;
import cn.g23c.screenCapture.db.entity.OriginalEntity;
import cn.g23c.screenCapture.db.entity.StepEntity;
import cn.g23c.screenCapture.ui.HistoryActivity;
import cn.g23c.screenCapture.ui.MainActivity;
import cn.g23c.screenCapture.utils.FileUtil;
import cn.g23c.screenCapture.utils.SpHelper;
import cn.g23c.screenCapture.utils.Utils;
import cn.g23c.screenCapture.view.FloatTopLine;
import cn.g23c.screenCapture.view.GlobalScreenShot;
import cn.gz3create.scyh_account.onClick.OnMultiClickListener;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@AndroidEntryPoint
public class FloatWindowsService extends Hilt_FloatWindowsService {
    private static final String TAG = "FloatWindowsService";
    /**
     * Full display size from getRealMetrics, filled in createFloatView; its width also places the
     * automatic swipe at mid-screen.
     */
    private DisplayMetrics metrics;
    /**
     * Projection grant result, static so setResultData can store it without an instance; while
     * null, setUpMediaProjection starts a launcher activity instead of building a projection.
     */
    private static Intent mResultData;
    private int mScreenWidth;
    private int mScreenHeight;
    private int mScreenDensity;
    private WindowManager mWindowManager;
    /**
     * Receives the mirrored frames; it is sized to the screen and holds one image at a time.
     */
    private ImageReader mImageReader;

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding returns no interface.
        return null;
    }

    @Inject Utils utils;
    @Inject LongImageDao longImageDao;
    @Inject OriginalDao originalDao;
    @Inject StepDao stepDao;
    @Inject SpHelper spHelper;
    @Inject GlobalScreenShot globalScreenShot;
    @Inject FileUtil fileUtil;

    private View mFloatView;
    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay;
    private View screenshotLayout;
    /**
     * Number of frames a session may hold, from settings; it stays 0 until that setting emits, and
     * startScreenShot then refuses every attempt because 0 > 0 - 1.
     */
    private int maxIndex;
    /**
     * When true, each processed frame is followed by a scripted swipe and another capture.
     */
    private boolean isAutomatic;
    /**
     * Frames taken in the current session; 0 makes SaveTask open a new LongImageEntity, and reset
     * sets it back to 0.
     */
    private int index = 0;
    private ImageView save;
    private ImageView reset;
    private FloatTopLine floatTopLine;
    private CompositeDisposable compositeDisposable;
    /**
     * Current session record, created by SaveTask on the first frame; its path stays empty until
     * the save handler sets it, which is how delete tells unsaved work apart.
     */
    private  LongImageEntity longImageEntity;
    private View topView;
    /**
     * Id of longImageEntity, used as the parent key for frame and step rows.
     */
    private String fileId;
    /**
     * Mirrors the height-limit setting; when true, the limit line's height becomes the swipe and
     * merge height.
     */
    private boolean isLimitHeight;
    /**
     * Direction setting passed to the new entity, to merge and to the swipe path.
     */
    private boolean isBottomUp;
    /**
     * Timestamp fixed at a session's first frame; it names the long image and prefixes every frame
     * file of that session.
     */
    private static String date;

    @Override
    public void onCreate() {
        // Hilt injects the @Inject fields during super.onCreate(), so nothing below may use them
        // before this call.
        super.onCreate();
        // Must run before the ImageReader is created because it fills mScreenWidth and
        // mScreenHeight.
        createFloatView();
        // With maxImages 1, no further frame can be acquired until SaveTask closes the current
        // one.
        mImageReader = ImageReader.newInstance(mScreenWidth, mScreenHeight, PixelFormat.RGBA_8888, 1);
        floatTopLine = new FloatTopLine(this);
        topView = floatTopLine.getFloatView();
        compositeDisposable=new CompositeDisposable();

        // Each setting is read on the io scheduler and applied on the main thread, where the click
        // handlers and onPostExecute read these fields.
        compositeDisposable.add(spHelper.getHeight()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(limitHeight -> {
                    // Shows or removes the limit line overlay to match the setting.
                    if (limitHeight) {
                        floatTopLine.addView();
                    }else {
                        floatTopLine.remove();
                    }
                    this.isLimitHeight =limitHeight;
                },e->{
                    Log.e(TAG, "onCreate: ", e);
                }));
        compositeDisposable.add(spHelper.getLongestValue()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(max -> {
                    this.maxIndex =max;
                },e->{
                    Log.e(TAG, "onCreate: ", e);
                }));
        compositeDisposable.add(spHelper.getAutomatic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(automatic -> {
                    this.isAutomatic = automatic;
                },e->{
                    Log.e(TAG, "onCreate: ", e);
                }));
        compositeDisposable.add(spHelper.getBottomUp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bottomUp -> {
                    this.isBottomUp = bottomUp;
                },e->{
                    Log.e(TAG, "onCreate: ", e);
                }));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Below API 26 no notification is posted and the service is not moved to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void createNotificationChannel() {
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
        Intent nfIntent = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0)) // 设置PendingIntent
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher)) // 设置下拉列表中的图标(大图标)
                .setSmallIcon(R.mipmap.ic_launcher) // 设置状态栏内的小图标
                .setContentText(getString(R.string.app_name)+ getString(R.string.str_enter_main)) // 设置上下文内容
                .setWhen(System.currentTimeMillis()); // 设置该通知发生的时间
        // The builder and the channel must use the same id for the notification to post on API 26
        // and later.
        final String id = "notification_id";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(id);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Low importance keeps the ongoing notification quiet.
            NotificationChannel notificationChannel = new NotificationChannel(id, "notification_name", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification notification = builder.build(); // 获取构建好的Notification
        notification.defaults = Notification.DEFAULT_SOUND; //设置为默认的声音
        // Promotes the service to the foreground under notification id 110.
        startForeground(110, notification);
    }

    /**
     * Must receive the projection grant before the first capture, otherwise setUpMediaProjection
     * finds null and no frame is ever produced.
     */
    public static void setResultData(Intent resultData) {
        mResultData = resultData;
    }

    private void createFloatView() {
        metrics = new DisplayMetrics();
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Real metrics include the system bar areas, so the reader and the virtual display cover
        // the whole panel.
        mWindowManager.getDefaultDisplay().getRealMetrics(metrics);
        mScreenDensity = metrics.densityDpi;
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;

        final WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        // API 26+ needs TYPE_APPLICATION_OVERLAY; below API 24 TYPE_TOAST is used, and API 24–25
        // use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;  //设置window type
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;  //设置window type
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;  //设置window type
        }
        mLayoutParams.format = PixelFormat.RGBA_8888;   //设置图片格式，效果为背景透明
        //设置Window flag
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Not focusable and not touch-modal, so touches outside the bar reach the app below; the
        // bar sits centred 100 px above the bottom edge and is 120 px tall.
        mLayoutParams.gravity= Gravity.BOTTOM| Gravity.CENTER;
        mLayoutParams.y = 100;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;   //设置悬浮窗体宽度
        mLayoutParams.height = 120;   //设置悬浮窗体高度
        mFloatView = LayoutInflater.from(this).inflate(R.layout.float_bootom,null,false);
        mWindowManager.addView(mFloatView, mLayoutParams);
        // Kept so hideFloat and showFloat can toggle the preview together with the bar.
        screenshotLayout = globalScreenShot.getScreenshotLayout();
        mFloatView.findViewById(R.id.capture).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startScreenShot();
            }
        });
        save = mFloatView.findViewById(R.id.save);
        reset = mFloatView.findViewById(R.id.reset);
        reset.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                reset();
            }
        });
        mFloatView.findViewById(R.id.close).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
               // Stopping runs onDestroy, which also discards an unsaved session.
               stopSelf();

            }
        });
        save.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Null until the first frame of a session has been processed.
                if (longImageEntity == null){
                    utils.toast("文件创建失败");
                    return;
                }

                // Reads this session's newest step row on the io thread; there is no observeOn, so
                // saveResultBitmap below also runs there.
                compositeDisposable.add( stepDao.getLastDataByParentId(fileId)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                        stepEntity -> {
                            // Only when the result bitmap is written are the path set and the row
                            // inserted; a false result ends the handler without a message.
                            if (fileUtil.saveResultBitmap(stepEntity, longImageEntity.getName())){
                                // A non-empty path marks the session as saved, so the onDestroy
                                // that stopSelf triggers keeps its files.
                                longImageEntity.setPath(fileUtil.getScreenShots() + longImageEntity.getName());
                                compositeDisposable.add( longImageDao.insertC(longImageEntity)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> {
                                            utils.toast("保存成功");
                                            Intent intent = new Intent(getBaseContext(), HistoryActivity.class);
                                            // NEW_TASK is required to start an activity from a
                                            // service context.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            getApplication().startActivity(intent);
                                            stopSelf();
                                        },e->{
                                            Log.e(TAG, "onPostExecute: ",e);
                                        }));
                            }

                        },e->{
                            Log.e(TAG, "onPostExecute: ",e);
                        }));
            }
        });
      globalScreenShot.addView();
    }

    private void startScreenShot() {
        // Refuses once index reaches maxIndex: with maxIndex 5, frames 0 to 4 are taken, and a
        // sixth attempt only shows the message without hiding anything.
        if (index > maxIndex-1){
            Toast.makeText(this, "超出最大拼接次数", Toast.LENGTH_SHORT).show();
            return;
        }
        // Overlays are hidden before mirroring so the captured frame shows only the screen beneath
        // them.
        hideFloat();
        Handler handler = new Handler();
        // Display recreation runs 50 ms after hiding and the reader is polled 50 ms later; both
        // run on the looper of the main thread that calls this.
        handler.postDelayed(this::startVirtual, 50);
        handler.postDelayed(this::startCapture, 100);
    }

    public void startVirtual() {
        // The projection is built once and reused by later captures until onDestroy stops it.
        if (mMediaProjection == null) {
            setUpMediaProjection();
        }
        // Each capture mirrors into a new display, so the one from the last capture is released.
        stopVirtual();
        if (mMediaProjection != null) {
            virtualDisplay();
        }
    }

    public void setUpMediaProjection() {
        if (mResultData == null) {
            // No grant stored: start a launcher-category activity and leave mMediaProjection null,
            // so this capture ends in showFloat.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // Turns the stored grant intent into a projection.
            mMediaProjection = getMediaProjectionManager().getMediaProjection(Activity.RESULT_OK, mResultData);
        }
    }

    private MediaProjectionManager getMediaProjectionManager() {
        return (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    @SuppressLint("WrongConstant")
    private void virtualDisplay() {
        // Mirrors the whole screen at its real size and density into the reader's surface; the
        // callbacks only log state changes.
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("screen-mirror", mScreenWidth, mScreenHeight, mScreenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mImageReader.getSurface(), new VirtualDisplay.Callback() {
            @Override
            public void onResumed() {
                super.onResumed();
                Log.e(TAG, "onResumed: ");
            }

            @Override
            public void onPaused() {
                super.onPaused();
                Log.e(TAG, "onPaused: ");
            }

            @Override
            public void onStopped() {
                super.onStopped();
                Log.e(TAG, "onStopped: ");
            }
        }, null);
    }

    private void startCapture() {
        try {
            // Returns the newest frame, dropping older ones, or null if none has arrived.
            Image image = mImageReader.acquireLatestImage();
            // No frame has arrived yet, so this retries through startScreenShot. That re-checks
            // the limit and schedules another attempt, and it repeats until a frame arrives.
            // Without a grant no frame can come, so the controls come back instead.
            if (image == null) {
                if (mMediaProjection != null) startScreenShot(); else showFloat();
            } else {
                // SaveTask takes the image and closes it after copying its pixels.
                new SaveTask().execute(image);
            }
        } catch (Exception e) {
            Log.e(TAG, "startCapture: ",e );
        }
    }

    /**
     * Brings back the bar, the preview and the limit line when a capture ends or cannot get a
     * frame.
     */
    private void showFloat() {
        mFloatView.setVisibility(View.VISIBLE);
        screenshotLayout.setVisibility(View.VISIBLE);
        if (topView != null){
            topView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides all three overlays just before a capture.
     */
    private void hideFloat() {
        mFloatView.setVisibility(View.GONE);
        if (topView != null){
            topView.setVisibility(View.GONE);
        }

        screenshotLayout.setVisibility(View.GONE);
    }

    /**
     * Turns one frame into a saved PNG and a merged preview off the main thread; onPostExecute
     * then decides whether to swipe and capture again.
     */
    private class SaveTask extends AsyncTask<Image, Void, Bitmap> {
        private static final String TAG = "SaveTask";

        /**
         * Top of the limit line on screen; it stays 0 when there is no line view.
         */
        private int offsetTop;
        /**
         * Height of the limit line, or -1 when the height limit is off; passed to merge and used
         * for the swipe length.
         */
        private int sHeight;

        @Override
        protected Bitmap doInBackground(Image... params) {
            // Missing input yields null without touching session state.
            if (params == null || params.length < 1 || params[0] == null) {
                return null;
            }

            Image image = params[0];

            int width = image.getWidth();
            int height = image.getHeight();
            final Image.Plane[] planes = image.getPlanes();
            final ByteBuffer buffer = planes[0].getBuffer();
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();
            // Rows may carry padding: width 1080, pixelStride 4 and rowStride 4352 give rowPadding
            // 32 bytes, so the bitmap is 1080 + 32/4 = 1088 pixels wide to match the buffer
            // layout.
            int rowPadding = rowStride - pixelStride * width;
            Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(buffer);
            if (floatTopLine != null && topView != null){
                int[] location = new int[2];
                topView.getLocationOnScreen(location);
                offsetTop = location[1];
            }
            if (topView != null && isLimitHeight){
                sHeight = topView.getHeight();
            }else {
                sHeight =-1;
            }
            // Drops the padding columns and keeps the first width by height pixels.
            Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
            // Closing frees the reader's single slot for the next frame.
            image.close();
            File fileImage = null;
            if (croppedBitmap != null) {
                try {
                    // On the first frame of a session, stamp the date, create and insert the
                    // session row, and keep its id for the frame rows.
                    if (index ==0){
                        date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                        String fileName =date +".png";
                            longImageEntity = new LongImageEntity(fileName, date,isBottomUp);
                            fileId = longImageEntity.getId();
                        longImageDao.insert(longImageEntity);
                    }
                    // Frame files are named after the session date and the frame index, so the
                    // third frame uses index 2.
                    String filePath = fileUtil.getScreenShots()+date+"_"+ index +".png";
                    fileImage = new File(filePath);
                    if (!fileImage.exists()) {
                        fileImage.createNewFile();
                    }
                    FileOutputStream out = new FileOutputStream(fileImage);
                    croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                    // Links the frame file to the session through fileId together with its index.
                    originalDao.insertTB(new OriginalEntity(fileId, filePath,date+"_"+ index +".png", index));
                    // Combines this session's frames up to index using the line offset, height and
                    // direction; a null result shows no preview.
                    Bitmap mergedBitmap = fileUtil.merge(fileId,index, offsetTop,sHeight,isBottomUp);
                    if (mergedBitmap != null){
                        // The preview has to be updated on the main thread, while this task runs
                        // on a worker thread.
                        new Handler(Looper.getMainLooper()).post(()-> globalScreenShot.takeScreenshot(mergedBitmap,null) );

                    }
                } catch (IOException e) {
                    Log.e(TAG, "doInBackground: ",e );
                    // A write failure makes the task return null.
                    fileImage = null;
                }
            }

            // Returns the frame only when its file was written.
            if (fileImage != null) {
                return croppedBitmap;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Runs on the main thread after the frame is stored.
            if (isAutomatic) {
                // dispatchGesture exists only from API 24. Below that, automatic mode shows a
                // message, brings the controls back and never advances index.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                    Toast.makeText(FloatWindowsService.this, "7.0及以上才能使用手势", Toast.LENGTH_SHORT).show();
                    showFloat();
                } else {
                    // Counts the frame just taken, then ends the run once maxIndex frames exist:
                    // with maxIndex 3, the third frame makes index 3 and shows the finish message.
                    index++;
                    if (index >maxIndex-1){
                        Toast.makeText(FloatWindowsService.this, "截屏完成", Toast.LENGTH_SHORT).show();
                        showFloat();
                        return;
                    }
                    // For example, with offsetTop 300 and sHeight 1200 a bottom-up swipe runs from
                    // y 1500 to y 300, and otherwise from y 300 to y 1500.
                    Path path = new Path();
                    // The swipe covers sHeight pixels starting at the limit line's top. Its
                    // direction follows isBottomUp.
                    if (isBottomUp) {
                        // 手指开始位置
                        path.moveTo(metrics.widthPixels / 2f,   offsetTop +sHeight);
                        // 手指结束位置
                        path.lineTo(metrics.widthPixels / 2f,  offsetTop);
                    }else {
                        // 手指开始位置
                        path.moveTo(metrics.widthPixels / 2f,   offsetTop );
                        // 手指结束位置
                        path.lineTo(metrics.widthPixels / 2f,  offsetTop +sHeight);
                    }

                    // 延迟 1000ms 开始，滑动耗时 4000ms
                    GestureDescription.StrokeDescription description = new GestureDescription.StrokeDescription(path, 1000, 4000);
                    GestureDescription.Builder builder = new GestureDescription.Builder().addStroke(description);
                    // The gesture goes through the service held in RollService.mService; with a
                    // null handler the callbacks arrive on the main thread.
                    RollService.mService.dispatchGesture(builder.build(), new AccessibilityService.GestureResultCallback() {
                        @Override
                        public void onCompleted(GestureDescription gestureDescription) {
                            super.onCompleted(gestureDescription);
                            // Waits 2 s after the swipe before capturing again, which closes the
                            // automatic loop.
                            save.postDelayed(FloatWindowsService.this::startScreenShot,2000);
                            Log.e(TAG, "onCompleted: 手势成功" );
                        }
                        @Override
                        public void onCancelled(GestureDescription gestureDescription) {
                            super.onCancelled(gestureDescription);
                            // A cancelled swipe ends the automatic run with the controls shown
                            // again.
                            showFloat();
                            Toast.makeText(FloatWindowsService.this, "手势失败，请重启手机再试" , Toast.LENGTH_SHORT).show();
                        }
                    }, null);
                }
            }else {
                // Manual mode: count the frame and show the bar for the next tap.
                index++;
                showFloat();
            }
            // Once a frame exists, the session can be saved or reset.
            save.setVisibility(View.VISIBLE);
            reset.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only onDestroy calls this; nulling the field means a later startVirtual would build a new
     * projection.
     */
    private void tearDownMediaProjection() {
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    /**
     * Returns early when there is no display, so repeated calls do nothing.
     */
    private void stopVirtual() {
        if (mVirtualDisplay == null) {
            return;
        }
        mVirtualDisplay.release();
        mVirtualDisplay = null;
    }
    /**
     * Discards the current session: clears the preview, deletes unsaved rows and files, hides save
     * and reset, and sets index to 0 so the next capture starts a new session.
     */
    public void reset() {
        if (globalScreenShot != null){
            globalScreenShot.reset();
        }
        delete();
        save.setVisibility(View.GONE);
        reset.setVisibility(View.GONE);
        index = 0;
    }


    private void delete() {
        // Only unsaved sessions are deleted; a saved one has the path set by the save handler, and
        // a null path counts as empty.
        if (longImageEntity != null && TextUtils.isEmpty(longImageEntity.getPath())) {
            // The thread reads its own copy, as a new capture may replace the field meanwhile.
            LongImageEntity longImageEntity = this.longImageEntity;
            new Thread(() -> {
                // 删除原始图片
                longImageDao.deleteOne(longImageEntity);
                // Each kind of row is deleted before its files, and a file that fails to delete is
                // only logged.
                List<OriginalEntity> originals = originalDao.getDataByParentIdTB(longImageEntity.getId());
                originalDao.deleteListTB(originals);
                for (OriginalEntity original: originals){
                    if (!deleteImageFile(original.getPath())){
                        Log.e(TAG, "delete: 删除文件失败");
                    }
                }
                // 删除拼接图片
                List<StepEntity> steps = stepDao.getDataByParentIdTB(longImageEntity.getId());
                stepDao.deleteListTB(steps);
                for (StepEntity step: steps){
                    if (!deleteImageFile(step.getPath())){
                        Log.e(TAG, "delete: 删除文件失败");
                    }
                }
                originalDao.deleteListTB(originals);

            }).start();
        }
    }

    /**
     * Returns false when the file is missing or cannot be removed.
     */
    private boolean deleteImageFile(String path) {
        File file = new File(path);
        return file.delete();
    }
    /**
     * Teardown order: remove the overlays, discard unsaved work, release the virtual display, close
     * the image reader, then stop the projection.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFloatView != null) {
            mWindowManager.removeView(mFloatView);
        }
        if (floatTopLine != null) {
            floatTopLine.remove();
        }
        if (globalScreenShot != null) {
            globalScreenShot.remove();
        }
        delete();
        stopVirtual();
        mImageReader.close();
        tearDownMediaProjection();
        // Cancels the settings subscriptions and any save chain still running.
        compositeDisposable.clear();
    }
}
