/*
 * Single transfer shape for the patrol-car table, used for query, insert, update and delete. The
 * 0/1-style flags are Integer, so null stays distinct from 0. Both timestamps are written by
 * Jackson as yyyy-MM-dd HH:mm:ss in GMT+8; an instant at 00:00:00 UTC is output as 08:00:00.
 */
package com.eltavel.sys.api.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 云巡诊车主表-查询/新增/更新/删除
 */
@Data
public class SysPatrolCarDTO implements Serializable {
    /**
     * Changing this breaks deserialization of existing serialized cars.
     */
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
     * 租户id
     */
    private Integer tenantId;

    /**
     * 是否最后一辆巡诊车（0 否）
     */
    private Integer isLastPatrolCar;

    /**
     * 是否关闭（0 否）
     */
    private Integer isClosed;

    /**
     * 是否删除（0 否）
     */
    private Integer isDeleted;

    /**
     * 创建人id
     */
    private Integer createId;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    /**
     * 修改人id
     */
    private Integer updateId;

    /**
     * 修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;
}
