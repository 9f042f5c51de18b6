/*
 * Patrol car summary with a name, a plate number and two Integer flags where 0 means no. Because
 * the flags are Integer rather than boolean, Lombok names their getters getIsLastPatrolCar and
 * getIsClosed, and null means unset.
 */
package com.eltavel.sys.api.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 云巡诊车主表-查询结果
 */
@Data
public class SysPatrolCarVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer id;

    /**
     * 巡诊车名称
     */
    private String name;

    /**
     * 车牌号
     */
    private String plateNumber;

    /**
     * 是否最后一辆巡诊车（0 否）
     */
    private Integer isLastPatrolCar;

    /**
     * 是否关闭（0 否）
     */
    private Integer isClosed;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;
}
