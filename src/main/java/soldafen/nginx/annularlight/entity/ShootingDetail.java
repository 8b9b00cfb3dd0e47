/*
 * Records one entry of a shooting sequence, made of a serial number, a type code and a shot count.
 * The no-argument constructor and clear both start serialNum at 1, while the three-argument
 * constructor stores all values unchanged.
 */
package soldafen.nginx.annularlight.entity;

public class ShootingDetail {
    /**
     * 序号
     */
    private int serialNum;

    /**
     * 拍摄类型
     */
    private int type;

    /**
     * 拍摄的张数
     */
    private int number;

    public ShootingDetail() {
        this.serialNum = 1;
    }

    /**
     * Returns the object to exactly the no-argument constructor's state so it can be reused, with
     * type and number at 0.
     */
    public void clear(){
        this.serialNum = 1;
        this.type = 0;
        this.number = 0;
    }

    public ShootingDetail(int serialNum, int type, int number) {
        this.serialNum = serialNum;
        this.type = type;
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public int getType() {
        return type;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ShootingDetail{" +
                "serialNum=" + serialNum +
                ", type=" + type +
                ", number=" + number +
                '}';
    }
}
