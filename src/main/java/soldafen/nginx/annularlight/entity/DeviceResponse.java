/*
 * Wraps a reply made of a numeric status code, a short message and an array of typed items, with a
 * toString that prints each array element.
 */
package soldafen.nginx.annularlight.entity;

import java.util.Arrays;

/**
 * 工厂测试回复的信息
 */
public class DeviceResponse<T> {
    /**
     * 返回状态
     */
    private int CODE;
    /**
     * 简单信息
     */
    private String Message;
    /**
     * 具体数据
     */
    private T[] Data;

    /**
     * Arrays.toString prints "null" when Data is unset, so logging a reply with no data does not
     * throw.
     */
    @Override
    public String toString() {
        return "DeviceResponse{" +
                "CODE=" + CODE +
                ", Message='" + Message + '\'' +
                ", Data=" + Arrays.toString(Data) +
                '}';
    }

    public int getCode() {
        return CODE;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * response.
     */
    public T[] getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int CODE) {
        this.CODE = CODE;
    }

    public void setData(T[] data) {
        Data = data;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
