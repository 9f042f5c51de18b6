/*
 * Combines an invoice's order, date, serial and file location fields with the paging fields it
 * inherits from BasePageEntity; Lombok's @Data generates the accessors.
 */
package com.eltavel.sys.api.dto.invoice;

import com.eltavel.sys.api.model.base.BasePageEntity;
import lombok.Data;

@Data
public class SysInvoiceDto extends BasePageEntity {

    /**
     * 主键
     */

    private Integer id;
    /**
     * 申请单ID
     */
    private Integer invoiceConfigId;
    /**
     * Tenant identifier; a boxed Integer, so it may be null.
     */
    private Integer tenantId;
    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * 开票日期
     */
    private String invoiceDate;
    /**
     * 图片
     */
    private String imgUrls;
    /**
     * ofd原始文件
     */
    private String ofdUrl;
    /**
     * 发票流水号
     */
    private String serialNo;
    /**
     * ofd转化pdf
     */
    private String pdfUrl;
    /**
     * 红冲发票流水号
     */
    private String redSerialNo;
    /**
     * Free-text search term; null when not given.
     */
    private String search;

}
