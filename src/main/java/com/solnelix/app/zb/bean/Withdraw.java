/*
 * Models one withdrawal entry: the amount as text, the time as a long and a settlement status
 * code. Display helpers add a currency sign to the amount, map the status to a label and format
 * the time. The no-argument constructor leaves time and status at 0, which the helpers treat as
 * unset.
 */
package com.solnelix.app.zb.bean;

import com.solnelix.app.shop.net.TimeFormatter;

import java.io.Serializable;

/**
 * @description (不建议使用此类)
 */
@Deprecated
public class Withdraw implements Serializable {
    private static final long serialVersionUID = 525286453535267923L;
    /**
     * Settlement status codes 1 to 3 read by getStatusStr; setStatus accepts any int.
     */
    public static final int WAIT_CLEAN = 1;
    public static final int CLEANING = 2;
    public static final int FINISH = 3;

    private String amount;
    private long time;
    private int status;

    public Withdraw() {}

    public Withdraw(String amount, long time, int status){
        this.amount = amount;
        this.time = time;
        this.status = status;
    }

    public String getAmount() {
        // Example: "12.50" returns "￥12.50" and null returns an empty string. toString shows the
        // raw amount without the sign.
        return amount == null ? "" : "￥" + amount;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr(){
        String statusStr = "";
        // Any status outside 1 to 3, including the default 0, leaves the label empty.
        switch (status){
            case WAIT_CLEAN:
                statusStr = "未结算";
                break;
            case CLEANING:
                statusStr = "结算中";
                break;
            case FINISH:
                statusStr = "已结算";
                break;
        }
        return statusStr;
    }

    public long getTime() {
        return time;
    }

    public String getTimeStr() {
        // A time of 0 counts as unset and gives an empty string; only a nonzero time is passed to
        // TimeFormatter.
        return 0 == time ? "" : TimeFormatter.format(getTime());
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "Withdraw{" +
                "amount='" + amount + '\'' +
                ", time=" + time +
                ", status=" + status +
                '}';
    }
}
