/*
 * Carries report query criteria as plain mutable fields: supplier, department, warehouses, in/out
 * type and method, start/end/before times kept as unparsed strings, patient, doctor, drug,
 * classification and entry codes, plus whatever it inherits from OnlyPageEntity. It holds no
 * logic, so every check or conversion of these values happens in its callers.
 */
package com.eltavel.sys.api.dto.material.reportCount;

import com.eltavel.sys.api.model.base.OnlyPageEntity;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok generates getters, setters, toString, equals and hashCode, but by default equals and
 * hashCode skip fields inherited from OnlyPageEntity.
 */
@Data
public class SysReportCountDto extends OnlyPageEntity implements Serializable{

    /**
     * A fixed UID keeps serialized instances readable after compatible field changes; changing it
     * rejects them with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**供应商id */
    private String supplierId;

    /** 出入库类型 */
    private String inOutType;

    /**出入库方式 */
    private String inOutMethod;

    /** 租户id */
    private Integer tenantId;

    /** 科室id */
    private String departmentId;

    /** 科室名称 */
    private String departmentName;

    // 0-药品;1-耗材
    private String drugsType;
    // 1-三级物资;2-二级物资;3-一级物资
    private String materialType;

    /**省或市携带的参数 */
    private String search;

    /**出库方式 */
    private String outboundMethod;

    /**出库库房 */
    private String outboundWarehouse;

    /**入库库房 */
    private String warehousingWarehouse;

    /**入库方式 */
    private String warehousingMethod;

    /** 开始时间*/
    private String startTime;

    /** 结束时间*/
    private String endTime;

    /** 领用时间之前*/
    private String beforeTime;

    /** 仓库id*/
    private String warehouse;

    /**患者名*/
    private String patientName;

    /**开方医生名*/
    private String prescribingDoctorName;

    /**诊断 */
    private String diagnosis;

    /**药品名 */
    private String drugsName;

    /**'1-收费项目;2-一次性项目;3-固定资产;4-低值耗材;5-参与分析，费用暂时不归集;默认取值的是1' */
    private  String focusType;

    /**0 全部 1 出库 2 入库 */
    private String inOutDetailExportType;

    /**分类id */
    private Integer classificationId;

    /**供应商名 */
    private String supplierName;

    /**查询条件中入库的代码code */
    private String cardNos;

    /**查询条件中入库的code */
    private List<String> cardNoList;


}
