/*
 * Invoice data access: a paged, filtered list of SysInvoiceVo and a single-invoice lookup, on top
 * of BaseMapper CRUD.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.invoice.SysInvoiceDto;
import com.eltavel.sys.api.model.invoice.SysInvoiceEntity;
import com.eltavel.sys.api.vo.invoice.SysInvoiceVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 发票管理
 * </p>
 *
 */
public interface SysInvoiceMapper extends BaseMapper<SysInvoiceEntity> {

    /**
     * With MyBatis-Plus pagination, the list holds one page of rows, and the total is set on the
     * Page argument.
     */
    List<SysInvoiceVo> selectPageList(@Param("page") Page page, @Param("dto") SysInvoiceDto sysInvoiceDto);

    /**
     * Returns a single entity, so MyBatis throws if the statement yields more than one row and
     * returns null if it yields none.
     */
    SysInvoiceEntity selectInvoiceByserialNo(String deptIds);
}
