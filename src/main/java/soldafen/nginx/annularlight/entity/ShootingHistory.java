/*
 * Collects the results of one shooting run: a stop-time text, a run count starting at 1, three
 * shot counts and a list of ShootingDetail entries. Each count is set on its own, and nothing
 * keeps totalNum equal to sportNum plus pointNum.
 */
package soldafen.nginx.annularlight.entity;

import java.util.ArrayList;
import java.util.List;

public class ShootingHistory {
    private String effectCreateTime;//动作停止的时间
    private int shootingCount;//拍摄的次数
    private int totalNum;//拍摄的总数
    private int sportNum;//动作的张数，除去暂停
    private int pointNum;//暂停的张数

    private List<ShootingDetail> shootingDetails = new ArrayList<>();

    public ShootingHistory() {
        this.shootingCount = 1;
    }

    /**
     * effectCreateTime starts as null but becomes an empty string here. The list is emptied in
     * place, which also empties any list a caller passed to setShootingDetails, so the current
     * list must be non-null.
     */
    public void clear(){
        this.effectCreateTime = "";
        this.shootingCount = 1;
        this.totalNum = 0;
        this.sportNum = 0;
        this.pointNum = 0;
        shootingDetails.clear();
    }

    public String getEffectCreateTime() {
        return effectCreateTime;
    }

    public int getPointNum() {
        return pointNum;
    }

    public int getShootingCount() {
        return shootingCount;
    }

    /**
     * Returns the live list, so adding entries to the result changes this history.
     */
    public List<ShootingDetail> getShootingDetails() {
        return shootingDetails;
    }

    public int getSportNum() {
        return sportNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setEffectCreateTime(String effectCreateTime) {
        this.effectCreateTime = effectCreateTime;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }


    public void setShootingCount(int shootingCount) {
        this.shootingCount = shootingCount;
    }

    public void setShootingDetails(List<ShootingDetail> shootingDetails) {
        this.shootingDetails = shootingDetails;
    }

    public void setSportNum(int sportNum) {
        this.sportNum = sportNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

}
