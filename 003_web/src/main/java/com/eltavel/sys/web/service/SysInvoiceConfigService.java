/*
 * Extends IService for SysInvoiceConfigEntity with a paged query and a batch delete.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.invoice.SysInvoiceConfigDto;
import com.eltavel.sys.api.model.invoice.SysInvoiceConfigEntity;

/**
 * 医院发票配置
 */

public interface SysInvoiceConfigService extends IService<SysInvoiceConfigEntity> {

    /**
     * Filters by a SysInvoiceConfigDto. removerInvoice below takes a hospital id alongside the
     * Long ids and returns a Boolean.
     */
    IPage<SysInvoiceConfigEntity> pageList(Page<SysInvoiceConfigEntity> page, SysInvoiceConfigDto entity);

    /**
     * 批量删除发票号码
     * @param hospitalId
     * @param ids
     * @return
     */
    Boolean removerInvoice(Integer hospitalId,Long[] ids);

}
