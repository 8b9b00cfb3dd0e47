/*
 * Test screen view model that writes raw frames to the app's current device over BLE. onCreate
 * must run before any command, since it builds the test frame and the three levels; until then
 * testPacket and the ObservableInt fields are null. Each level starts at 100 and moves by one per
 * tap within 0 to 100. Every change is written at once through setData, with codes 0xF6, 0xF7 and
 * 0xF8 for levels one, two and three. Write failures are ignored.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;

import unnamed.BleDeviceControl;
import unnamed.ToastUtils2;
import unnamed.BleManager;
import unnamed.BindingCommand;
import unnamed.BleWriteCallback;

public class GLTestViewModel extends BaseViewModel {
    private byte[] testPacket;
    public ObservableInt levelOne;
    public ObservableInt levelTwo;
    public ObservableInt levelThree;
    public BindingCommand sendTestCommand = new BindingCommand<Boolean>(() -> {
        // Sends the frame built once in onCreate, reusing the same array on every tap; only a
        // successful write shows a toast.
        BleManager.getInstance().write(
                App.getInstance().mDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400002-B5A3-F393-E0A9-E50E24DCCA99",
                testPacket,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] data) {
                        // 发送数据到设备成功
                        Log.d("data", "onWriteSuccess:");
                        ToastUtils2.showLong("测试模式");
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        // 发送数据到设备失败
                    }
                });
    });

    public GLTestViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        levelOne = new ObservableInt(100);
        levelTwo = new ObservableInt(100);
        levelThree = new ObservableInt(100);
        // The test frame is fixed for the model's life, so every test tap sends identical bytes.
        testPacket = BleDeviceControl.getInstance().setLightValue(0xF0, 1, 0xAA);

    }

    public BindingCommand increaseLevelOneCommand = new BindingCommand<Boolean>(() -> {
        // At 100 the tap does nothing and sends nothing; at 99 it moves to 100 and sends 100 with
        // code 0xF6.
        if (levelOne.get() < 100) {
            levelOne.set(levelOne.get() + 1);
            setData(0xF6, levelOne.get());
        }
    });

    /**
     * Builds a frame from code and value with setLightValue and writes it to App.mDevice only, not
     * to a device list, with no retry on failure.
     */
    public void setData(int code, int data) {
        byte[] packet = BleDeviceControl.getInstance().setLightValue(code, 1, data);
        BleManager.getInstance().write(
                App.getInstance().mDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400002-B5A3-F393-E0A9-E50E24DCCA99",
                packet,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] data) {
                        // 发送数据到设备成功
                        Log.d("data", "onWriteSuccess:");
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        // 发送数据到设备失败
                    }
                });
    }

    public BindingCommand decreaseLevelOneCommand = new BindingCommand<Boolean>(() -> {
        // At 0 nothing is sent; from 100, one tap stores and sends 99.
        if (levelOne.get() > 0) {
            levelOne.set(levelOne.get() - 1);
            setData(0xF6, levelOne.get());
        }
    });
    public BindingCommand increaseLevelTwoCommand = new BindingCommand<Boolean>(() -> {
        if (levelTwo.get() < 100) {
            levelTwo.set(levelTwo.get() + 1);
            setData(0xF7, levelTwo.get());
        }
    });
    public BindingCommand decreaseLevelTwoCommand = new BindingCommand<Boolean>(() -> {
        if (levelTwo.get() > 0) {
            levelTwo.set(levelTwo.get() - 1);
            setData(0xF7, levelTwo.get());
        }
    });
    public BindingCommand increaseLevelThreeCommand = new BindingCommand<Boolean>(() -> {
        if (levelThree.get() < 100) {
            levelThree.set(levelThree.get() + 1);
            setData(0xF8, levelThree.get());
        }
    });
    public BindingCommand decreaseLevelThreeCommand = new BindingCommand<Boolean>(() -> {
        if (levelThree.get() > 0) {
            levelThree.set(levelThree.get() - 1);
            setData(0xF8, levelThree.get());
        }
    });

}
