/*
 * A serializable holder of string fields whose accessors, equals, hashCode and toString are
 * generated by Lombok's @Data.
 */
package app.pay;

import java.io.Serializable;

import lombok.Data;

/**
 * 临时停车缴费记录：车牌、入场时间、停车时长（分钟）、应缴金额、订单标识
 */
@Data
public class CarPayRecord implements Serializable {
    private String strNumber;
    private String creatTime;
    private String stopTime;
    private String payMoney;
    private String onlyStr;
}
