/*
 * One-method interface whose implementers each return one text string.
 */
package unnamed;

/**
 * PickerTextProvider 文本提供者接口
 */

public interface PickerTextProvider {
     String getPickerViewText();
}
