/*
 * Invoice configuration rows, with BaseMapper CRUD plus one bulk removal.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.invoice.SysInvoiceConfigEntity;

import org.apache.ibatis.annotations.Param;

public interface SysInvoiceConfigMapper extends BaseMapper<SysInvoiceConfigEntity> {
    /**
     * MyBatis turns a positive affected row count into true, so false means no row matched
     * tenantId and ids.
     */
    Boolean removerInvoice(@Param("tenantId")Integer tenantId, @Param("ids") Long[] ids);

}
