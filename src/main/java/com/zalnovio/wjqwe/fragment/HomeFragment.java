package com.zalnovio.wjqwe.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.OnClick;

import com.custom.dynamic.uicomponents.DialogBuilder;
import com.custom.dynamic.uicomponents.option.ButtonOption;
import com.custom.dynamic.uicomponents.option.DismissOption;
import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;
import com.zalnovio.wjqwe.activity.battery.BatteryOptimizationActivity;
import com.zalnovio.wjqwe.activity.clean.MemoryCleanActivity;
import com.zalnovio.wjqwe.activity.cool.CPUCoolActivity;
import com.zalnovio.wjqwe.activity.permission.SecurityCheckActivity;
import com.zalnovio.wjqwe.activity.virus.VirusScanningActivity;
import com.zalnovio.wjqwe.activity.wifi.SpeedUpActivity;
import com.zalnovio.wjqwe.activity.wifi.WifiSpeedStateResultActivity;
import com.zalnovio.wjqwe.base.BaseFragment;
import com.zalnovio.wjqwe.bi.track.page.PageClickType;
import com.zalnovio.wjqwe.bi.track.page.PageTrackUtils;
import com.zalnovio.wjqwe.service.SpeedTestService;
import com.zalnovio.wjqwe.spd.InternetSpeedModel;
import com.zalnovio.wjqwe.spd.InternetSpeedScanner;
import com.zalnovio.wjqwe.spd.SpeedTestType;
import com.zalnovio.wjqwe.utils.IntentUtils;
import com.zalnovio.wjqwe.utils.SharePreferenceUtil;
import com.zalnovio.wjqwe.utils.UtilsKt;
import com.zalnovio.wjqwe.utils.WifiUtil;
import com.zalnovio.wjqwe.utils.bus.EventBusMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_ping_value)
    TextView pingValueView;
    @BindView(R.id.tv_ping_value_unit)
    TextView pingValueUnitView;
    @BindView(R.id.tv_download_value)
    TextView downloadSpeedValueView;
    @BindView(R.id.tv_upload_value)
    TextView uploadSpeedValueView;
    @BindView(R.id.btn_test_now)
    AppCompatButton testNowButton;
    @BindView(R.id.iv_speed_dashboard)
    PointerSpeedometer speedometer;
    private Animation scale;
    private static final String TAG = "HomeFragment";
    private double mInternetRouterDelayValue;
    private double mDownloadSpeedValue;
    private double mUploadSpeedValue;
    private boolean speedTestRunning = false;
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void attachFragment() {
        EventBus.getDefault().register(this);
        setButtonAnim();
        resetSpeedMeterViewState();
    }

    private void resetSpeedMeterViewState() {
        checkTodayFirst();
    }

    private void checkTodayFirst() {
        UtilsKt.checkDailyBooster(requireContext());
        UtilsKt.checkNet(requireContext());
    }

    // 8001 ping progress, 8002 download progress, 8005 upload progress, 8003 result, 8004 error
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSpeedTestEvent(EventBusMessage event) {
        if (event.getType() == 8001 && event.getMessage() != null) {
            Pair<Integer, Float> message = event.getMessage();
            if (message == null || message.first == null || message.second == null) {
                return;
            }
            int status = message.first;
            float pingValue = message.second;
            Log.v(TAG, StringFog.decrypt("") + status + StringFog.decrypt(""));
            pingValueView.setText(String.valueOf(pingValue));
            pingValueUnitView.setText(StringFog.decrypt(""));
            speedometer.speedTo(pingValue);
            speedometer.setUnit(StringFog.decrypt(""));
        } else if (event.getType() == 8002 && event.getMessage() != null) {
            Pair<Integer, InternetSpeedModel> message = event.getMessage();
            if (message == null || message.first == null || message.second == null) {
                return;
            }
            InternetSpeedModel model = message.second;
            moveBar(model.getDownloadSpeed().doubleValue());
            downloadSpeedValueView.setText(model.getDownloadSpeedFormatSize());
        } else if (event.getType() == 8005 && event.getMessage() != null) {
            Pair<Integer, InternetSpeedModel> message = event.getMessage();
            if (message == null || message.first == null || message.second == null) {
                return;
            }
            InternetSpeedModel model = message.second;
            moveBar(model.getUploadSpeed().doubleValue());
            uploadSpeedValueView.setText(model.getUploadSpeedFormatSize());
        } else if (event.getType() == 8003 && event.getMessage() != null) {
            Pair<Integer, InternetSpeedModel> message = event.getMessage();
            if (message == null || message.first == null || message.second == null) {
                return;
            }
            int status = message.first;
            InternetSpeedModel model = message.second;
            if (status == SpeedTestType.PING.getId()) {
                mInternetRouterDelayValue = model.getPingProgress().floatValue();
                Log.v(TAG, StringFog.decrypt("") + mInternetRouterDelayValue);
            } else if (status == SpeedTestType.DOWNLOAD.getId()) {
                mDownloadSpeedValue = model.getDownloadSpeed().doubleValue();
                Log.v(TAG, StringFog.decrypt("") + mDownloadSpeedValue);
            } else if (status == SpeedTestType.UPLOAD.getId()) {
                mUploadSpeedValue = model.getUploadSpeed().doubleValue();
                Log.v(TAG, StringFog.decrypt("") + mUploadSpeedValue);
                resetTestBtn();
                showAd();
            }
        } else if (event.getType() == 8004 && event.getMessage() != null) {
            Pair<Integer, String> message = event.getMessage();
            if (message == null || message.first == null || message.second == null) {
                return;
            }
            String errorInfo = message.second;
            Log.e(TAG, errorInfo);
            resetTestBtn();
            DialogBuilder.create(StringFog.decrypt(""))
                    .buttonOption(ButtonOption.BOTH)
                    .positiveButtonText(StringFog.decrypt(""))
                    .negativeButtonText(StringFog.decrypt(""))
                    .showCloseImage(false)
                    .outSideCancel(true)
                    .dismissAction(action -> {
                        if (action == DismissOption.POSITIVE) {
                            SpeedTestService.start(requireActivity());
                        }
                    }).build()
                    .show(requireActivity().getSupportFragmentManager(), StringFog.decrypt(""));
        }
    }

    private void showAd() {
        openResultActivity();
    }

    private void openResultActivity() {
        resetSpeedMeterViewState();
        Intent intent = new Intent(requireActivity(), WifiSpeedStateResultActivity.class);
        IntentUtils.putExtra(intent, StringFog.decrypt(""), mInternetRouterDelayValue);
        IntentUtils.putExtra(intent, StringFog.decrypt(""), mDownloadSpeedValue);
        IntentUtils.putExtra(intent, StringFog.decrypt(""), mUploadSpeedValue);
        startActivity(intent);
    }

    private void moveBar(double speed) {
        int value = formatSpeed(speed);
        speedometer.speedTo(value);
        speedometer.setUnit(formatUnit(speed));
    }

    private int formatSpeed(double speed) {
        double kbs = speed / 1024.0;
        int kbsSpeed = (int) kbs;
        double mb = kbs / 1024.0;
        int mbSpeed = (int) mb;
        if (mb > 1.0) {
            return mbSpeed > 50 ? 50 : mbSpeed;
        }
        return kbsSpeed;
    }

    private String formatUnit(double speed) {
        double kbs = speed / 1024.0;
        return kbs / 1024.0 > 1.0 ? StringFog.decrypt("") : kbs > 1.0 ? StringFog.decrypt("") : StringFog.decrypt("");
    }

    private void setButtonAnim() {
        scale = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(500);
        scale.setRepeatCount(Animation.INFINITE);
        scale.setRepeatMode(Animation.REVERSE);
        scale.setInterpolator(new LinearInterpolator());
        testNowButton.setAnimation(scale);
    }

    private void cancelButtonAnim(){
        if(scale!=null){
            scale.cancel();
            scale = null;
        }
        if(testNowButton.getAnimation()!=null){
            testNowButton.clearAnimation();
        }
    }

    @OnClick(R.id.btn_test_now)
    public void testNow() {
        if (speedTestRunning) {
            PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
            showStopConfirmDialog();
            return;
        }
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
        speedTestRunning = true;
        testNowButton.setText(R.string.internet_test_stop);
        disposable = new InternetSpeedScanner(requireActivity())
                .pingTask()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNext, this::onError, this::onComplete);
        cancelButtonAnim();
        resetSpeedMeterViewState();
    }

    private void onError(Throwable throwable) {
        Log.d(TAG, StringFog.decrypt("") + throwable.getMessage());
    }

    private void showStopConfirmDialog(){
        DialogBuilder.create(getString(R.string.persuade_dialog_text))
                .buttonOption(ButtonOption.BOTH)
                .positiveButtonText(getString(R.string.persuade_dialog_positive))
                .negativeButtonText(getString(R.string.persuade_dialog_negative))
                .showCloseImage(false)
                .outSideCancel(true)
                .dismissAction(action -> {
                    if(action == DismissOption.NEGATIVE){
                        resetTestBtn();
                    }
                }).build()
                .show(requireActivity().getSupportFragmentManager(), StringFog.decrypt(""));
    }

    private void onNext(Void result) {
    }

    private void onComplete() {
    }

    private void resetTestBtn() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        setButtonAnim();
        speedTestRunning = false;
        testNowButton.setText(R.string.internet_test_now);
        speedometer.speedTo(0);
    }

    @OnClick(R.id.ll_security_check)
    public void securityCheckClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
        if (!WifiUtil.isConnect(requireActivity())) {
            Toast.makeText(requireActivity(), StringFog.decrypt(""), Toast.LENGTH_LONG).show();
            return;
        }
        SecurityCheckActivity.start(requireContext());
    }

    @OnClick(R.id.ll_network_booster)
    public void networkBoosterClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
        if (!WifiUtil.isConnect(requireActivity())) {
            Toast.makeText(requireActivity(), StringFog.decrypt(""), Toast.LENGTH_LONG).show();
            return;
        }
        SharePreferenceUtil.put(requireContext(), StringFog.decrypt(""), 0L);
        SpeedUpActivity.start(requireContext());
    }

    @OnClick(R.id.ll_virus_killer)
    public void virusKillerClick() {
        SharePreferenceUtil.put(requireContext(), StringFog.decrypt(""), 0L);
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
        VirusScanningActivity.start(requireContext());
    }

    @OnClick(R.id.ll_daily_booster)
    public void dailyBoosterClick() {
        SharePreferenceUtil.put(requireContext(), StringFog.decrypt(""), 0L);
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
        MemoryCleanActivity.start(requireContext());
    }

    @OnClick(R.id.ll_battery)
    public void batteryClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
        BatteryOptimizationActivity.start(requireContext());
    }

    @OnClick(R.id.ll_wifi_share)
    public void cpuCoolClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
        CPUCoolActivity.start(requireContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        resetTestBtn();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
