/*
 * Maps sys_item_hosp_insur_rela. Each row links a hospital item's code and name to an insurance
 * item's code and name for one tenant. startTime and endTime bound when the link applies, and
 * valiFlag, "1" or "0", marks the current row. itemType "1" means a drug. The id is
 * database-generated. All four dates serialize as yyyy-MM-dd HH:mm:ss in GMT+8. The audit ids
 * createId and updateId are Integers here, unlike SysExceptionEntity's string createId, so code
 * copying between them must convert.
 */
package com.eltavel.sys.api.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 收费关联医保表：保存院内收费项目与医保收费项目的关联信息，院内编码或医保编码变化时
 * 旧数据记录失效时间并置为无效，同时生成一条新的有效数据
 */
@Data
@TableName("sys_item_hosp_insur_rela")
public class SysItemHospInsurRela implements Serializable {
    /**
     * Fixed serialization id for relation rows.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 租户ID
     */
    @TableField("tenant_id")
    private Integer tenantId;

    /**
     * 院内项目编码（药品id等）
     */
    @TableField("item_id_hosp")
    private String itemIdHosp;

    /**
     * 院内项目名称
     */
    @TableField("item_name_hosp")
    private String itemNameHosp;

    /**
     * 医保项目编码
     */
    @TableField("insur_item_code")
    private String insurItemCode;

    /**
     * 医保项目名称
     */
    @TableField("insur_item_name")
    private String insurItemName;

    /**
     * 项目目录类型 1:药品
     */
    @TableField("item_type")
    private String itemType;

    /**
     * 生效时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField("start_time")
    private Date startTime;

    /**
     * 失效时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField("end_time")
    private Date endTime;

    /**
     * 有效标志 1:有效 0:无效
     */
    @TableField("vali_flag")
    private String valiFlag;

    /**
     * 创建人ID
     */
    @TableField("create_id")
    private Integer createId;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField("create_time")
    private Date createTime;

    /**
     * 修改人ID
     */
    @TableField("update_id")
    private Integer updateId;

    /**
     * 修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField("update_time")
    private Date updateTime;
}
