package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.invoice.SysInvoiceDto;
import com.eltavel.sys.api.model.invoice.SysInvoiceEntity;
import com.eltavel.sys.api.vo.invoice.SysInvoiceVo;

/**
 * 发票
 */
public interface SysInvoiceService extends IService<SysInvoiceEntity> {

    /**
     * 查询
     * @param sysInvoiceDto
     * @return
     */
    Page<SysInvoiceVo> selectPageList(SysInvoiceDto sysInvoiceDto);

    /**
     * 发票查询
     * @param invoiceDto
     */
    void getInvoiceInfoAndUpdate(SysInvoiceDto invoiceDto);

    /**
     * 批量发票查询
     * @param hospitalId
     */
    void batchUpdate(Integer hospitalId);

    /**
     * 根据发票流水号查询
     * @param invoiceSerialNumber
     * @return
     */
    SysInvoiceEntity selectInvoiceByserialNo(String invoiceSerialNumber);
}
