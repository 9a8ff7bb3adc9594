/*
 * Floating overlay window with a scan button. It sizes its inflated layout from a FloatViewParams
 * object, and it moves itself by rewriting x and y on the WindowManager.LayoutParams it was given,
 * then calling updateViewLayout. Pressing the scan image starts a barcode scan when the helper is
 * enabled, and releasing it may stop the scan; the same touch events also drive dragging through
 * onMovingTouch. Offsets stored at ACTION_DOWN link a press to the ACTION_MOVE events that follow
 * it. getParams copies the live window geometry back into the shared params object.
 */
package com.hc.hckeyboardhelper.ui.floatingwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hc.hckeyboardhelper.HCAppliction;
import com.hc.hckeyboardhelper.R;
import com.hc.hckeyboardhelper.barcode2d.Barcode2DManage;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.util.Logger;

public class FloatWindowView extends FrameLayout implements IFloatView{

    private static final String TAG = FloatWindowView.class.getSimpleName();
    private Context mContext = null;
    private WindowManager mWindowManager = null;
    private WindowManager.LayoutParams mWindowParams = null;

    private int statusBarHeight = 0;
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * The default is replaced by params.mRatio in initData; height is width times this ratio, so
     * with 1.77 a contentWidth of 300 gives 531.
     */
    private float mRatio = 1.77f;  //宽高比例

    private int videoViewMargin = 0; //视频View 边距
    private int mMaxWidth = 0;
    private int mMinWidth = 0;

    private RelativeLayout content_wrap;

    private FloatViewParams params = null;
    private FloatViewListener listener;
    private ImageView ivScan;


    public FloatWindowView(Context context)
    {
        super(context);
        init();
    }

    /**
     * params and mParams must be stored before init, because initData and initView read params,
     * and mParams is the object later mutated and passed to updateViewLayout.
     */
    public  FloatWindowView(Context context, FloatViewParams params, WindowManager.LayoutParams mParams)
    {
        super(context);

        this.mContext = context;
        this.params = params;
        this.mWindowParams = mParams;
        init();

    }

