/*
 * Maps one row of the hs_upload_bak table to a MyBatis-Plus entity, each field bound to its column
 * by name, while Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.eltavel.sys.api.model.hsUpload;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 上传备份记录，对应表(hs_upload_bak)
 */
@Data
@TableName("hs_upload_bak")
public class HsUploadBak {

    /**
     * The database assigns this value by auto-increment on insert, so it stays null on a new
     * object until the row is saved.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    @TableField(value = "prescription_id")
    private String prescriptionId;

    /**
     * 参数
     */
    @TableField(value = "param")
    private String param;

    /**
     * 药品追溯码
     */
    @TableField(value = "drug_trac_codg")
    private String drugTracCodg;

    /**
     * 患者姓名
     */
    @TableField(value = "patient_name")
    private String patientName;
}
