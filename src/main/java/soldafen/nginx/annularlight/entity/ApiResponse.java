/*
 * Wraps a numeric status code and a message together with a payload of type T; the getters and
 * setters store values as given, without checking them.
 */
package soldafen.nginx.annularlight.entity;

public class ApiResponse<T> {
    private int CODE;
    private String Message;
    private T Data;

    public int getCode() {
        return CODE;
    }

    public void setCode(int CODE) {
        this.CODE = CODE;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public T getData() {
        return Data;
    }

    public void setData(T Data) {
        this.Data = Data;
    }
}
