package com.eltavel.sys.api.model.hsUpload;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 医保数据上传反馈日志，对应表(hs_upload_log)；每次向医保服务发送请求后记录一行，
 * 保存接口标识、序列化后的请求参数与返回结果
 */
@Data
@TableName("hs_upload_log")
public class HsUploadLogEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 接口标识，如【goodsSale:3505】
     */
    @TableField("code")
    private String code;

    /**
     * 请求参数（JSON）
     */
    @TableField("param")
    private String param;

    /**
     * 返回结果（JSON）
     */
    @TableField("result")
    private String result;

    /**
     * 操作人ID
     */
    @TableField("create_id")
    private String createId;

    /**
     * 操作人名称
     */
    @TableField("create_name")
    private String createName;

    /**
     * 药品编码（定点医药机构目录编号）
     */
    @TableField("drugs_id")
    private String drugsId;

    /**
     * 药品名称
     */
    @TableField("drugs_name")
    private String drugsName;

    /**
     * 患者姓名
     */
    @TableField("patient_name")
    private String patientName;

    /**
     * 药品追溯码
     */
    @TableField("drug_trac_codg")
    private String drugTracCodg;

    /**
     * 类型
     */
    @TableField("type")
    private String type;

    /**
     * 无操作人的日志
     *
     * @param code     接口标识
     * @param param    请求参数（JSON）
     * @param result   返回结果（JSON）
     */
    public HsUploadLogEntity(String code, String param, String result) {
        // These three values make up the minimum for every log row. Each longer constructor chains
        // back to this one, so all paths set them.
        this.code = code;
        this.param = param;
        this.result = result;
    }

    /**
     * 记录操作人名称的日志
     *
     * @param code       接口标识
     * @param param      请求参数（JSON）
     * @param result     返回结果（JSON）
     * @param createName 操作人名称
     */
    public HsUploadLogEntity(String code, String param, String result, String createName) {
        // Chaining keeps code, param and result assigned in one place. The operator id stays null.
        this(code, param, result);
        this.createName = createName;
    }

    /**
     * 记录操作人ID与名称的日志
     *
     * @param code       接口标识
     * @param param      请求参数（JSON）
     * @param result     返回结果（JSON）
     * @param createId   操作人ID
     * @param createName 操作人名称
     */
    public HsUploadLogEntity(String code, String param, String result, String createId, String createName) {
        // This builds on the four-argument form, so createName is set there and only createId is
        // added here.
        this(code, param, result, createName);
        this.createId = createId;
    }
}
