/*
 * Drives a four-channel BLE test screen. Each channel's brightness is an ObservableInt for data
 * binding, and the up and down commands step it by one within 0 to 100. Each new level is written
 * to the device at once through setData. Two fixed frames, built once in onCreate, put the device
 * into test mode or reset it; once either write succeeds, restRBG sets the channel levels to
 * preset values. Every write goes to App's mDevice on the same pair of UUID strings. The
 * observables and frames exist only after onCreate, so no command may run before it.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;

import unnamed.BindingCommand;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleWriteCallback;
import unnamed.ToastUtils2;

public class RgbTestViewModel extends BaseViewModel {

    /**
     * Built once in onCreate and sent unchanged on every press of testModeCommand or resetCommand.
     */
    private byte[] testModeData;
    private byte[] resetData;

    /**
     * Null until onCreate, which gives each channel 100, the top of the 0 to 100 range the
     * commands keep.
     */
    public ObservableInt channel1Brightness;
    public ObservableInt channel2Brightness;
    public ObservableInt channel3Brightness;
    public ObservableInt channel4Brightness;

    public RgbTestViewModel(@NonNull Application application) {
        super(application);

        // restRBG runs only in onWriteSuccess, so the on-screen levels change only after the
        // device has taken the frame.
        testModeCommand = new BindingCommand<>(() -> {
            BleManager.getInstance().write(App.getInstance().mDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400002-B5A3-F393-E0A9-E50E24DCCA99",
                    testModeData, new BleWriteCallback(){
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            Log.d("data","onWriteSuccess:");
                            restRBG();
                            ToastUtils2.showLong("测试模式");
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                        }
                    });
        });
        resetCommand = new BindingCommand<>(() -> {
            BleManager.getInstance().write(App.getInstance().mDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400002-B5A3-F393-E0A9-E50E24DCCA99",
                    resetData, new BleWriteCallback(){
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            Log.d("data","onWriteSuccess:");
                            restRBG();
                            ToastUtils2.showLong("复位！！");
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                        }
                    });
        });
        // The bound is checked before the increment, so the level stops at 100: at 99 a press sets
        // 100 and sends setData(0xf1, 100), and a further press changes and writes nothing.
        channel1UpCommand = new BindingCommand<>(() -> {
            if(channel1Brightness.get()<100){
                channel1Brightness.set(channel1Brightness.get()+1);
                setData(0xf1,channel1Brightness.get());
            }
        });
        // Mirror of the up command: at 1 a press sets 0 and writes it, and at 0 nothing happens.
        channel1DownCommand = new BindingCommand<>(() -> {
            if(channel1Brightness.get()>0){
                channel1Brightness.set(channel1Brightness.get()-1);
                setData(0xf1,channel1Brightness.get());
            }

        });
        // Channels 2 to 4 repeat the channel 1 pattern, passing their own code (0xf2, 0xf3, 0xf4)
        // to setData.
        channel2UpCommand = new BindingCommand<>(() -> {
            if(channel2Brightness.get()<100){
                channel2Brightness.set(channel2Brightness.get()+1);
                setData(0xf2,channel2Brightness.get());
            }
        });
        channel2DownCommand = new BindingCommand<>(() -> {
            if(channel2Brightness.get()>0){
                channel2Brightness.set(channel2Brightness.get()-1);
                setData(0xf2,channel2Brightness.get());
            }

        });
        channel3UpCommand = new BindingCommand<>(() -> {
            if(channel3Brightness.get()<100){
                channel3Brightness.set(channel3Brightness.get()+1);
                setData(0xf3,channel3Brightness.get());
            }

        });
        channel3DownCommand = new BindingCommand<>(() -> {
            if(channel3Brightness.get()>0){
                channel3Brightness.set(channel3Brightness.get()-1);
                setData(0xf3,channel3Brightness.get());
            }

        });
        channel4UpCommand = new BindingCommand<>(() -> {
            if(channel4Brightness.get()<100){
                channel4Brightness.set(channel4Brightness.get()+1);
                setData(0xf4,channel4Brightness.get());
            }

        });
        channel4DownCommand = new BindingCommand<>(() -> {
            if(channel4Brightness.get()>0){
                channel4Brightness.set(channel4Brightness.get()-1);
                setData(0xf4,channel4Brightness.get());
            }
        });
    }

    public BindingCommand testModeCommand;
    public BindingCommand resetCommand;
    public BindingCommand channel1UpCommand;
    public BindingCommand channel1DownCommand;
    public BindingCommand channel2UpCommand;
    public BindingCommand channel2DownCommand;
    public BindingCommand channel3UpCommand;
    public BindingCommand channel3DownCommand;
    public BindingCommand channel4UpCommand;
    public BindingCommand channel4DownCommand;

    /**
     * Called from both write-success callbacks. Channels 1 to 3 become 50 and channel 4 becomes 1,
     * which are not the 100 that onCreate starts them with.
     */
    private void restRBG(){
        channel1Brightness.set(50);
        channel2Brightness.set(50);
        channel3Brightness.set(50);
        channel4Brightness.set(1);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        channel1Brightness = new ObservableInt(100);
        channel2Brightness = new ObservableInt(100);
        channel3Brightness = new ObservableInt(100);
        channel4Brightness = new ObservableInt(100);

        // Both frames use setLightValue with a middle argument of 1, the same form as setData.
        testModeData = BleDeviceControl.getInstance().setLightValue(0xf0,1,0xaa);
        resetData = BleDeviceControl.getInstance().setLightValue(0xf5,1,0xcc);
    }





    /**
     * Builds a frame from the channel code, 1 and the level through setLightValue, and writes it
     * to App's mDevice. It neither reads nor changes the observables, so callers set them first.
     */
    public void setData(int channel,int brightness){
        byte[] data = BleDeviceControl.getInstance().setLightValue(channel,1,brightness);

        BleManager.getInstance().write(App.getInstance().mDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400002-B5A3-F393-E0A9-E50E24DCCA99",
                data, new BleWriteCallback(){
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.d("data","onWriteSuccess:");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
    }

}
