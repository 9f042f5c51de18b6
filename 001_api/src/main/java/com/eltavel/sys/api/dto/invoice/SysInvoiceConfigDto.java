/*
 * Holds an invoice configuration record plus tenant, search, order, patient, department and remark
 * fields and a list of detail entities; Lombok's @Data generates the accessors.
 */
package com.eltavel.sys.api.dto.invoice;

import com.eltavel.sys.api.model.invoice.SysInvoiceConfigDetailEntity;
import com.eltavel.sys.api.model.invoice.SysInvoiceConfigEntity;
import lombok.Data;

import java.util.List;

@Data
public class SysInvoiceConfigDto extends SysInvoiceConfigEntity {


    /**
     * Tenant identifier; a boxed Integer, so it stays null when unset.
     */
    private Integer tenantId;
    /**
     * 搜索
     */
    private String search;
    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * 开单日期
     */
    private String invoiceDate;
    /**
     * 患者名称
     */
    private String patientName;
    /**
     * 患者卡号
     */
    private String patientCardNo;
    /**
     * 就诊科室
     */
    private String departmentId;
    /**
     * 备注
     */
    private String remark;
    /**
     * 发票明细
     */
    private List<SysInvoiceConfigDetailEntity> invoiceDetail;

}
