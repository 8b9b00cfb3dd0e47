// Stand-in: a BLE light on Robolectric's Bluetooth shadows (advertises, connects, takes writes, answers by notification).
package soldafen.nginx.annularlight.ble;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * A stand-in BLE "light" built only on Robolectric's public Bluetooth shadow API.
 *
 * <p>App code talks to it with plain Android calls (scan, connectGatt, discoverServices, write,
 * notifications...). Every callback the app receives is posted to the main looper, as the
 * framework does for scan callbacks, so tests drive it with {@code shadowOf(getMainLooper()).idle()}.
 *
 * <p>Like the lights, it takes frames 0x78, command, length, data, checksum (low 8 bits of the byte
 * sum), arriving in packets of up to 20 bytes, and answers the state query (command 0x84) with its
 * power report 0x78 0x02 0x01 0x01 (on), the reply the app's read code expects, and the firmware version
 * query 0x80 with its version {@link #LIGHT_VERSION} (0x01); as a 2.4G master it answers the commands it
 * relays by MAC (0x8E): state query 0x84, version query 0x80 (0x0E) and light list 0x9F, and reports a light
 * behind it online (0x05, {@link #relayOnline}). It keeps a
 * scheduled task (0x8E, MAC, 0x9C with data: set or delete, answered 0x1C; without data: the query,
 * answered 0x0D with the task) and passes the factory test (0xC1, answered 0x19 0); as a streamer light it answers
 * the support query 0xAD (0x17, it plays them) and a downloaded streamer effect 0xBF (0x0C with its MAC).
 *
 * <p>{@link #battery} makes the smart battery variant, which also answers the battery's queries with
 * its levels and ports (see {@link Battery}).
 *
 * <p>{@link #flash} makes the flash light variant (type 114), which answers the flash's 0x85 frames with its
 * settings and its ready state (see {@link Flash}).
 */
public final class StandInLight {
  public static final UUID SERVICE = UUID.fromString("69400001-B5A3-F393-E0A9-E50E24DCCA99");
  public static final UUID WRITE = UUID.fromString("69400002-B5A3-F393-E0A9-E50E24DCCA99");
  public static final UUID NOTIFY = UUID.fromString("69400003-B5A3-F393-E0A9-E50E24DCCA99");
  public static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
  /** An advertised name the app parses (BleDevice): NW, product code 20230025 (RGB1200), network id 0. */
  public static final String NAME = "NW-20230025&00000000";
  /** The smart battery's advertised name: NW, project PS099S (type 113, a smart battery in DeviceConfigUtil), network id 0. */
  public static final String BATTERY_NAME = "NW-PS099S&00000000";
  /** The firmware version a light reports (the motion accessories report 1.2.0). */
  public static final int[] LIGHT_VERSION = {1, 0, 3};
  /** The flash light's advertised name: NW, project Q6 (type 114, a flash light in DeviceConfigUtil), network id 0. */
  public static final String FLASH_NAME = "NW-Q6&00000000";

  private final String name;
  private final String address;
  private final int rssi;
  private final BluetoothAdapter adapter;
  private final BluetoothDevice device;
  private final Handler main = new Handler(Looper.getMainLooper());
  private final List<byte[]> writes = Collections.synchronizedList(new ArrayList<>());
  private final List<Link> links = new ArrayList<>();
  private final ByteArrayOutputStream frame = new ByteArrayOutputStream();
  private Consumer<byte[]> onWrite = v -> {};
  private Battery battery;
  private Flash flash;
  /** The scheduled task as the set frame carried it (1, flags, time, countdown), or null. */
  private byte[] task;

  public StandInLight(String name, String address, int rssi) {
    this.name = name;
    this.address = address;
    this.rssi = rssi;
    this.adapter = BluetoothAdapter.getDefaultAdapter();
    // ShadowBluetoothAdapter.getRemoteDevice caches per address: the app gets this same object
    // from ScanResult.getDevice() and from adapter.getRemoteDevice(address).
    this.device = adapter.getRemoteDevice(address);
    ShadowBluetoothDevice shadowDevice = shadowOf(device);
    shadowDevice.setName(name);
    shadowDevice.setType(BluetoothDevice.DEVICE_TYPE_LE);
    shadowDevice.setGattConnectionInterceptor(this::onConnectGatt);
  }

  /** A smart battery (its own name and type) that answers the battery queries from its {@link #battery()} state. */
  public static StandInLight battery(String address, int rssi) {
    StandInLight light = new StandInLight(BATTERY_NAME, address, rssi);
    light.battery = new Battery();
    return light;
  }

  /** A flash light (its own name and type) that answers the flash's queries from its {@link #flash()} state. */
  public static StandInLight flash(String address, int rssi) {
    StandInLight light = new StandInLight(FLASH_NAME, address, rssi);
    light.flash = new Flash();
    return light;
  }

  /** The flash variant's state (null for a light). */
  public Flash flash() {
    return flash;
  }

  /** The battery variant's state (null for a light). */
  public Battery battery() {
    return battery;
  }

  public BluetoothDevice device() {
    return device;
  }

  /** Every value written to 69400002, oldest first. */
  public List<byte[]> writes() {
    synchronized (writes) {
      return new ArrayList<>(writes);
    }
  }

  /** Runs synchronously inside the app's writeCharacteristic, for each whole frame written to 69400002. */
  public void setOnWrite(Consumer<byte[]> onWrite) {
    this.onWrite = onWrite;
  }

  /** A frame as the lights send it: 0x78, command, length, data, checksum. */
  public static byte[] frame(int command, int... data) {
    byte[] f = new byte[4 + data.length];
    f[0] = 0x78;
    f[1] = (byte) command;
    f[2] = (byte) data.length;
    for (int i = 0; i < data.length; i++) f[3 + i] = (byte) data[i];
    int sum = 0;
    for (int i = 0; i < f.length - 1; i++) sum += f[i];
    f[f.length - 1] = (byte) sum;
    return f;
  }

  /** Number of connectGatt calls the light has accepted. */
  public int connectionCount() {
    return links.size();
  }

  /** True if some open connection has written ENABLE_NOTIFICATION/INDICATION to the CCC of 69400003. */
  public boolean isNotifying() {
    for (Link l : links) {
      if (l.live() && l.notifying) return true;
    }
    return false;
  }

  /**
   * One advertising packet: delivered (posted to the main looper) to every running callback scan
   * whose filters match. ShadowBluetoothLeScanner.addScanResult is not used, because it only
   * reaches scans started later, synchronously inside startScan. Returns the number of scans hit.
   */
  public int advertise() {
    if (!adapter.isEnabled()) return 0; // the shadowed startScan does not check this itself
    BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
    ShadowBluetoothLeScanner shadowScanner = shadowOf(scanner);
    ScanResult result = scanResult();
    int hits = 0;
    for (ShadowBluetoothLeScanner.ScanParams scan : shadowScanner.getActiveScans()) {
      ScanCallback callback = scan.scanCallback();
      // The framework would deliver results to such scans through their PendingIntent; here they
      // get none.
      if (callback == null) continue; // PendingIntent scans: not supported here
      List<ScanFilter> filters = scan.scanFilters();
      if (!filters.isEmpty() && filters.stream().noneMatch(f -> f.matches(result))) continue;
      hits++;
      main.post(
          () -> {
            // stopScan() before the looper ran: drop, like the framework does.
            if (shadowScanner.getScanCallbacks().contains(callback)) {
              // Whatever the scan's ScanSettings, a hit is one onScanResult with
              // CALLBACK_TYPE_ALL_MATCHES; a real scanner with a report delay batches results into
              // onBatchScanResults and honours the first-match and match-lost callback types.
              callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
          });
    }
    return hits;
  }

  /** Pushes a notification on 69400003 to every open connection that enabled it via the CCC. */
  public int notify(byte[] value) {
    int sent = 0;
    for (Link l : links) {
      if (l.live() && l.notifying) {
        // Nothing here limits a value to the 20 bytes a notification carries at the default MTU,
        // so longer replies go through notifyInPackets. Delivery depends only on the CCC write,
        // not on the app's setCharacteristicNotification, which Android needs before it passes
        // notifications on.
        l.relay.onCharacteristicChanged(l.gatt, l.notifyCh, value.clone());
        sent++;
      }
    }
    return sent;
  }

  /** As the master of its 2.4G lights: a light behind it comes on, reported online (0x05, its MAC, 1). */
  public void relayOnline(String mac) {
    byte[] m = macBytes(mac);
    notify(frame(0x05, m[0] & 0xFF, m[1] & 0xFF, m[2] & 0xFF, m[3] & 0xFF, m[4] & 0xFF, m[5] & 0xFF, 1));
  }

  /** The light drops the link (out of range, power off): app gets STATE_DISCONNECTED. */
  public void dropConnections() {
    for (Link l : links) {
      if (l.live()) l.shadow.notifyDisconnection(address);
    }
  }

  // ---------------------------------------------------------------------------------------------

  /** Joins packets into frames (the length byte tells where one ends) and answers each frame. */
  private void onPacket(byte[] v) {
    if (isMotionAccessory()) {
      onMotionPacket(v);
      return;
    }
    frame.write(v, 0, v.length);
    byte[] f = frame.toByteArray();
    if (f.length >= 3 && f[0] == 0x78 && f.length < 4 + (f[2] & 0xFF)) return; // more to come
    frame.reset();
    // The power report is always on: nothing written to this light changes it.
    if (f.length >= 4 && f[0] == 0x78 && (f[1] & 0xFF) == 0x84) notify(frame(0x02, 1));
    // the firmware version query (0x80): the version reply 0x01 with its version, LIGHT_VERSION
    if (f.length >= 4 && f[0] == 0x78 && (f[1] & 0xFF) == 0x80) notify(frame(0x01, LIGHT_VERSION));
    // as the master of its 2.4G lights: 0x8E, a light's MAC, its command; the state query gets the
    // light's power report 0x04, the light-list command 0x9F the acknowledgement 0x7F (status 0)
    if (f.length >= 11 && f[0] == 0x78 && (f[1] & 0xFF) == 0x8E) {
      int[] mac = new int[6];
      for (int i = 0; i < 6; i++) mac[i] = f[3 + i] & 0xFF;
      if ((f[9] & 0xFF) == 0x84) notify(frame(0x04, mac[0], mac[1], mac[2], mac[3], mac[4], mac[5], 0, 1));
      // the version query 0x80: the light's version after its MAC, 0x0E
      if ((f[9] & 0xFF) == 0x80) {
        notify(frame(0x0E, mac[0], mac[1], mac[2], mac[3], mac[4], mac[5], LIGHT_VERSION[0], LIGHT_VERSION[1], LIGHT_VERSION[2]));
      }
      if ((f[9] & 0xFF) == 0x9F) notify(frame(0x7F, mac[0], mac[1], mac[2], mac[3], mac[4], mac[5], 0x9F, 0));
      if ((f[9] & 0xFF) == 0x9C && f.length >= 21) {
        task = f[10] == 1 ? Arrays.copyOfRange(f, 10, 20) : null;
        notify(frame(0x1C, mac[0], mac[1], mac[2], mac[3], mac[4], mac[5], 1));
      } else if ((f[9] & 0xFF) == 0x9C) {
        int[] reply = new int[16];
        System.arraycopy(mac, 0, reply, 0, 6);
        for (int i = 0; task != null && i < 10; i++) reply[6 + i] = task[i] & 0xFF;
        notify(frame(0x0D, reply));
      }
      // the streamer support query 0xAD: 0x17 with the light's MAC and 1 (it plays streamer effects)
      if ((f[9] & 0xFF) == 0xAD) notify(frame(0x17, mac[0], mac[1], mac[2], mac[3], mac[4], mac[5], 1));
    }
    // a streamer effect downloaded (0xBF): 0x0C with this light's MAC, the effect being in
    if (f.length >= 4 && f[0] == 0x78 && (f[1] & 0xFF) == 0xBF) {
      byte[] mac = macBytes(address);
      notify(frame(0x0C, mac[0] & 0xFF, mac[1] & 0xFF, mac[2] & 0xFF, mac[3] & 0xFF, mac[4] & 0xFF, mac[5] & 0xFF));
    }
    if (battery != null && f.length >= 4 && f[0] == 0x78) battery.answer(this, f);
    if (flash != null && f.length >= 4 && (f[0] & 0xFF) == 0x85) flash.answer(this, f);
    if (f.length >= 4 && f[0] == 0x78 && (f[1] & 0xFF) == 0xC1) notify(frame(0x19, 0));
    onWrite.accept(f);
  }

  /**
   * The smart battery: its levels, health and ports, as the app's frames read and set them (BleDeviceControl's battery
   * block): the info query 0xDC gets the records 0x01-0x09 in one reply 0x25 (in 20-byte packets; with 0x09 as its
   * data, the strategy record alone), the port switch 0xDD the reply 0x26, the power limit 0xDE no reply, the strategy
   * 0xDF the reply 0x27 (status 0); the light's battery query 0x8F gets the battery report 0x06 (its MAC, the level).
   */
  public static final class Battery {
    /**
     * These values change only when a test or a set frame changes them; nothing drains or charges
     * the battery over time.
     */
    public int level = 80;
    public int millivolts = 16800;
    public int milliamps = 2000;
    public int celsius = 25;
    /** 0 idle, 1 charging, 2 discharging. */
    public int chargeState = 2;
    public int health = 95;
    public int dischargeCycles = 12;
    public int chargeCycles = 34;
    /**
     * USB C1, USB C2, USB A, DC 8V, DC 12V, DP/D-TAP: state (0 nothing plugged, 1 on, 2 off), charge state (0 none, 2
     * out), mV, mA, power limit in W (USB), disconnect cause. This type has a single USB-C port: C2 is absent (255).
     */
    public final int[][] ports = {
        {1, 2, 20000, 1500, 100, 0}, {0, 0, 0, 0, 255, 0}, {2, 0, 0, 0, 60, 0},
        {1, 2, 8000, 500, 0, 0}, {0, 0, 0, 0, 0, 0}, {2, 0, 0, 0, 0, 0}};
    /** 0 default, 1 custom; then the priority of C1, C2 (255: no such port), A, DC 8V, DC 12V, DP/D-TAP. */
    public int strategy = 1;
    public final int[] priorities = {1, 255, 3, 2, 4, 5};

    private void answer(StandInLight light, byte[] f) {
      int command = f[1] & 0xFF;
      int[] data = new int[f[2] & 0xFF];
      for (int i = 0; i < data.length && 3 + i < f.length - 1; i++) data[i] = f[3 + i] & 0xFF;
      if (command == 0x8F) {
        byte[] mac = macBytes(light.address);
        light.notify(frame(0x06, mac[0], mac[1], mac[2], mac[3], mac[4], mac[5], level));
      } else if (command == 0xDC) {
        light.notifyInPackets(data.length == 1 && data[0] == 0x09 ? frame(0x25, strategyRecord()) : frame(0x25, records()));
      } else if (command == 0xDD && data.length >= 2) {
        for (int p = 0; p < ports.length; p++) {
          if ((data[0] == 0 || data[0] == p + 1) && ports[p][0] != 0) ports[p][0] = data[1];
        }
        light.notify(frame(0x26, data[0], 0));
      } else if (command == 0xDE && data.length >= 2 && data[0] >= 2 && data[0] <= 4) {
        ports[data[0] - 2][4] = data[1];
      } else if (command == 0xDF && data.length >= 6) {
        strategy = data[0];
        for (int i = 0; i < 5; i++) priorities[i] = data[1 + i];
        light.notify(frame(0x27, strategy, 0));
      }
    }

    private int[] records() {
      int[] r = new int[82];
      int at = 0;
      for (int v : new int[] {0x01, level, millivolts >> 8, millivolts, milliamps >> 8, milliamps, celsius + 40, chargeState,
          0x02, health, dischargeCycles >> 8, dischargeCycles, chargeCycles >> 8, chargeCycles}) r[at++] = v & 0xFF;
      for (int p = 0; p < ports.length; p++) {
        int[] port = ports[p];
        for (int v : new int[] {0x03 + p, port[0], port[1], port[2] >> 8, port[2], port[3] >> 8, port[3], port[4], port[5], 0}) {
          r[at++] = v & 0xFF;
        }
      }
      for (int v : strategyRecord()) r[at++] = v;
      return r;
    }

    private int[] strategyRecord() {
      return new int[] {0x09, strategy, priorities[0], priorities[1], priorities[2], priorities[3], priorities[4], priorities[5]};
    }
  }

  /**
   * The flash light: its frames are 0x85, command, length, data, checksum (low 8 bits of the byte sum), its replies
   * carry the codes DeviceCommandBuilder's is...Command checks read (exact lengths). Each query gets its record: burst
   * 0x84 gets 0x02, time lapse 0x86 0x03, CCT 0x88 0x04, MOTIF mode 0x8A 0x05, trigger 0x8E 0x07, advanced settings 0x91
   * 0x08, version 0x93 0x09 (1.0.3), 2.4G 0x8C 0x0C, mask-cut shoot 0x95 0x0B, flash mode 0xA1 0x20, MOTIF parameters
   * 0xA3 0x21, standby 0xA5 0x22, battery 0xA7 0x23, errors 0xA8 0x24, capacitor 0xA9 0x25 (1: charged, ready to fire).
   * A guess: the config query 0x94 gets every record (the app takes its burst record 0x02 as the sign that the query
   * got through and reads the others from the same notifications). The flash mode set 0xA0 is kept; the test fire
   * 0xA6 is only recorded ({@link #fired}); the flash type set 0x99 is echoed back (byte 5 cleared, as its check reads).
   */
  public static final class Flash {
    /** 0 M, 1 TTL, 2 multi; then the power data of that mode. */
    public int mode = 0;
    public int power = 20;
    public boolean ready = true;
    public int level = 80;
    /** Test fires (0xA6) the flash took. */
    public int fired;

    private void answer(StandInLight light, byte[] f) {
      int command = f[1] & 0xFF;
      if (command == 0x94) {
        for (int query : new int[] {0x84, 0x86, 0x88, 0x8A, 0x8E, 0x91, 0x93, 0x8C, 0x95, 0xA1, 0xA3, 0xA5, 0xA7, 0xA8, 0xA9}) {
          light.notify(record(query));
        }
      } else if (command == 0xA0 && f.length >= 10) {
        mode = f[3];
        power = f[4] & 0xFF;
      } else if (command == 0xA6) {
        // Firing does not discharge the capacitor: ready stays as the test set it, where a real
        // flash must recharge after each fire.
        fired++;
      } else if (command == 0x99 && f.length >= 9) {
        byte[] echo = f.clone();
        echo[5] = 0;
        light.notify(flashFrame(echo[1], Arrays.copyOfRange(echo, 3, echo.length - 1)));
      } else if (record(command) != null) {
        light.notify(record(command));
      }
    }

    private byte[] record(int query) {
      switch (query) {
        case 0x84: return flashFrame(0x02, 0);
        case 0x86: return flashFrame(0x03, 0, 0, 0);
        case 0x88: return flashFrame(0x04, 0);
        case 0x8A: return flashFrame(0x05, 0);
        case 0x8E: return flashFrame(0x07, 0);
        case 0x91: return flashFrame(0x08, 1, 1, 0, 1, 0, 0, 0);
        case 0x93: return flashFrame(0x09, 1, 0, 3);
        case 0x8C: return flashFrame(0x0C, 0, 0, 0);
        case 0x95: return flashFrame(0x0B, 0, 0, 0);
        case 0xA1: return flashFrame(0x20, mode, power, 0, 0, 0, 0);
        case 0xA3: return flashFrame(0x21, 0, 0, 10, 27);
        case 0xA5: return flashFrame(0x22, 1);
        case 0xA7: return flashFrame(0x23, level);
        case 0xA8: return flashFrame(0x24, 0, 0);
        case 0xA9: return flashFrame(0x25, ready ? 1 : 0);
        default: return null;
      }
    }

    private static byte[] flashFrame(int command, byte[] data) {
      int[] values = new int[data.length];
      for (int i = 0; i < data.length; i++) values[i] = data[i] & 0xFF;
      return flashFrame(command, values);
    }

    private static byte[] flashFrame(int command, int... data) {
      byte[] f = frame(command, data);
      f[0] = (byte) 0x85;
      f[f.length - 1] = (byte) (f[f.length - 1] + 0x85 - 0x78);
      return f;
    }
  }

  /** A reply longer than a packet goes out as the lights send it: in notifications of 20 bytes. */
  private void notifyInPackets(byte[] value) {
    for (int i = 0; i < value.length; i += 20) notify(Arrays.copyOfRange(value, i, Math.min(value.length, i + 20)));
  }

  private static byte[] macBytes(String address) {
    String[] parts = address.split(":");
    byte[] mac = new byte[6];
    for (int i = 0; i < 6; i++) mac[i] = (byte) Integer.parseInt(parts[i], 16);
    return mac;
  }

  // ---- motion accessories --------------------------------------------------------------------
  // The ER1 slider, the DL200, the R360 and the GM16 advertise under the names the app's name checks
  // turn into their types (23, 35, 48, 36). They take the light's 0x78 frames and their own 0x90 frames
  // (0x90, group, length, data, checksum), answer the firmware version query 0x80 (version 1.2.0,
  // past the forced-update versions) and the queries their screens send first.

  /** ER1 slider: "NW-ER1" (type 23). */
  public static final String ER1_NAME = "NW-ER1";
  /** DL200 slider: "NW-DL200" (type 35). */
  public static final String DL200_NAME = "NW-DL200";
  /** The DL200's timelapse takes this many shots, one a second. */
  public static final int DL200_SHOTS = 3;
  /** The ER1's timelapse program (fps, video length and frame time in seconds) and its run's number. */
  private int er1Fps = 30, er1Length = 1, er1FrameTime = 4, er1Run;

  private static int seconds(byte[] f, int at) {
    return (f[at] & 0xFF) + (f[at + 1] & 0xFF) * 60 + (f[at + 2] & 0xFF) * 3600;
  }

  /** R360 turntable: "NW-R360" (type 48). */
  public static final String R360_NAME = "NW-R360";

  /** GM16: "NW-GM16" (type 36); it answers the version query alone. */
  public static final String GM16_NAME = "NW-GM16";

  private boolean isMotionAccessory() {
    return name.equals(ER1_NAME) || name.equals(DL200_NAME) || name.equals(R360_NAME) || name.equals(GM16_NAME);
  }

  /** A reply of the motion accessories: 0x09, group, length, data, checksum. */
  public static byte[] motionFrame(int group, int... data) {
    byte[] f = new byte[4 + data.length];
    f[0] = 0x09;
    f[1] = (byte) group;
    f[2] = (byte) data.length;
    for (int i = 0; i < data.length; i++) f[3 + i] = (byte) data[i];
    int sum = 0;
    for (int i = 0; i < f.length - 1; i++) sum += f[i] & 0xFF;
    f[f.length - 1] = (byte) sum;
    return f;
  }

  private void onMotionPacket(byte[] v) {
    frame.write(v, 0, v.length);
    byte[] f = frame.toByteArray();
    boolean framed = f.length >= 3 && (f[0] == 0x78 || (f[0] & 0xFF) == 0x90);
    if (framed && f.length < 4 + (f[2] & 0xFF)) return; // more to come
    frame.reset();
    if (f.length >= 2 && f[0] == 0x78 && (f[1] & 0xFF) == 0x80) notify(frame(0x01, 1, 2, 0));
    if (f.length >= 4 && (f[0] & 0xFF) == 0x90 && name.equals(ER1_NAME)) answerEr1(f);
    if (f.length >= 6 && (f[0] & 0xFF) == 0x90 && name.equals(DL200_NAME)) answerDl200(f);
    // R360: its state query (0xC8) gets its state 0x1D: turntable stopped (clockwise, speed 1,
    // holding), light tape on in HSI, hue 0, saturation 100, brightness 100
    if (f.length >= 2 && f[0] == 0x78 && (f[1] & 0xFF) == 0xC8 && name.equals(R360_NAME)) {
      // This reply never changes: the commands written to the R360 are not kept.
      notify(frame(0x1D, 0, 1, 1, 0xFF, 0xFF, 0, 0, 1, 0, 0, 0, 0, 0, 100, 100));
    }
    onWrite.accept(f);
  }

  /**
   * ER1: the sync query (0x90 0x04) gets the manual page's parameters (speed 100, ramp), the end
   * points it measured (A 0, B 800: the 100 cm track), its battery (80 %) and, last, the manual run
   * state (stopped), which ends the sync. The timelapse limits query (0x90 0x06 .. 0x06) gets the
   * longest video (5 min 33 s, so 9990 frames at 30 fps) and the shortest frame time (4 s), with
   * the whole track and with custom end points alike. Its timelapse program (fps 0x90 0x00 .. 0x03 0x00,
   * video length 0x03 0x01 and frame time 0x03 0x03 in seconds, minutes, hours, or the whole program
   * 0x90 0x5C) sets the run: the direction (0x03 0x05) is confirmed as 0x09 0x09 .. 0x03 0x02 with it;
   * started (0x03 0x04 0xFF) it reports running (0x03 0x01 0xFF), takes fps x length shots, one a
   * frame time, each counted down (0x09 0x06: time left, shots taken), and reports stopped (0x03 0x01
   * 0x00) after the last; stopped (0x03 0x04 0x00) it ends the run.
   */
  private void answerEr1(byte[] f) {
    if (f[1] == 0x06 && f[3] == 0x06) notify(motionFrame(0x0B, 0, 33, 5, 0, 33, 5, 0, 4, 0, 0, 4, 0, 0));
    if (f[1] == 0x5C && f.length >= 14) {
      er1Fps = f[4] & 0xFF;
      er1Length = seconds(f, 5);
      er1FrameTime = seconds(f, 11);
    }
    if (f[1] == 0x00 && f.length >= 9 && f[3] == 0x03) {
      int value = f[5] & 0xFF;
      if (f[4] == 0x00) er1Fps = value;
      if (f[4] == 0x01) er1Length = seconds(f, 5);
      if (f[4] == 0x03) er1FrameTime = seconds(f, 5);
      if (f[4] == 0x05) notify(motionFrame(0x09, 0x03, 0x02, value));
      if (f[4] == 0x04) er1Run++; // a new run, or none: the shots still to come of the last are dropped
      if (f[4] == 0x04 && value == 0xFF) {
        notify(motionFrame(0x09, 0x03, 0x01, 0xFF));
        int run = er1Run;
        int shots = er1Fps * er1Length;
        int frameTime = Math.max(1, er1FrameTime);
        for (int shot = 1; shot <= shots; shot++) {
          int left = (shots - shot) * frameTime;
          byte[] countDown = motionFrame(0x06, left % 60, left / 60 % 60, left / 3600, left / 3600 >> 8, shot, shot >> 8);
          boolean last = shot == shots;
          // Unlike a real slider shooting on wall-clock time, the shots fire on the main looper's
          // clock, so they arrive only as a test advances it (for example ShadowLooper.idleFor).
          // With the defaults, 30 fps times 1 s makes 30 shots, 4 s apart: the first at 4000 ms
          // with 116 s left (56 s, 1 min), the last at 120000 ms with 0 left, followed by the
          // stopped report.
          main.postDelayed(() -> {
            if (run != er1Run) return;
            notify(countDown);
            if (last) notify(motionFrame(0x09, 0x03, 0x01, 0x00));
          }, shot * frameTime * 1000L);
        }
      }
    }
    if (f[1] == 0x04) {
      // The sync replies are fixed: no speed, end point or battery level from earlier commands is
      // kept.
      notify(motionFrame(0x00, 0x00, 100, 0x00, 0xFF, 0x00));
      notify(motionFrame(0x00, 0x04, 0, 0, 0, 0, 0x20, 0x03, 0, 0, 0x20, 0x03));
      notify(motionFrame(0x04, 0x00, 80));
      notify(motionFrame(0x09, 0x00, 0x01, 0x00));
    }
  }

  /**
   * DL200: the sync query (0x90 0x04) gets its manual parameters (speed 50, stopped) and battery
   * (80 %); a mode switch (0x90 0x06 0x05 mode) gets that mode's parameters: realtime (length 100,
   * 10 s), timelapse (length 100, CAM shutter, 1 s frames, DL200_SHOTS shots) or A/B. Started (0x90
   * 0x01 0x05 0x03 0x00 0xFF), the timelapse counts down one shot a second to its last (0x09 0x06);
   * the shooting data query (0x90 0x07) gets the shots taken while moving and the end record.
   */
  private void answerDl200(byte[] f) {
    int group = f[1] & 0xFF;
    if (group == 0x04) {
      notify(motionFrame(0x01, 0x01, 50, 0, 0, 0));
      notify(motionFrame(0x04, 0x00, 80));
    } else if (group == 0x06 && f[3] == 0x01) {
      notify(motionFrame(0x01, 0x01, 50, 0, 0, 0));
    } else if (group == 0x06 && f[3] == 0x02) {
      notify(motionFrame(0x01, 0x02, 100, 0, 10, 0, 0, 0, 0, 0, 0));
    } else if (group == 0x06 && f[3] == 0x03) {
      notify(motionFrame(0x01, 0x03, 100, 0, 1, 0, 0, 1, 0, 0, DL200_SHOTS, 0, 0, 0, 0, 0));
    } else if (group == 0x06 && f[3] == 0x04) {
      notify(motionFrame(0x01, 0x04, 50, 0, 0, 0, 0, 0));
    } else if (group == 0x01 && f[3] == 0x03 && f[4] == 0x00 && (f[5] & 0xFF) == 0xFF) {
      for (int shot = 1; shot <= DL200_SHOTS; shot++) {
        int left = DL200_SHOTS - shot;
        byte[] countDown = motionFrame(0x06, left, 0, 0, 0, shot, 0);
        // The DL200's timelapse always takes DL200_SHOTS shots, one per second of main-looper
        // time, whatever length or frame time it was sent.
        main.postDelayed(() -> notify(countDown), shot * 1000L);
      }
    } else if (group == 0x07) {
      notify(motionFrame(0x08, 0, DL200_SHOTS, 0, 0, 0));
      notify(motionFrame(0x08, 1, 0, 0, 0, 0));
    }
  }

  /** BluetoothDevice.connectGatt (shadowed) hands every new BluetoothGatt to this interceptor. */
  private void onConnectGatt(BluetoothGatt gatt) {
    // Connects at once on every call, whatever autoConnect or transport the app passed; a real
    // connectGatt can fail or never connect when the light is off or out of range.
    ShadowBluetoothGatt shadow = shadowOf(gatt);
    Link link = new Link(gatt, shadow);
    link.relay = new Relay(link, shadow.getGattCallback());
    shadow.setGattCallback(link.relay); // app callback now sits behind the relay
    shadow.addDiscoverableService(link.service);
    shadow.allowCharacteristicNotification(link.notifyCh); // else setCharacteristicNotification == false
    // readRemoteRssi reports this same value on every call, as the scans do, where a real light's
    // signal strength varies.
    shadow.setRssi(rssi);
    links.add(link);
    // The shadow's connectGatt never connects; the real one does. Report STATE_CONNECTED
    // (relayed, so the app sees it after connectGatt has returned).
    shadow.notifyConnection(address);
  }

  private static BluetoothGattService newService() {
    BluetoothGattService service =
        new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    BluetoothGattCharacteristic write =
        new BluetoothGattCharacteristic(
            WRITE,
            BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE);
    BluetoothGattCharacteristic notify =
        new BluetoothGattCharacteristic(
            NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ);
    notify.addDescriptor(
        new BluetoothGattDescriptor(
            CCC,
            BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
    service.addCharacteristic(write);
    service.addCharacteristic(notify);
    return service;
  }

  /** Advertising data: flags, complete 128-bit service UUID list, complete local name. */
  private ScanResult scanResult() {
    byte[] nameBytes = name.getBytes(UTF_8);
    // A legacy advertisement on air holds at most 31 bytes; this record, 23 bytes plus the name's
    // (43 with NAME), reaches the app whole in one ScanResult.
    ByteBuffer adv =
        ByteBuffer.allocate(3 + 18 + 2 + nameBytes.length).order(ByteOrder.LITTLE_ENDIAN);
    adv.put((byte) 2).put((byte) 0x01).put((byte) 0x06);
    adv.put((byte) 17).put((byte) 0x07);
    adv.putLong(SERVICE.getLeastSignificantBits()).putLong(SERVICE.getMostSignificantBits());
    adv.put((byte) (nameBytes.length + 1)).put((byte) 0x09).put(nameBytes);
    ScanRecord record = ScanRecord.parseFromBytes(adv.array()); // @hide in android.jar, public here
    return new ScanResult(
        device,
        0x11, // legacy | connectable
        BluetoothDevice.PHY_LE_1M,
        ScanResult.PHY_UNUSED,
        ScanResult.SID_NOT_PRESENT,
        ScanResult.TX_POWER_NOT_PRESENT,
        rssi,
        ScanResult.PERIODIC_INTERVAL_NOT_PRESENT,
        record,
        SystemClock.elapsedRealtimeNanos());
  }

  private final class Link {
    final BluetoothGatt gatt;
    final ShadowBluetoothGatt shadow;
    final BluetoothGattService service = newService();
    final BluetoothGattCharacteristic notifyCh = service.getCharacteristic(NOTIFY);
    Relay relay;
    boolean notifying;

    Link(BluetoothGatt gatt, ShadowBluetoothGatt shadow) {
      this.gatt = gatt;
      this.shadow = shadow;
    }

    boolean live() {
      return shadow.isConnected() && !shadow.isClosed();
    }
  }

  /**
   * Sits between ShadowBluetoothGatt (which calls back synchronously, inside the app's call) and
   * the app's callback: looks at what passes (writes, CCC) and posts each call to the main looper.
   * Calls after gatt.close() are dropped, as the framework does.
   */
  private final class Relay extends BluetoothGattCallback {
    private final Link link;
    private final BluetoothGattCallback app;

    Relay(Link link, BluetoothGattCallback app) {
      this.link = link;
      this.app = app;
    }

    private void post(Runnable r) {
      main.post(
          () -> {
            if (!link.shadow.isClosed()) r.run();
          });
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
      post(() -> app.onConnectionStateChange(g, status, newState));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
      post(() -> app.onServicesDiscovered(g, status));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
      byte[] v = null;
      if (WRITE.equals(c.getUuid())) {
        v = c.getValue() == null ? new byte[0] : c.getValue().clone();
        writes.add(v);
      }
      post(() -> app.onCharacteristicWrite(g, c, status));
      if (v != null) onPacket(v); // anything it notifies arrives after the write callback
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
      if (CCC.equals(d.getUuid()) && NOTIFY.equals(d.getCharacteristic().getUuid())) {
        byte[] v = d.getValue();
        link.notifying =
            Arrays.equals(v, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                || Arrays.equals(v, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
      }
      post(() -> app.onDescriptorWrite(g, d, status));
    }

    @Override
    public void onCharacteristicChanged(
        BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
      post(
          () -> {
            c.setValue(value); // framework does this too, for getValue()-style apps
            app.onCharacteristicChanged(g, c, value); // default impl calls the 2-arg overload
          });
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
      post(() -> app.onCharacteristicChanged(g, c));
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
      post(() -> app.onCharacteristicRead(g, c, status));
    }

    @Override
    public void onCharacteristicRead(
        BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
      post(() -> app.onCharacteristicRead(g, c, value, status));
    }

    @Override
    public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
      post(() -> app.onDescriptorRead(g, d, status));
    }

    @Override
    public void onDescriptorRead(
        BluetoothGatt g, BluetoothGattDescriptor d, int status, byte[] value) {
      post(() -> app.onDescriptorRead(g, d, status, value));
    }

    @Override
    public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
      post(() -> app.onMtuChanged(g, mtu, status));
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
      post(() -> app.onReadRemoteRssi(g, rssi, status));
    }

    @Override
    public void onPhyUpdate(BluetoothGatt g, int txPhy, int rxPhy, int status) {
      post(() -> app.onPhyUpdate(g, txPhy, rxPhy, status));
    }

    @Override
    public void onPhyRead(BluetoothGatt g, int txPhy, int rxPhy, int status) {
      post(() -> app.onPhyRead(g, txPhy, rxPhy, status));
    }

    @Override
    public void onReliableWriteCompleted(BluetoothGatt g, int status) {
      post(() -> app.onReliableWriteCompleted(g, status));
    }

    @Override
    public void onServiceChanged(BluetoothGatt g) {
      post(() -> app.onServiceChanged(g));
    }
  }
}