    /**
     * initData must run before initView, which needs params and mWindowManager; an exception is
     * printed and swallowed, so the view can be left partly built.
     */
    private void init()
    {
        try {
            initData();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes both content_wrap and the scan image to scanImageWidth by scanImageHeight in dp; the
     * casts require both views to sit in a RelativeLayout.
     */
    private void setImg(View view)
    {
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) content_wrap.getLayoutParams();
        layoutParams.height = dip2px(view.getContext(), params.scanImageHeight);
        layoutParams.width = dip2px(view.getContext(), params.scanImageWidth);
        content_wrap.setLayoutParams(layoutParams);

         layoutParams= (RelativeLayout.LayoutParams) ivScan.getLayoutParams();
        layoutParams.height = dip2px(view.getContext(), params.scanImageHeight);
        layoutParams.width = dip2px(view.getContext(), params.scanImageWidth);
        ivScan.setLayoutParams(layoutParams);

        ivScan.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Full opacity while pressed, against the 0.4 idle dim.
                        content_wrap.setAlpha(1f);
                        Logger.d(TAG, "ACTION_DOWN onClick");
                        if(HelperConfig.getHelperConfig().isOpenHelper()  )
                        {
                            Logger.d(TAG,"ACTION_DOWN onClick 助手 开了，扫码");
                           Barcode2DManage.getInstance().startBarcode2D(HCAppliction.ACTION_START_SCAN);
                        }
                        else
                            Logger.d(TAG, "ACTION_DOWN onClick 助手没开");

                        break;
                    case MotionEvent.ACTION_UP:
                        Logger.d(TAG, "ACTION_UP onClick");
                        content_wrap.setAlpha(0.4f);
                        // The scan is stopped on release only when the helper is on and key-up
                        // stop is enabled; otherwise it keeps running after the finger lifts.
                        if (HelperConfig.getHelperConfig().isOpenHelper() && HelperConfig.getHelperConfig().getKeyUpStopScan())
                        {
                            Barcode2DManage.getInstance().startBarcode2D(HCAppliction.ACTION_STOP_SCAN);
                        }

                        break;
                }
                // Passing the event on to onMovingTouch lets the scan image drag the window as well.
                // onMovingTouch returns true, so the whole gesture stays with this view.
                return  onMovingTouch(event);
            }
        });


    }

    private void initView() {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.floatwindow, null);

        content_wrap = view.findViewById(R.id.content_wrap);
        ivScan= view.findViewById(R.id.ivScan);
        content_wrap.setOnTouchListener(onMovingTouchListener);
        // setImg sizes content_wrap first, and updateViewLayoutParams below then overwrites that
        // size with contentWidth times mRatio, so only ivScan keeps the dp size.
        setImg(view);

        final int lastViewWidth = params.contentWidth;
        final int lastViewHeight = (int)(lastViewWidth * mRatio);
        updateViewLayoutParams(lastViewWidth, lastViewHeight);

        this.addView(view);

        // View.post holds the runnable until the view is attached, so the window resize and the
        // dim to 0.4 happen only after the view is in a window.
        content_wrap.post(new Runnable()
        {

            @Override
            public void run() {
                updateWindowWidthAndHeight(lastViewWidth, lastViewHeight);
                content_wrap.setAlpha(0.4f);
            }
        });

    }

    private  void initData()
    {
        this.mContext = this.getContext();
        mWindowManager = getWindowManager(mContext);
        statusBarHeight = params.statusBarHeight;
        screenWidth = params.screenWidth;
        // The usable height excludes the status bar.
        screenHeight = params.screenHeight-statusBarHeight;
        videoViewMargin = params.viewMargin;
        mMaxWidth = params.mMaxWidth;
        mMinWidth = params.mMinWidth;
        mRatio = params.mRatio;
    }

    /**
     * Touch offset inside the touched view at ACTION_DOWN; subtracting it from raw screen
     * coordinates keeps the grab point under the finger while dragging.
     */
    private float xInView = 0;
    private float yInView = 0;
    private float xDownInScreen = 0;
    private float yDownInScreen = 0;
    private float xInScreen = 0;
    private float yInScreen = 0;

    /**
     * As a field initializer it is assigned before the constructor body calls init, so initView
     * can attach it.
     */
    private final OnTouchListener onMovingTouchListener = new OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            return onMovingTouch(event);


        }
    };
    /**
     * onClick fires on press, not on release; returning true for every action keeps the later MOVE
     * events coming to this view.
     */
    private boolean onMovingTouch(MotionEvent event){
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY();
                xInScreen = xDownInScreen;
                yInScreen = yDownInScreen;
                if (listener != null) {
                    listener.onClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                updateViewPosition(event.getRawX(), event.getRawY());
                if (listener != null) {
                    listener.onMoved();
                }

                break;
            default:
                break;
        }
        return true;
    }

    private void updateViewLayoutParams(int nWidth, int nHeight)
    {
        if(content_wrap != null)
        {
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) content_wrap.getLayoutParams();
            layoutParams.height = nHeight;
            layoutParams.width = nWidth;
            content_wrap.setLayoutParams(layoutParams);
        }
    }

    /**
     * Example: raw (500, 120) with a grab offset of (40, 30) gives (460, 90); with statusBarHeight
     * 60, a raw y of 70 would give 40, which is clamped to 60.
     */
    private void updateViewPosition(float x, float y)
    {
        int xPosition = (int)(x - xInView);
        int yPosition = (int)(y - yInView);
        if(yPosition < statusBarHeight)
        {
            yPosition = statusBarHeight;
        }
        this.updateWindowXYPosition(xPosition,yPosition);
    }


    /**
     * mWindowManager is null only when the context was null, so updates are skipped in that case.
     */
    private synchronized void updateWindowXYPosition(int x ,int y) {
        if (null != mWindowManager) {
            mWindowParams.x = x;
            mWindowParams.y = y;
            mWindowManager.updateViewLayout(this, mWindowParams);
        }
    }

    private synchronized void updateWindowWidthAndHeight(int width, int height) {
        if (null != mWindowManager) {
            mWindowParams.width = width;
            mWindowParams.height = height;
            mWindowManager.updateViewLayout(this, mWindowParams);
        }
    }

    /**
     * Width after layout, which is 0 before the first layout pass; mMinWidth is returned only when
     * inflation never set content_wrap.
     */
    public int getContentViewWidth()
    {
        if (content_wrap != null)
        {
            return content_wrap.getWidth();
        }
        return mMinWidth;
    }


    /**
     * Writes the current window position, window size and content width into the params object
     * passed in, and returns that same instance.
     */
    @Override
    public FloatViewParams getParams() {
        params.contentWidth = getContentViewWidth();
        params.x = mWindowParams.x;
        params.y = mWindowParams.y;
        params.width = mWindowParams.width;
        params.height = mWindowParams.height;
        return params;
    }
    @Override
    public void setFloatViewListener(FloatViewListener listener) {
        this.listener = listener;
    }

    public static WindowManager getWindowManager(Context context) {
        if(context == null)
        {
            return null;
        }
        else {
            return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
    }
    /**
     * Adding 0.5 rounds positive values to the nearest pixel: 30 dp at density 2.625 is 78.75,
     * giving 79.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5f);
    }
}
