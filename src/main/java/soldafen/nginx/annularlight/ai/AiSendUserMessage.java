package soldafen.nginx.annularlight.ai;

// 发送给ai的用户信息格式
public class AiSendUserMessage {

    /**
     * These are the two input modes the class itself uses. The setter and the two-argument
     * constructor still accept any string.
     */
    public static final String KEYBOARD = "keyboard";
    public static final String VOICE = "voice";

    private String msg;
    private String inputMode;

    public AiSendUserMessage() {
        msg = "";
        inputMode = KEYBOARD;
    }

    /**
     * Puts the object back into the same state the no-argument constructor produces, so one
     * instance can be reused between messages.
     */
    public void clear() {
        msg = "";
        inputMode = KEYBOARD;
    }

    /**
     * Stores both arguments unchecked. A null inputMode prints as inputMode='null' in toString.
     */
    public AiSendUserMessage(String msg, String inputMode) {
        this.msg = msg;
        this.inputMode = inputMode;
    }

    public String getInputMode() {
        return inputMode;
    }

    public String getMsg() {
        return msg;
    }

    public void setInputMode(String inputMode) {
        this.inputMode = inputMode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "AiSendUserMessage{" +
            "msg='" + msg + '\'' +
            ", inputMode='" + inputMode + '\'' +
            '}';
    }
}
