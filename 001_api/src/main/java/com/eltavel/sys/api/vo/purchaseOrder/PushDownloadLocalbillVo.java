/*
 * Holds one pushed data item record: its method name and raw content, status, third-party message
 * id, source and target hospital ids and names, business serial number and tenant.
 */
package com.eltavel.sys.api.vo.purchaseOrder;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

@Data
public class PushDownloadLocalbillVo {
    private Integer id;
    /**
     * 药事见证(待见证)：datasync_nwyyj
     */
    private String dataitemMethodname;
    /**
     * Kept as an opaque string with no format checked here.
     */
    private String dataitemContent;
    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date createTime;
    /**
     * 租户ID
     */
    private Integer tenantId;
    /**
     * 状态
     */
    private String status;
    /**
     * 第三方生成的单号
     */
    private String pushMsgid;
    /**
     * 院内医院ID
     */
    private String fromrefentid;
    /**
     * 本院名
     */
    private String fromentname;
    /**
     * 目标医院ID
     */
    private String torefentid;
    /**
     * 目标医院名
     */
    private String toentname;
    /**
     * 业务流水号
     */
    private String billCode;
}
