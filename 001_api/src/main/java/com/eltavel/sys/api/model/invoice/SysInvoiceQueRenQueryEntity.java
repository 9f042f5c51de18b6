/*
 * Carries a query for red-letter confirmations by bill id, number or uuid, or by a fill time
 * range. Paging values are Strings, so page numbers go out as text such as "1".
 */
package com.eltavel.sys.api.model.invoice;

import lombok.Data;

import java.io.Serializable;

/**
 * 红字确认单查询请求参数（诺诺 queryInvoiceRedConfirm 接口，字段名即请求JSON键名）
 */
@Data
public class SysInvoiceQueRenQueryEntity implements Serializable {
    /**
     * Pinned id for stable serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 操作方身份 0:销方 1:购方
     */
    private String identity;

    /**
     * 红字确认单申请号
     */
    private String billId;

    /**
     * 红字确认单编号
     */
    private String billNo;

    /**
     * 红字确认单uuid
     */
    private String billUuid;

    /**
     * 填开起始时间
     */
    private String billTimeStart;

    /**
     * 填开结束时间
     */
    private String billTimeEnd;

    /**
     * 页码
     */
    private String pageNo;

    /**
     * 每页数量
     */
    private String pageSize;
}
