/*
 * Two scan states: idle, or a scan in progress.
 */
package soldafen.clj.fastble.data;

/**
 * Whether BleManager is scanning.
 */
public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
